/*
 * Shows an invite screen with the user's avatar and an invite button that opens a bottom share
 * sheet with four channels; picking one stores the channel and shares a signup link built from the
 * user's invite code. The code reaches the share logic through ShareViewModel's invite-code
 * LiveData: doShare either asks the view model for it behind a processing dialog or re-posts the
 * cached code, and the observer onInviteCodeChanged does the actual share for whatever channel is
 * stored. The channel field is state shared by the sheet's click handlers, that observer and the
 * SDK callback listener, so it must be set before doShare runs. Both popups fade the activity
 * window while open and restore full alpha when dismissed.
 */
package com.gh.zqzs.view.me.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.annotation.Route;

import app.base.HostFragment;

import org.json.JSONObject;

import app.util2.ToastUtils;
import app.util2.PackageUtils;
import app.util2.WeChatShare;
import app.util2.ImageLoader;
import app.util2.DialogHelper;
import app.util2.EventTracker;
import app.util2.ClipboardUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import viewmodel.ShareViewModel;

import app.model.InviteCode;
import app.model.InviteInfo;

import app.binding.AvatarItemBinding;
import app.binding.ShareDialogBinding;

import user.UserManager;

@Route(path = "intent_share", container = "toolbar_container", needLogin = true)
public final class ShareFragment extends HostFragment {

  private static final Companion companion = new Companion(null);

  /**
   * Set once in onCreate; all reads go through getViewModel, which throws if this is still null.
   */
  public ShareViewModel viewModel;

  /**
   * Created in createLayoutView; the click binding, the user-info observer and the avatar load all
   * read it, so they must run after the view exists.
   */
  private AvatarItemBinding binding;

  /**
   * Created by doShare when no invite code is cached yet, or lazily by onInviteCodeChanged;
   * re-initialised for QQ or WeChat on every share.
   */
  private WeChatShare shareUtil;
  /**
   * Processing dialog shown by doShare while the invite code is requested, and dismissed by
   * onInviteCodeChanged once a code arrives.
   */
  private Dialog dialog;
  /**
   * Holds the last code from the LiveData; once it is non-null, doShare re-posts it instead of
   * requesting a new one.
   */
  private InviteCode inviteCode;
  /**
   * Share sheet, built on the first showShareDialog call and reused after that.
   */
  private PopupWindow popupWindow;
  /**
   * Built anew on every showCopyDialog call.
   */
  private PopupWindow copyDialog;

  /**
   * Holds "Wechat", "WechatMoments", "QQ" or "QQZone" once a sheet item is picked, and stays empty
   * before that.
   */
  private String channel = "";//分享渠道

  /**
   * Thumbnail passed only to the QQ and QZone share calls; the WeChat calls take no image.
   */
  private final String imageUrl = "https://cdn.example/development/image/5e16f1282f4dbf00680d032d.png";

  /**
   * Used when isTestMode is true: instead of calling a share SDK, it copies a text plus the signup
   * link to the clipboard and offers a button that opens the matching app.
   */
  private final void showCopyDialog(String downloadUrl) {
    WindowManager.LayoutParams params = requireActivity().getWindow().getAttributes();
    params.alpha = 0.5F;
    requireActivity().getWindow().setAttributes(params);
    // Halves the window alpha and adds flag 2, WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the
    // page fades behind the popup; the dismiss listener sets alpha back to 1.
    requireActivity().getWindow().addFlags(2);


    ShareDialogBinding popView = ShareDialogBinding.inflate(getLayoutInflater());
    popView.closeButton.setOnClickListener(view -> dismissCopyDialog(ShareFragment.this, view));
    // Both QQ channels get the QQ icon, text and launcher; every other channel value, including an
    // empty one, falls to the WeChat branch.
    if (Intrinsics.areEqual(this.channel, "QQ") || Intrinsics.areEqual(this.channel, "QQZone")) {
      popView.iconView.setImageResource(R.drawable.ic_qq_white);
      popView.goShareText.setText(getString(R.string.go_to_qq_share));
      popView.titleText.setText(getString(R.string.share_title));
      popView.goShareButton.setOnClickListener(view -> openQqApp(ShareFragment.this, view));
    }
    else {
      popView.iconView.setImageResource(R.drawable.ic_wechat_white);
      popView.goShareText.setText(getString(R.string.go_to_wechat_share));
      popView.titleText.setText(getText(R.string.share_title2));
      popView.goShareButton.setOnClickListener(view -> openWechatApp(ShareFragment.this, view));
    }
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the full width and is as
    // tall as its content.
    this.copyDialog = new PopupWindow(popView.getRoot(), -1, -2);
    this.copyDialog.setAnimationStyle(R.style.PopupAnimation);
    this.copyDialog.setOutsideTouchable(true);
    this.copyDialog.setFocusable(true);
    this.copyDialog.setOnDismissListener(() -> restoreAlphaAfterCopy(params, ShareFragment.this));

    // The clipboard text is the popup's content TextView text, then the download_url string
    // resource, then downloadUrl, joined in that order; it is copied before the popup is shown.
    ClipboardUtils.copyText(((new StringBuilder()).append((Object) ((TextView) this.copyDialog.getContentView().findViewById(cn.jzvd.R.id.content)).getText()).append(this.getString(R.string.download_url)).append(downloadUrl)).toString());
    // Gravity 80 is Gravity.BOTTOM, so the popup slides up from the bottom of the fragment's root
    // view with no offset.
    this.copyDialog.showAtLocation(this.getView(), 80, 0, 0);

  }

  /**
   * Close-button handler; copyDialog is assigned before the popup is shown, so the null branch is
   * not reached from this button.
   */
  private static final void dismissCopyDialog(ShareFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PopupWindow o = this$0.copyDialog;
    if (o == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mCopyDialog");
      o = null;
    }
    o.dismiss();
  }

  /**
   * Opens QQ only when PackageUtils reports it can be launched, and otherwise shows a toast; the
   * copied link is left on the clipboard either way.
   */
  private static final void openQqApp(ShareFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (PackageUtils.canLaunchPackage("com.tencent.mobileqq")) {
      PackageUtils.launchPackage(this$0.requireContext(), "com.tencent.mobileqq");
    } else {
      ToastUtils.showToast("请先安装最新版QQ");
    }
  }

  private static final void openWechatApp(ShareFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (PackageUtils.canLaunchPackage("com.tencent.mm")) {
      PackageUtils.launchPackage(this$0.requireContext(), "com.tencent.mm");
    } else {
      ToastUtils.showToast("请先安装最新版微信");
    }
  }

  /**
   * params is the LayoutParams object captured when the popup opened, so only its alpha changes
   * before it is written back.
   */
  private static final void restoreAlphaAfterCopy(WindowManager.LayoutParams params, ShareFragment this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    params.alpha = 1.0F;
    this$0.requireActivity().getWindow().setAttributes(params);
  }

  private static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Opens the channel sheet; each item stores a channel and calls doShare, and Cancel only
   * dismisses it.
   */
  private final void showShareDialog() {
    WindowManager.LayoutParams params = requireActivity().getWindow().getAttributes();
    params.alpha = 0.5F;
    requireActivity().getWindow().setAttributes(params);
    requireActivity().getWindow().addFlags(2);

    // The sheet and its dismiss listener are made only once, so that listener keeps the params
    // object captured on this first call.
    if (popupWindow == null) {
      View popView = this.getLayoutInflater().inflate(R.layout.dialog_share, null);
      popView.findViewById(R.id.tv_wechat).setOnClickListener(view -> onWechatShareClick(ShareFragment.this, view));
      popView.findViewById(R.id.tv_wechat_moment).setOnClickListener(view -> onWechatMomentsShareClick(ShareFragment.this, view));
      popView.findViewById(R.id.tv_qq).setOnClickListener(view -> onQqShareClick(ShareFragment.this, view));
      popView.findViewById(R.id.tv_qq_zone).setOnClickListener(view -> onQqZoneShareClick(ShareFragment.this, view));
      popView.findViewById(R.id.tv_cancel).setOnClickListener(view -> onShareCancelClick(ShareFragment.this, view));
      popupWindow = new PopupWindow(popView, -1, -2);
      popupWindow.setAnimationStyle(R.style.PopupAnimation);
      popupWindow.setOutsideTouchable(true);
      popupWindow.setFocusable(true);
      popupWindow.setOnDismissListener(() -> restoreAlphaAfterShare(params, ShareFragment.this));
    }
    // Shown at Gravity.BOTTOM (80) over the fragment's root view, just like the copy popup.
    this.popupWindow.showAtLocation(this.getView(), 80, 0, 0);

  }

  /**
   * The channel is set and the share runs only if WeChat can be launched; otherwise a toast is
   * shown and the previous channel value stays.
   */
  private static final void onWechatShareClick(ShareFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (PackageUtils.canLaunchPackage("com.tencent.mm")) {
      this$0.channel = "Wechat";
      this$0.doShare();
      EventTracker.trackEvent("share_app_event", "分享到", "微信好友");
    } else {
      ToastUtils.showToast("请先安装最新版微信");
    }
  }

  private static final void onWechatMomentsShareClick(ShareFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (PackageUtils.canLaunchPackage("com.tencent.mm")) {
      this$0.channel = "WechatMoments";
      this$0.doShare();
      EventTracker.trackEvent("share_app_event", "分享到", "微信朋友圈");
    } else {
      ToastUtils.showToast("请先安装最新版微信");
    }
  }

  /**
   * Unlike the WeChat handlers, there is no install check here: the channel is set and doShare
   * runs every time.
   */
  private static final void onQqShareClick(ShareFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.channel = "QQ";
    this$0.doShare();
    EventTracker.trackEvent("share_app_event", "分享到", "QQ好友");
  }

  private static final void onQqZoneShareClick(ShareFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.channel = "QQZone";
    this$0.doShare();
    EventTracker.trackEvent("share_app_event", "分享到", "QQ空间");
  }

  /**
   * Dismisses the sheet without touching the channel, so the last chosen channel stays stored.
   */
  private static final void onShareCancelClick(ShareFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PopupWindow o = this$0.popupWindow;
    if (o == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
      o = null;
    }
    o.dismiss();
  }

  /**
   * Runs on every dismissal of the sheet, whether from Cancel, a channel pick or an outside touch.
   */
  private static final void restoreAlphaAfterShare(WindowManager.LayoutParams params, ShareFragment this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    params.alpha = 1.0F;
    this$0.requireActivity().getWindow().setAttributes(params);
  }

  /**
   * Passed only to shareToQQ and shareToQZone, so only the two QQ channels report their result
   * here.
   */
  private final IUiListener shareListener = new IUiListener() {
    @Override
    public void onCancel() {
      ToastUtils.showToast("取消分享");
    }

    @Override
    public void onError(UiError detail) {
      // A null detail passes null to showError.
      ToastUtils.showError(detail == null ? null : detail.errorMessage);
    }

    @Override
    public void onComplete(Object p0) {
      try {
        // The result is read as JSON from its string form: for example {"ret":0} gives a success
        // toast and a report, while any other ret does nothing; text that is not JSON, or has no
        // "ret", throws JSONException, which sneakyThrow rethrows as is.
        JSONObject e = new JSONObject(String.valueOf(p0));
        int ret = e.getInt("ret");

        if (ret == 0) {
          ToastUtils.showToast("分享成功");
          // The reported value for QQZone is "share-QQzone", the same text used as
          // game_box_channel in the QZone signup link.
          if (Intrinsics.areEqual(ShareFragment.getChannel(ShareFragment.this), "QQ")) {
            ShareFragment.this.getViewModel().reportShare("share-QQ");
          }
          else if (Intrinsics.areEqual(ShareFragment.getChannel(ShareFragment.this), "QQZone")) {
            ShareFragment.this.getViewModel().reportShare("share-QQzone");
          }
        }
      } catch (Throwable err) {
        throw sneakyThrow(err);
      }
    }

    // Rethrows any failure, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  };

  /**
   * Click handler of the invite button; the clicked view is not used.
   */
  private final void onInviteClick(View v) {
    this.showShareDialog();
  }

  /**
   * Picks the path in onInviteCodeChanged: true means the copy-link popup and false means the SDK
   * share; the result depends only on the two constant strings compared here.
   */
  private final boolean isTestMode() {
    return Intrinsics.areEqual("tea", "hezi");
  }

  /**
   * Observer of the user-info LiveData; it pushes each InviteInfo into the layout binding's
   * userInfo variable.
   */
  private static final void onUserInfoChanged(ShareFragment this$0, InviteInfo info) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    AvatarItemBinding current = this$0.binding;
    AvatarItemBinding target;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      target = null;
    } else {
      target = current;
    }

    target.setUserInfo(info);

  }

  /**
   * Observer that performs the share: it caches the code, builds the signup link with invite_code
   * and a per-channel game_box_channel value, hands it to the SDK and then closes the processing
   * dialog.
   */
  private static final void onInviteCodeChanged(ShareFragment this$0, InviteCode it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // A null value from the LiveData throws NullPointerException here, before any share.
    Intrinsics.checkNotNull(it);
    this$0.inviteCode = it;
    // Covers emissions where doShare did not create the share helper because a code was already
    // cached.
    if (this$0.shareUtil == null) {
      this$0.shareUtil = new WeChatShare();
    }

    String channels = this$0.channel;
    String s;
    WeChatShare util1;
    FragmentActivity activity;
    // The switch tests hashCode first and then equals, to rule out hash collisions; an empty
    // channel has hash 0, matches no case, and only the processing dialog is closed.
    switch (channels.hashCode()) {
      case -1898409492:
        if (channels.equals("QQZone")) {
          if (this$0.isTestMode()) {
            String url = (new StringBuilder()).append("https://static.example/web/entrance/SignUp?invite_code=")
                    .append(this$0.inviteCode.getId())
                    .append("&game_box_channel=share-QQzone")
                    .toString();
            this$0.showCopyDialog(url);
          } else {
            WeChatShare shareUtil = this$0.shareUtil;
            util1 = null;
            if (shareUtil == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mShareUtil");
              shareUtil = null;
            }

            // QQ channels init the helper with initTencent and WeChat channels with initWeChat,
            // using the application context, before each share.
            shareUtil.initTencent(App.Companion.getAppContext());
            util1 = this$0.shareUtil;
            if (util1 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mShareUtil");
              util1 = null;
            }

            activity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            s = (new StringBuilder())
                    .append("https://static.example/web/entrance/SignUp?invite_code=")
                    .append(this$0.inviteCode.getId())
                    .append("&game_box_channel=share-QQzone")
                    .toString();
            // QZone uses share_title2 and share_desc2 with the activity; its result arrives in
            // shareListener.
            util1.shareToQZone(activity, s, this$0.imageUrl, this$0.getString(R.string.share_title2),this$0.getString(R.string.share_desc2), this$0.shareListener);
          }
        }
        break;
      case -1707903162:
        if (channels.equals("Wechat")) {
          if (this$0.isTestMode()) {
            s = (new StringBuilder()).append("https://static.example/web/entrance/SignUp?invite_code=")
                    .append(this$0.inviteCode.getId())
                    .append("&game_box_channel=share-WeChat")
                    .toString();
            this$0.showCopyDialog(s);
          } else {
            WeChatShare shareUtil = this$0.shareUtil;
            util1 = null;
            if (shareUtil == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mShareUtil");
              shareUtil = null;
            }

            shareUtil.initWeChat(App.Companion.getAppContext());
            util1 = this$0.shareUtil;
            if (util1 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mShareUtil");
              util1 = null;
            }

            String shareUrl = (new StringBuilder())
                    .append("https://static.example/web/entrance/SignUp?invite_code=")
                    .append(this$0.inviteCode.getId())
                    .append("&game_box_channel=share-WeChat")
                    .toString();
            s = this$0.getString(R.string.share_title);
            Intrinsics.checkNotNullExpressionValue(s,  "getString(R.string.share_title)");
            String desc = this$0.getString(R.string.share_desc);
            Intrinsics.checkNotNullExpressionValue(desc,  "getString(R.string.share_desc)");


            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The WeChat friend share gets no listener, so this class never sees whether it
            // completed.
            util1.shareWebToWeChat(shareUrl, s, desc, context);
          }

          // Reported right after the share is handed to WeChat, not on a result; the same holds
          // for "share-WeChatM" below.
          this$0.getViewModel().reportShare("share-WeChat");
        }
        break;
      case -692829107:
        if (channels.equals("WechatMoments")) {
          if (this$0.isTestMode()) {
            s = (new StringBuilder()).append("https://static.example/web/entrance/SignUp?invite_code=")
                    .append(this$0.inviteCode.getId())
                    .append("&game_box_channel=share-WeChatM")
                    .toString();
            this$0.showCopyDialog(s);
          } else {
            WeChatShare shareUtil = this$0.shareUtil;
            util1 = null;
            if (shareUtil == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mShareUtil");
              shareUtil = null;
            }

            shareUtil.initWeChat(App.Companion.getAppContext());
            util1 = this$0.shareUtil;
            if (util1 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mShareUtil");
              util1 = null;
            }

            String shareUrl = (new StringBuilder())
                    .append("https://static.example/web/entrance/SignUp?invite_code=")
                    .append(this$0.inviteCode.getId())
                    .append("&game_box_channel=share-WeChatM")
                    .toString();
            s = this$0.getString(R.string.share_title2);
            Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.share_title2)");
            String desc = this$0.getString(R.string.share_desc2);
            Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.share_desc2)");

            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Moments uses share_title2 and share_desc2, the same texts as QZone.
            util1.shareWebToTimeline(shareUrl, s, desc, context);
          }

          this$0.getViewModel().reportShare("share-WeChatM");
        }
        break;
      // 2592 is "QQ".hashCode(): 'Q' is 81, so 81 * 31 + 81 = 2592.
      case 2592:
        if (channels.equals("QQ")) {
          if (this$0.isTestMode()) {
            s = (new StringBuilder()).append("https://static.example/web/entrance/SignUp?invite_code=")
                    .append(this$0.inviteCode.getId())
                    .append("&game_box_channel=share-QQ")
                    .toString();
            this$0.showCopyDialog(s);
          } else {
            WeChatShare shareUtil = this$0.shareUtil;
            if (shareUtil == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mShareUtil");
              shareUtil = null;
            }

            shareUtil.initTencent(App.Companion.getAppContext());
            util1 = this$0.shareUtil;
            if (util1 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mShareUtil");
              util1 = null;
            }

            activity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            s = (new StringBuilder())
                    .append("https://static.example/web/entrance/SignUp?invite_code=")
                    .append(this$0.inviteCode.getId())
                    .append("&game_box_channel=share-QQ")
                    .toString();
            String image = this$0.imageUrl;
            String title = this$0.getString(R.string.share_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.share_title)");
            String desc = this$0.getString(R.string.share_desc);
            Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.share_desc)");
            // QQ uses share_title and share_desc; the report for this channel is made in
            // shareListener.onComplete when ret is 0.
            util1.shareToQQ(activity, s, image, title, desc, this$0.shareListener);
          }
        }
    }


    // Runs after every emission, whatever the channel, so the processing dialog from doShare
    // closes even when nothing was shared; the field keeps the Dialog object.
    if (this$0.dialog != null) {
      Dialog current = this$0.dialog;
      Dialog target;
      if (current == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mDialog");
        target = null;
      } else {
        target = current;
      }

      if (target.isShowing()) {
        current = this$0.dialog;
        if (current == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mDialog");
          target = null;
        } else {
          target = current;
        }

        target.dismiss();
      }
    }

  }

  /**
   * Must be called after channel is set, because the observer it triggers reads channel to choose
   * the share target.
   */
  private final void doShare() {
    PopupWindow o = this.popupWindow;

    if (o ==null) {
      Intrinsics.throwUninitializedPropertyAccessException("mPopupWindow");
      o = null;
    }

    // The sheet closes first, so a processing dialog or share screen is not stacked on top of it.
    o.dismiss();
    // No code received yet: create the helper, ask the view model for the code and wait for the
    // LiveData observer; the processing dialog is created only while the field is null.
    if (this.inviteCode == null) {
      this.shareUtil = new WeChatShare();
      this.getViewModel().requestInviteCode();
      if (dialog == null) {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.dialog = DialogHelper.showProcessingDialog(context);
      }
    } else {
      // With a code cached, setValue calls the active observers at once on the main thread, so the
      // share runs again for the new channel without a request.
      this.getViewModel().getInviteCodeLiveData().setValue(this.inviteCode);
    }

  }

  /**
   * Inflates fragment_share with no parent (container is not used) and casts the binding to
   * AvatarItemBinding, which throws ClassCastException if the layout produces another binding
   * class.
   */
  @Override
  protected View createLayoutView(ViewGroup container) {
    ViewDataBinding inflated =  DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_share, null, false);
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, …gment_share, null, false)");
    this.binding = (AvatarItemBinding) inflated;

    ViewDataBinding current = this.binding;
    ViewDataBinding target;
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      target = null;
    } else {
      target = current;
    }

    View root =  target.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
    return root;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Scoped to this fragment, so the same ShareViewModel is returned while the fragment exists;
    // loadData runs before any observer is attached.
    ShareViewModel model = new ViewModelProvider(this).get(ShareViewModel.class);
    Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this)[…areViewModel::class.java]");
    this.setViewModel(model);
    getViewModel().loadData();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.bindClickListeners();
    // Both observers use the view lifecycle, so they stop when the view is destroyed; LiveData
    // sends its latest value on attach, so a code loaded earlier reaches onInviteCodeChanged with
    // the current channel.
    getViewModel().getUserInfoLiveData().observe(this.getViewLifecycleOwner(), value -> onUserInfoChanged(this, value));
    getViewModel().getInviteCodeLiveData().observe(this.getViewLifecycleOwner(), value -> onInviteCodeChanged(this, value));
    this.setTitle("邀请好友");

    UserManager userManager = UserManager.INSTANCE;
    boolean hasIcon;
    // The avatar is loaded only for a non-empty icon string; an empty one keeps the layout's
    // default image.
    if (userManager.getUserInfo().getIcon().length() > 0) {
      hasIcon = true;
    } else {
      hasIcon = false;
    }

    if (hasIcon) {
      Context context = this.getContext();
      String icon = userManager.getUserInfo().getIcon();
      AvatarItemBinding target = this.binding;
      if (target == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        target = null;
      }

      ImageLoader.loadImage(context, icon, target.avatarView);
    }
  }


  /**
   * Needs binding, so it is called from onViewCreated, after createLayoutView has run.
   */
  public final void bindClickListeners() {
    AvatarItemBinding target = this.binding;
    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      target = null;
    }

    target.inviteButton.setOnClickListener((v) -> {
      this.onInviteClick(v);
    });
  }

  /**
   * Throws UninitializedPropertyAccessException if called before onCreate assigns the view model.
   */
  public final ShareViewModel getViewModel() {
    ShareViewModel current = this.viewModel;
    if (this.viewModel == null ) {
      Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
      current = null;
    }

    return current;
  }

  public final void setViewModel(ShareViewModel viewModel) {
    Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
    this.viewModel = viewModel;
  }

  /**
   * Static accessor that lets the anonymous shareListener read the current channel.
   */
  public static final String getChannel(ShareFragment fragment) {
    return fragment.channel;
  }
}
