/*
 * Shows an install prompt for a pending download whenever the app comes to the foreground. init
 * subscribes to foreground changes on the main thread, and onForeground lets through only the
 * switch into the foreground. promptInstallIfNeeded then checks the top activity before passing
 * the first download entity to InstallPromptManager.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import appstate.ForegroundMonitor;

import app.activity.ActivityStack;

import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.view.RouterActivity;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.login.LoginContainerFragment;

import app.download2.DownloadManager;

import app.download.ui.InstallPromptManager;

import kotlin.jvm.internal.Intrinsics;

public final class InstallPromptHelper {

    public static final InstallPromptHelper instance = new InstallPromptHelper();

    private InstallPromptHelper() {
    }

    @SuppressLint("CheckResult")
    public void init(App app) {
        Intrinsics.checkNotNullParameter(app, "app");
        // Observed on the main thread because promptInstallIfNeeded reads views and fragments and
        // shows UI.
        ForegroundMonitor.observe().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(InstallPromptHelper::onForeground);
    }

    private final void promptInstallIfNeeded() {
        // With no activity on the stack there is nothing to attach the prompt to.
        Activity activity = ActivityStack.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        // 首页停留在第一个标签页时不提示
        if (!(activity instanceof MainActivity) || ((MainActivity) activity).getBinding().viewPager.getCurrentItem() != 0) {
            // Only a RouterActivity is checked for a login fragment; any other activity goes
            // straight to the entity lookup.
            FragmentActivity fragmentActivity = activity instanceof RouterActivity ? (RouterActivity) activity : null;
            LoginContainerFragment loginFragment = null;
            if (fragmentActivity != null) {
                Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
                if (fragment instanceof LoginContainerFragment) {
                    loginFragment = (LoginContainerFragment) fragment;
                }
            }
            // 登录页面上不提示
            if (loginFragment == null) {
                // Only the first entity returned by DownloadManager is offered; if there are none,
                // nothing is shown.
                DownloadEntity entity = (DownloadEntity) kotlin.collections.CollectionsKt.firstOrNull(DownloadManager.INSTANCE.getEntities());
                if (entity != null) {
                    // The last argument is a provider that returns 60dp converted to pixels.
                    InstallPromptManager.INSTANCE.showPrompt(activity, entity, SixtyDpProvider.instance);
                }
            }
        }
    }

    private static final void onForeground(final Boolean isForeground) {
        // Going to the background returns at once; the unboxing assumes the flag is not null.
        if (!isForeground) return;
        instance.promptInstallIfNeeded();
    }
}
