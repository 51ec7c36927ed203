/*
 * Wraps the QQ and WeChat open SDKs to share a web link. initTencent must run before the QQ and
 * Qzone methods and initWeChat before the WeChat methods, since each share calls its client field
 * directly and fails while it is null. Each client is created once per instance and reused. The
 * two WeChat methods build the same message, with title, description and app-icon thumbnail, and
 * differ only in the target scene.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public final class WeChatShare {
  public static final Companion companion = new Companion();
  // IDs
  private static final String appId = "YOUR_WECHAT_APP_ID"; // replace with WeChat App ID
  private static final String qqAppId = "YOUR_QQ_APP_ID"; // replace with QQ app ID
  /**
   * Created lazily by initWeChat; null until then.
   */
  private IWXAPI wxApi;
  /**
   * Created lazily by initTencent; null until then.
   */
  private Tencent tencentApi;

  public void initTencent(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Repeated calls keep the first client.
    if (this.tencentApi == null)
      tencentApi = Tencent.createInstance(qqAppId, context);
  }

  public void initWeChat(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    if (this.wxApi == null) {
      this.wxApi = WXAPIFactory.createWXAPI(context, appId, true);
      // Registration with appId happens once, right after the client is created.
      this.wxApi.registerApp(appId);
    }
  }

  public void shareToQQ(Activity activity, String url, String imageUrl, String shareTitle, String description, IUiListener uiListener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
    Intrinsics.checkNotNullParameter(shareTitle, "shareTitle");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(uiListener, "uiListener");
    // Keys follow the QQ SDK share-parameter names; here the image is given as a single URL
    // string.
    Bundle params = new Bundle();
    params.putInt("req_type", 1);
    params.putString("title", shareTitle);
    params.putString("summary", description);
    params.putString("targetUrl", url);
    params.putString("imageUrl", imageUrl);
    tencentApi.shareToQQ(activity, params, uiListener);
  }

  public void shareToQZone(Activity activity, String url, String imageUrl, String shareTitle, String description, IUiListener uiListener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
    Intrinsics.checkNotNullParameter(shareTitle, "shareTitle");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(uiListener, "uiListener");
    Bundle params = new Bundle();
    params.putInt("req_type", 1);
    params.putString("title", shareTitle);
    params.putString("summary", description);
    params.putString("targetUrl", url);

    // Qzone takes the image under the same key but as a list, here holding one URL.
    ArrayList<String> imageUrls = new ArrayList<>();
    imageUrls.add(imageUrl);
    params.putStringArrayList("imageUrl", imageUrls);
    tencentApi.shareToQzone(activity, params, uiListener);
  }

  public void shareWebToWeChat(String url, String shareTitle, String description, Context context) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(shareTitle, "shareTitle");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(context, "context");
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;

    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = shareTitle;
    msg.description = description;

    // Thumbnail
    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_app_icon);
    // The app icon is scaled to 150x150 with filtering and stored as maximum-quality JPEG bytes
    // for the link thumbnail.
    Bitmap bmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    byte[] imageBytes = stream.toByteArray();

    msg.thumbData = imageBytes;

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // Current time in milliseconds tags the request so a response can be matched to it; two shares
    // in the same millisecond get the same tag.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneSession; // Chat
    // Fails if initWeChat has not run, since wxApi is still null.
    wxApi.sendReq(req);
  }

  public void shareWebToTimeline(String url, String shareTitle, String description, Context context) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(shareTitle, "shareTitle");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(context, "context");
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = url;

    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = shareTitle;
    msg.description = description;

    // Thumbnail
    Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_app_icon);
    Bitmap bmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    byte[] imageBytes = stream.toByteArray();

    msg.thumbData = imageBytes;

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // Tagged the same way as shareWebToWeChat.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    req.scene = SendMessageToWX.Req.WXSceneTimeline; // Moments
    wxApi.sendReq(req);
  }

  /**
   * Empty holder with a private constructor; only the single companion instance exists.
   */
  public static final class Companion {
    private Companion() {
    }
  }
}
