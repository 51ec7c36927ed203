package com.gh.zqzs.view.me.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.AboutFragmentBinding;
import app.model.QqLink;
import app.network2.ApiClient;
import app.base.HostFragment;
import app.util2.AppIntents;
import app.util2.ClipboardUtils;
import app.util2.CommonExtensionsKt;
import app.util2.FastClickChecker;
import app.util2.GameLaunchHelper;
import util.JumpUtils;
import app.util2.LogUtils;
import app.util2.PackageUtils;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.zhiqu.sdk.util.TimeUtils;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(container = "toolbar_container", path = "intent_about")
public final class AboutFragment extends HostFragment {
  private AboutFragmentBinding binding;
  /**
   * Set only by onQqLinkLoaded; a fetch made inside onQqClick never stores its result here. It
   * stays null if the first load failed, so fallbackJumpQq then has no number to copy.
   */
  private QqLink qqLink;

  @Override
  protected View createLayoutView(ViewGroup rootView) {
    binding = AboutFragmentBinding.inflate(getLayoutInflater());
    LinearLayout root = binding.getRoot();
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setTitleRes(R.string.fragment_about_title);
    bindClickListeners();
    setupLongClickListener();
    binding.versionText.setText(getString(R.string.fragment_about_label_version, PackageUtils.getVersionName()));
    // The time is multiplied by 1000 because setTimeInMillis expects milliseconds, which implies
    // getTime returns seconds.
    long time = TimeUtils.getTime() * 1000;
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    calendar.setTimeInMillis(time);
    int year = calendar.get(Calendar.YEAR);
    binding.copyrightText.setText(getString(R.string.fragment_about_label_copyright, Integer.valueOf(year)));
    AboutFragment fragment = this;
    // Network work runs on the io scheduler and results are delivered on the main thread so the
    // label can be updated. autoDispose ties the subscription to this fragment.
    Disposable disposable = ApiClient.INSTANCE.getAppService().getQqNumber()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(link -> onQqLinkLoaded(fragment, link), e -> onQqLinkLoadFailed(e));
    RxJavaExtensionsKt.autoDispose(disposable, this);
  }

  private static void onQqLinkLoaded(AboutFragment fragment, QqLink qqLink) {
    fragment.qqLink = qqLink;
    // A blank QQ leaves the label with its layout default.
    if (!StringsKt.isBlank(qqLink.getQq())) {
      fragment.binding.qqText.setText(fragment.getString(R.string.fragment_about_service_qq_dynamic, qqLink.getQq()));
    }
  }

  /**
   * A failed load is only logged. Taps still work because onQqClick fetches again when qqLink is
   * null.
   */
  private static void onQqLinkLoadFailed(Throwable throwable) {
    LogUtils.error(throwable);
  }

  public final void bindClickListeners() {
    AboutFragment fragment = this;
    binding.contactItem.setOnClickListener(view -> onQqClick(fragment, view));
    binding.websiteItem.setOnClickListener(view -> onServiceClick(fragment, view));
    binding.telephoneItem.setOnClickListener(view -> callPhone(fragment, view));
    binding.douyinItem.setOnClickListener(view -> openDouyin(fragment, view));
    binding.kuaishouItem.setOnClickListener(view -> openKuaishou(fragment, view));
    binding.wechatItem.setOnClickListener(view -> copyWechatAccount(fragment, view));
  }

  private static void callPhone(AboutFragment fragment, View it) {
    try {
      // DIAL only fills in the dialer and does not place the call. If no app handles it,
      // ActivityNotFoundException leads to the failure toast.
      Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:000-00000000"));
      intent.setFlags(268435456);
      fragment.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ToastUtils.show(fragment.getString(R.string.call_phone_number_fail));
    }
  }

  private void setupLongClickListener() {
    AboutFragment fragment = this;
    binding.icon.setOnLongClickListener(view -> onLogoLongClick(fragment, view));
  }

  private static boolean onLogoLongClick(AboutFragment fragment, View it) {
    AppIntents.openDebugPage(fragment.requireContext());
    // Returning true consumes the long press, so a regular click is not also delivered for it.
    return true;
  }

  /**
   * Builds a Single of the jump URI from the cached or freshly fetched link. The subscriber either
   * opens the URI or falls back to showing and copying the QQ number.
   */
  private static void onQqClick(AboutFragment fragment, View it) {
    QqLink qqLink = fragment.qqLink;
    // Use the cached link if already loaded, otherwise fetch it first
    Single<String> jumpUri = (qqLink != null
      ? Single.just(qqLink)
      : ApiClient.INSTANCE.getAppService().getQqNumber().subscribeOn(Schedulers.io()))
      .observeOn(AndroidSchedulers.mainThread())
      .flatMap(link -> jumpQqLink(fragment, link))
      .observeOn(AndroidSchedulers.mainThread());
    // Binding to the lifecycle ties the chain to the fragment, and the last observeOn keeps the
    // handlers on the main thread.
    Disposable disposable = RxJavaExtensionsKt.bindLifecycle(jumpUri, fragment)
      .toObservable()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(uri -> openQqUri(fragment, uri), e -> onQqJumpError(fragment, e));
    RxJavaExtensionsKt.autoDispose(disposable, fragment);
  }

  /**
   * A missing or blank number gives only a generic failure toast. Otherwise the toast names the
   * number and the number is copied, so the user can add it by hand.
   */
  private static void fallbackJumpQq(AboutFragment fragment) {
    QqLink link = fragment.qqLink;
    String qq = link != null ? link.getQq() : null;
    if (qq == null || StringsKt.isBlank(qq)) {
      ToastUtils.show(CommonExtensionsKt.getResString(App.Companion, R.string.common_toast_jump_fail));
    } else {
      ToastUtils.show(CommonExtensionsKt.getFormattedString(App.Companion, R.string.common_toast_jump_fail_and_copy_qq, qq));
      ClipboardUtils.copy(qq);
    }
  }

  private static SingleSource<String> jumpQqLink(AboutFragment fragment, QqLink qqlink) {
    // This updates the label again because the link may have been fetched just now rather than
    // loaded when the view was created.
    if (!StringsKt.isBlank(qqlink.getQq())) {
      fragment.binding.qqText.setText(fragment.getString(R.string.fragment_about_service_qq_dynamic, qqlink.getQq()));
    }
    return JumpUtils.resolveJumpUri$default(JumpUtils.INSTANCE, fragment, qqlink.getQqLink(), 0, 4, null);
  }

  private static void openQqUri(AboutFragment fragment, String jumpUri) {
    try {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(jumpUri));
      intent.setFlags(268435456);
      // No handling activity is turned into an exception, so it takes the same fallback as a
      // failure inside startActivity.
      if (intent.resolveActivity(App.Companion.getInstance().getPackageManager()) == null) {
        throw new Exception("没有可被拉起的App");
      }

      fragment.startActivity(intent);
    } catch (Throwable e) {
      fallbackJumpQq(fragment);
    }
  }

  private static void onQqJumpError(AboutFragment fragment, Throwable throwable) {
    LogUtils.error(throwable);
    fallbackJumpQq(fragment);
  }

  private static void onServiceClick(AboutFragment fragment, View it) {
    AppIntents.openWebsite(fragment.getContext());
  }

  private static void openDouyin(AboutFragment fragment, View it) {
    // Repeat taps within 500 ms are ignored, so one burst of taps cannot launch the app several
    // times.
    if (FastClickChecker.isFastClick(1, 500L)) {
      return;
    }
    // The order sets priority: the first entry is tried first, and later entries are only tried if
    // earlier ones are not installed or fail to open.
    Pair[] targets = {
      TuplesKt.to("com.ss.android.ugc.aweme", "snssdk1128://user/profile/100000000001"),
      TuplesKt.to("com.ss.android.ugc.aweme.lite", "snssdk2329://user/profile/100000000001"),
      TuplesKt.to("com.ss.android.ugc.live", "snssdk1112://profile?id=100000000001")};
    // First installed app that opens the profile wins
    Pair launched = null;
    for (Pair target : targets) {
      String packageName = (String) target.component1();
      String url = (String) target.component2();
      boolean handle;
      if (PackageUtils.isInstalled(packageName)) {
        Context context = it.getContext();
        // An app that is installed can still fail to open the URI, and openUri's result decides
        // whether the loop goes on.
        handle = GameLaunchHelper.INSTANCE.openUri(context, url, true);
        LogUtils.debug("launch " + packageName + ": " + handle);
      } else {
        handle = false;
      }
      if (handle) {
        launched = target;
        break;
      }
    }
    // The toast appears only after every entry has been skipped or has failed.
    if (launched == null) {
      ToastUtils.show(fragment.getString(R.string.fragment_about_toast_please_install_douyin));
    }
  }

  private static void openKuaishou(AboutFragment fragment, View it) {
    if (FastClickChecker.isFastClick(1, 500L)) {
      return;
    }
    // Same ordered probing as openDouyin, but a miss here is followed by a generic scheme before
    // the user is asked to install.
    Pair[] targets = {
      TuplesKt.to("com.smile.gifmaker", "kwai://profile/1000000002"),
      TuplesKt.to("com.kuaishou.nebula", "ksnebula://profile/1000000002"),
      TuplesKt.to("com.kwai.thanos", "ksthanos://profile/1000000002")};
    Pair launched = null;
    for (Pair target : targets) {
      String packageName = (String) target.component1();
      String url = (String) target.component2();
      boolean handle;
      if (PackageUtils.isInstalled(packageName)) {
        Context context = it.getContext();
        handle = GameLaunchHelper.INSTANCE.openUri(context, url, true);
        LogUtils.debug("launch " + packageName + ": " + handle);
      } else {
        handle = false;
      }
      if (handle) {
        launched = target;
        break;
      }
    }
    boolean handled = launched != null;
    // Fall back to the generic scheme without checking for a specific package
    if (!handled) {
      Context context = it.getContext();
      handled = GameLaunchHelper.INSTANCE.openUri(context, "ks://profile/1000000002", true);
      LogUtils.debug("launch ks://profile/1000000002: " + handled);
    }
    // The install toast appears only when neither the package list nor the generic scheme opened
    // anything.
    if (!handled) {
      ToastUtils.show(fragment.getString(R.string.fragment_about_toast_please_install_kuaishou));
    }
  }

  private static void copyWechatAccount(AboutFragment fragment, View it) {
    if (FastClickChecker.isFastClick(1, 500L)) {
      return;
    }
    // The account text comes from a string resource. The toast confirms the copy only after
    // ClipboardUtils.copy has been called.
    String text = fragment.getString(R.string.fragment_about_label_wechat_account);
    ClipboardUtils.copy(text);
    ToastUtils.show(fragment.getString(R.string.fragment_about_toast_have_copy_wechat_account));
  }
}
