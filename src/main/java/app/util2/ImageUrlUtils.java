/*
 * Rewrites image URLs with size and format query parameters, so the image server returns a picture
 * scaled for the view that shows it. resizeForView reads the ImageView's layout size, falling back
 * to the parent's size when the view is MATCH_PARENT. It passes that size to resizeUrl, which
 * changes only URLs on three known hosts and picks exact or minimum sizing. The base query
 * suffixes come from SpHelper, with built-in defaults, and are read once when the class loads.
 */
package app.util2;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：图片Url工具类
 */
public final class ImageUrlUtils {
    public static final ImageUrlUtils instance = new ImageUrlUtils();
    private static String jpegSuffix = SpHelper.getString("sp_key_jpeg_set", "?x-oss-process=image/format,webp/resize,m_mfit");
    private static String gifSuffix = SpHelper.getString("sp_key_gif_set", "?x-oss-process=image/resize,m_mfit");
    /**
     * Read from a string resource in the static block, so App must be set up before this class is
     * first used; an ImageView whose tag equals it is sized as an icon.
     */
    private static final String gameIconTag;

    static {
        String string = App.Companion.getApp().getString(R.string.game_icon_tag);
        Intrinsics.checkNotNullExpressionValue(string, "App.app.getString(R.string.game_icon_tag)");
        gameIconTag = string;
    }

    private ImageUrlUtils() {

    }

    /**
     * gif图片大小参数设定
     */
    private String gifSizeParams(int w, int h) {
        // Negatives are clamped to 0, e.g. w 200 and h -2 give the suffix followed by ,w_200,h_0.
        w = w < 0 ? 0 : w;
        h = h < 0 ? 0 : h;

        return gifSuffix + ",w_" + w + ",h_" + h;
    }

    /**
     * jpeg图片大小参数设定
     */
    private String jpegSizeParams(int w, int h) {
        w = w < 0 ? 0 : w;
        h = h < 0 ? 0 : h;

        return jpegSuffix + ",w_" + w + ",h_" + h;
    }


    /**
     * 给图片url增加宽高
     *
     * @param url 图片路径
     * @param w   宽
     * @param h   高
     */
    private String appendSize(String url, int w, int h) {
        // Nothing to scale when both sides are unset; one positive side is enough to add the
        // suffix.
        if (w <= 0 && h <= 0) {
            return url;
        }

        // A .gif ending picks the GIF suffix; any other ending picks the format-converting one.
        return StringsKt.endsWith(url, ".gif", false) ? url + gifSizeParams(w, h) : url + jpegSizeParams(w, h);
    }

    /**
     * 给图片url增加最小宽高
     */
    private String appendMinSize(String url, int w, int h) {
        if (w <= 0 && h <= 0) {
            return url;
        }

        // Each side, including a 0 side, is raised to at least 80dp in pixels, so icons are never
        // requested smaller than that.
        if (w <= CommonExtensionsKt.dpToPx(80)) {
            w = CommonExtensionsKt.dpToPx(80);
        }

        if (h <= CommonExtensionsKt.dpToPx(80)) {
            h = CommonExtensionsKt.dpToPx(80);
        }

        return StringsKt.endsWith(url, ".gif", false) ? url + gifSizeParams(w, h) : url + jpegSizeParams(w, h);
    }

    public static String resizeForView(String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Missing layout params count as WRAP_CONTENT, which is negative like MATCH_PARENT.
        int w = imageView.getLayoutParams() != null ? imageView.getLayoutParams().width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = imageView.getLayoutParams() != null ? imageView.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT;

        if (w <= 0 && h <= 0) {
            // The parent's declared size is tried only when neither side has a pixel size and one
            // of them is MATCH_PARENT; the parent's size may itself be negative.
            if (w == ViewGroup.LayoutParams.MATCH_PARENT || h == ViewGroup.LayoutParams.MATCH_PARENT) {
                ViewParent viewParent = imageView.getParent();
                if (viewParent instanceof View) {
                    ViewGroup.LayoutParams params = ((View) viewParent).getLayoutParams();
                    if (params != null) {
                        w = params.width;
                        h = params.height;
                    }
                }
            }
        }

        boolean isGameIcon = Intrinsics.areEqual(gameIconTag, imageView.getTag());
        // Still no size: .jpg, .jpeg and .png URLs only get the webp format parameter, and other
        // endings pass unchanged.
        if (w <= 0 && h <= 0) {
            if (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".png")) {
                return url + "?x-oss-process=image/format,webp";
            } else {
                // 非jpg和png结尾不作处理
                return url;
            }
        }

        return resizeUrl(url, w, h, isGameIcon);
    }

    public static String resizeUrl(String url, int w, int h, boolean isIcon) {
        Intrinsics.checkNotNullParameter(url, "url");
        String host = Uri.parse(url).getHost();

        // URLs without a host, such as relative paths, pass unchanged.
        if (host == null) return url;

        // Substring match on the host, so any host containing one of these names counts.
        boolean isOwnImageServer = StringsKt.contains(host, "images.example", false) ||
                StringsKt.contains(host, "static.example", false) ||
                StringsKt.contains(host, "media.example", false);

        if (!isOwnImageServer) return url;

        if (w <= 0 && h <= 0) {
            CommonExtensionsKt.logMessage("please check imageView width", false);
            return url;
        }

        // Icons get the minimum-size variant; other images get exact sizes.
        return isIcon ? instance.appendMinSize(url, w, h) : instance.appendSize(url, w, h);
    }

    /**
     * Every URL is sized against the same ImageView, and the order is kept.
     */
    public static ArrayList<String> resizeAll(List<String> urls, ImageView imageView) {
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        ArrayList<String> result = new ArrayList<>();
        for (String url : urls) {
            result.add(resizeForView(url, imageView));
        }

        return result;
    }
}
