/*
 * Starts the app: it decides between the first-run privacy dialog and loading startup data, then
 * opens the main screen when the view model's result arrives. The dialog holds back startup
 * requests until the user accepts; rejecting hides it behind a second prompt that can bring it
 * back. On the first launch of each app version, a pending download matching a stored app id is
 * cancelled, or else the update APK directory is cleared, before moving on. Deep-link query
 * parameters and tagged extras from the launching intent are passed on to the main activity.
 */
package com.gh.zqzs.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.Space;

import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.view.BaseActivity;

import app.download2.DownloadManager;

import app.upgrade.ApkUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.util2.DialogHelper;
import app.util2.MacUtils;
import app.util2.PackageUtils;
import app.util2.SpHelper;

import app.binding.PrivacyPolicyDialogBinding;

import app.home3.MainViewModel;

import app.stat.DeviceIds;
import app.stat.EventReporter;

import user.UserManager;

/**
 * 闪屏页 启动入口
 *
 */

public final class SplashActivity extends BaseActivity {

    private MainViewModel splashViewModel;
    private boolean firstLaunch;

    @Override
    protected View createContentView(ViewGroup viewGroup) {
        // The splash page has no layout of its own; an empty Space fills the content area while
        // the dialog or startup work runs.
        return new Space(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 应用已在运行时再次从桌面图标启动，直接结束本页
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            // Only a launcher MAIN intent is finished here, so deep links into an existing task
            // still reach the main screen.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null
                    && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            final View decorView = getWindow().getDecorView();
            if (decorView != null) {
                // 让应用主题内容占用系统状态栏的空间，并使用深色状态栏图标
                final int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            }
        }

        splashViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The key includes the version name, for example "zqzs_first_launch" plus "3.2.0", so
        // every new version counts as a first launch; it defaults to true when the key has never
        // been stored.
        final String firstLaunchKey = "zqzs_first_launch" + PackageUtils.getCurrentVersionName();
        firstLaunch = SpHelper.getBoolean(firstLaunchKey, true);

        if (SpHelper.getBoolean("sp_key_first_launcher", true)) {
            EventReporter.instance.report("app_start", "is_first_start", "true");
            // 弹出隐私弹窗，并选择是否启动app
            showPrivacyDialog();
        } else {
            EventReporter.instance.report("app_start", "is_first_start", "false");
            loadStartupData();
        }

        // The main screen is opened only from this observer. On the dialog path, loadStartupData
        // is deferred until the user accepts the policy.
        splashViewModel.getResultLiveData().observe(this,
                t -> handleLaunchState(this, t));
    }

    private void startMainActivity() {
        // Lazy app initialisation runs before MainActivity is created, so it completes ahead of
        // the main screen.
        App.Companion.getInstance().initLazily();

        final Intent intentMain = new Intent(this, MainActivity.class);
        final Uri uri = getIntent().getData();
        // Deep-link query parameters page, data1 and data2 are mapped to the extras MainActivity
        // reads; a missing parameter is stored as null.
        if (uri != null) {
            intentMain.putExtra("key_data", uri.getQueryParameter("page"));
            intentMain.putExtra("key_data_second", uri.getQueryParameter("data1"));
            intentMain.putExtra("key_id", uri.getQueryParameter("data2"));
        }
        String intentType = null;
        Intent getIntent = getIntent();
        if (getIntent != null) {
            Bundle bundle = getIntent.getExtras();
            if (bundle != null) {
                intentType = bundle.getString("intent_type");
            }
        }
        // All launch extras are forwarded only when they include an "intent_type" string, so
        // unrelated extras are not copied to the main activity.
        if (intentType != null) {
            Intent sourceIntent = getIntent();
            if (sourceIntent != null) {
                Bundle bundle = sourceIntent.getExtras();
                if (bundle != null) {
                    intentMain.putExtras(bundle);
                }
            }
        }
        startActivity(intentMain);
        finish();
        // The enter animation is applied right after finish so the transition uses it instead of
        // the default.
        overridePendingTransition(R.anim.animation_activity_in, 0);
    }

    private static void handleLaunchState(SplashActivity activity, Unit t) {
        // On first launch the loop stops at the first download whose id equals the stored
        // "new_app_id". That download is cancelled and the APK directory is left alone. If nothing
        // matches, the directory is cleared instead. Either way the main screen opens once.
        if (activity.firstLaunch) {
            for (DownloadEntity entity : DownloadManager.INSTANCE.getEntities()) {
                //终止自动下载新app
                String newAppId = SpHelper.getString("new_app_id");
                if (Intrinsics.areEqual(entity.getId(), newAppId)) {
                    DownloadManager.cancel(entity.getGameId(), false, 2, null);
                    activity.startMainActivity();
                    return;
                }
            }
            ApkUpdater.INSTANCE.clearApkDir();
        }

        activity.startMainActivity();
    }

    private void loadStartupData() {
        // The trade-tab refresh and the config fetch always run, while notices are prefetched only
        // for a logged-in user.
        splashViewModel.refreshTradeTab();
        splashViewModel.fetchConfig();
        if (UserManager.INSTANCE.isLoggedIn()) {
            splashViewModel.prefetchNotices();
        }
    }

    /**
     * 首次启动隐私弹窗，并选择是否启动app
     */
    private void showPrivacyDialog() {
        EventReporter.instance.report("privacy_policy_pop_ups", "click", "");
        final Dialog dialog = new Dialog(this, R.style.TransparentDialog);
        final PrivacyPolicyDialogBinding binding = PrivacyPolicyDialogBinding.inflate(getLayoutInflater(), null, false);
        final DWebView webView = binding.webView;
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 有网络时使用默认缓存策略，无网络时优先使用缓存
        settings.setCacheMode(MacUtils.isNetworkConnected(webView.getContext()) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new PrivacyWebViewClient(webView, binding));

        webView.loadUrl("file:android_asset/sq_privacy.html");

        // The tvTitle view rejects the policy and the tvSubtitle view accepts it; both handlers
        // get the dialog so they can hide, re-show or dismiss it.
        binding.tvTitle.setOnClickListener(v -> onPrivacyRejected(dialog, this, v));
        binding.tvSubtitle.setOnClickListener(v -> onPrivacyAccepted(dialog, this, v));

        //隐藏对话框标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        //按对话框以外的地方不起作用。按返回键也不起作用
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    //不同意隐私政策
    private static void onPrivacyRejected(Dialog dialog, SplashActivity activity, View v) {
        // The dialog is hidden rather than dismissed so the same instance, with its loaded
        // WebView, can be shown again when the follow-up prompt's callback runs.
        dialog.hide();
        EventReporter.instance.report("privacy_policy_pop_ups", "click", "不同意");

        DialogHelper.showPrivacyDialog(activity, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showDialog();
                return Unit.INSTANCE;
            }

            public void showDialog() {
                dialog.show();
            }
        });
    }

    //允许启动app
    private static void onPrivacyAccepted(Dialog dialog, SplashActivity activity, View v) {
        // Privacy acceptance is recorded with the device-id component before any startup request
        // is made, then the cached event logs are uploaded after the accept event is reported.
        DeviceIds.INSTANCE.acceptPrivacy();
        dialog.dismiss();
        activity.loadStartupData();

        EventReporter.instance.report("privacy_policy_pop_ups", "click", "同意");
        EventReporter.instance.uploadCachedLogs();
    }
}
