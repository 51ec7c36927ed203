/*
 * Hosts the login flow. onCreate reads login_type and auth_login from the arguments and subscribes
 * to login events; on a fresh start it picks a page with resolveLoginPageType and shows it in
 * content_container through initLoginPage and showLoginPage. In auth mode it may first wait for
 * OneClickLogin's loginLoading value, showing a waiting dialog until that value is known. Later
 * steps are pushed over the page with replaceContent, and back presses go to the newest child. A
 * LoginEvent calls showLoginPage again in auth mode, and otherwise finishes the activity with
 * RESULT_OK.
 */
package com.gh.zqzs.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;

import app.base.LoadingFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import app.util2.DialogHelper;
import app.util2.AccountStore2;
import app.util2.Analytics;
import app.util2.EventTracker;
import app.model.UserAccount;
import app.account.verify.LoginSwitcher;
import app.account.verify.LoginPageType;
import app.login.auth.LoginAuthFragment;
import app.login.history.LoginHistoryFragment;
import app.login.PasswordLoginFragment;
import login.code.LoginCodeFragment;
import app.login2.OneClickLogin;
import bus.RxBus;
import app.event.AnalyticsEvents;
import user.UserManager;
import io.reactivex.disposables.Disposable;
import app.base.BackPressHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

@Route(container = "single_task_toolbar_container", path = "intent_login")
public final class LoginContainerFragment extends LoadingFragment implements BackPressHandler {
    /**
     * Holds only the accessor for currentPage.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Raw login_type argument; a non-blank value must match a LoginPageType constant name, or
     * valueOf throws.
     */
    private String loginType;
    /**
     * auth_login argument, false when absent; it turns on the authorization path in showLoginPage
     * and turns off the transition overrides.
     */
    private boolean authLogin;
    /**
     * Waiting dialog shown while loginLoading is still null; dismissed when a value arrives.
     */
    private Dialog loadingDialog;
    private Disposable disposable;
    /**
     * Static, so it outlives instances: the page argument from the last initLoginPage, readable
     * through Companion.getCurrentPage, and empty until a page is initialised.
     */
    private static String currentPage = "";

    public static final String accessCurrentPage() {
        return currentPage;
    }

    // 指定了登录方式就直接使用；没有历史账号时，一键登录可用就进入一键登录，否则进入验证码登录；
    // 最近一个历史账号有 token 就进入历史账号；否则按上次登录方式，密码登录改为历史账号，一键登录不可用时改为验证码登录。
    public final LoginPageType resolveLoginPageType(String loginType) {
        // For example, login_type CODE returns LoginPageType.CODE at once, while a value that
        // names no constant throws IllegalArgumentException.
        if (loginType != null && !StringsKt.isBlank(loginType)) {
            return LoginPageType.valueOf(loginType);
        }

        ArrayList<UserAccount> accounts = AccountStore2.getHistoryAccounts();
        if (accounts.isEmpty()) {
            return Intrinsics.areEqual(OneClickLogin.INSTANCE.getLoginLoading().getValue(), Boolean.TRUE) ? LoginPageType.FAST : LoginPageType.CODE;
        }

        // Only the first entry's token is checked, and an empty token counts as none.
        CharSequence token = accounts.get(0).getToken();
        if (token != null && token.length() != 0) {
            return LoginPageType.HISTORY;
        }

        // PASSWORD becomes HISTORY. FAST stays only when loginLoading holds TRUE; FALSE or a value
        // not yet known (null) becomes CODE. Any other type is returned unchanged.
        LoginPageType lastType = UserManager.INSTANCE.getLastLoginType();
        if (lastType == LoginPageType.PASSWORD) {
            lastType = LoginPageType.HISTORY;
        } else if (lastType == LoginPageType.FAST && !Intrinsics.areEqual(OneClickLogin.INSTANCE.getLoginLoading().getValue(), Boolean.TRUE)) {
            lastType = LoginPageType.CODE;
        }

        return lastType;
    }

    /**
     * Resolves the page and records the page argument in currentPage (empty when absent). A
     * login_page_event is logged only when the page was chosen automatically rather than
     * requested. The page is then shown and an app_login event reports the source page and a label
     * for the chosen type.
     */
    private void initLoginPage() {
        LoginPageType loginPageType = this.resolveLoginPageType(this.loginType);
        Bundle arguments = this.getArguments();
        String page;
        if (arguments != null) {
            page = arguments.getString("page");
        } else {
            page = null;
        }

        if (page == null) {
            page = "";
        }

        currentPage = page;
        CharSequence requestedType = this.loginType;
        if (requestedType == null || requestedType.length() == 0) {
            EventTracker.logEvent("login_page_event", "method", LoginSwitcher.INSTANCE.describeLoginPage(loginPageType));
        }

        this.showLoginPage(loginPageType);
        String type;
        // The page is already committed when this runs, so the labels only feed the analytics
        // events below.
        switch (loginPageType) {
            case CODE:
                type = "验证码登录";
                break;
            case FAST:
                type = "手机号一键登录";
                break;
            case HISTORY:
                type = "历史账号";
                break;
            case PASSWORD:
                type = "密码登录";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Analytics.getInstance().track("app_login", "source", currentPage, "login_type", type, "trigger_type", "进入页面");
        // The two beginner events are sent only when the StringsKt.s check on the source page passes.
        if (StringsKt.contains(currentPage, "新手", false)) {
            Analytics.getInstance().track("beginners_login", "trigger_type", "进入登录页面");
            Analytics.getInstance().track("beginners_login", "trigger_type", type);
        }
    }

    /**
     * In auth mode with a logged-in user, LoginAuthFragment replaces the content with this
     * fragment's own arguments, whatever type is passed. Otherwise FAST starts OneClickLogin's own
     * flow on the activity only when loginLoading holds TRUE, and commits no child page. CODE,
     * PASSWORD and HISTORY each replace content_container with a new page.
     */
    public final void showLoginPage(LoginPageType loginPageType) {
        Intrinsics.checkNotNullParameter(loginPageType, "loginPageType");
        if (this.authLogin && UserManager.INSTANCE.isLoggedIn()) {
            Fragment authFragment = (Fragment) (new LoginAuthFragment());
            authFragment.setArguments(this.getArguments());
            this.getChildFragmentManager().beginTransaction().replace(R.id.content_container, authFragment).commit();
        } else {
            Fragment fragment;
            if (loginPageType == LoginPageType.FAST) {
                OneClickLogin oneClickLogin = OneClickLogin.INSTANCE;
                if (Intrinsics.areEqual(oneClickLogin.getLoginLoading().getValue(), Boolean.TRUE)) {
                    FragmentActivity activity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    oneClickLogin.startLogin(activity);
                }

            } else {
                switch (loginPageType) {
                    case CODE:
                        // Only the phone argument, null when absent, is passed to the code page.
                        Bundle bundle = new Bundle();
                        Bundle arguments = this.getArguments();
                        String phone;
                        if (arguments != null) {
                            phone = arguments.getString("phone");
                        } else {
                            phone = null;
                        }

                        bundle.putString("phone", phone);
                        fragment = (Fragment) (new LoginCodeFragment());
                        fragment.setArguments(bundle);
                        break;
                    case PASSWORD:
                        fragment = (Fragment) (new PasswordLoginFragment());
                        break;
                    case HISTORY:
                        fragment = (Fragment) (new LoginHistoryFragment());
                        break;
                    default:
                        // Any other constant returns without changing the content.
                        return;
                }

                this.getChildFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
            }
        }
    }

    /**
     * Adds the page on top of the current one instead of replacing it, and records the transaction
     * on the back stack so that popping it reveals the previous page.
     */
    public final void replaceContent(LoadingFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
        transaction.add(R.id.content_container, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * Pushes a page over the current one, as replaceContent does.
     */
    public final void addFragment(LoadingFragment fragment) {
        replaceContent(fragment);
    }

    public final boolean isAuthLogin() {
        return this.authLogin;
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        return this.inflateLayout(R.layout.fragment_container);
    }

    /**
     * Asks only the last fragment in the child manager's list. When the list is empty or that
     * fragment is not a BackPressHandler, it returns false and the host handles the press.
     */
    @Override
    public boolean onBackPressed() {
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
        Fragment lastFragment = (Fragment) kotlin.collections.CollectionsKt.lastOrNull(fragments);
        if (lastFragment != null && lastFragment instanceof BackPressHandler) {
            return ((BackPressHandler) lastFragment).onBackPressed();
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Both arguments are read before anything else, because the steps below depend on them.
        this.loginType = arguments != null ? arguments.getString("login_type") : null;
        arguments = this.getArguments();
        this.authLogin = arguments != null ? arguments.getBoolean("auth_login") : false;
        if (!this.authLogin) {
            Activity activity = this.getActivity();
            if (activity != null) {
                // Outside auth mode, zero resources turn off the activity's transition animation.
                activity.overridePendingTransition(0, 0);
            }
        }

        // Subscribed on every creation, restores included, so a login that completes after a
        // restore is still handled.
        disposable = RxBus.INSTANCE.toObservable(AnalyticsEvents.LoginEvent.class).subscribe(event -> onLoginSuccess(this, event));

        // After a restore the child fragment manager brings back the shown login page and any later
        // steps, so no page is chosen again.
        if (savedInstanceState != null) {
            return;
        }

        // In auth mode with loginLoading not yet known, choosing a page waits for onAuthChecked
        // instead of running now.
        if (authLogin && OneClickLogin.INSTANCE.getLoginLoading().getValue() == null) {
            OneClickLogin.INSTANCE.getLoginLoading().observe(this, (result) -> onAuthChecked(this, result));
            return;
        }

        this.initLoginPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Repeats the zero-resource transition override when pausing outside auth mode.
        if (!this.authLogin) {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.overridePendingTransition(0, 0);
            }
        }

    }

    private static final void onLoginSuccess(LoginContainerFragment fragment, AnalyticsEvents.LoginEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // In auth mode, showLoginPage runs again and shows LoginAuthFragment if UserManager now
        // reports a logged-in user; the HISTORY type is used only when that check fails.
        if (fragment.authLogin) {
            fragment.showLoginPage(LoginPageType.HISTORY);
        } else {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
            }

            activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

    }

    /**
     * A null emission shows the waiting dialog and keeps observing. A non-null one dismisses any
     * dialog, initialises the page, and removes this fragment's observers so that initLoginPage is
     * not repeated.
     */
    private static final void onAuthChecked(LoginContainerFragment fragment, Boolean result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result != null) {
            Dialog dialog = fragment.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            fragment.initLoginPage();
            OneClickLogin.INSTANCE.getLoginLoading().removeObservers(fragment);
        } else {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            fragment.loadingDialog = (Dialog) DialogHelper.showWaitingDialog(context);
        }

    }


    /**
     * Exposes currentPage to callers outside the class.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getCurrentPage() {
            return LoginContainerFragment.accessCurrentPage();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
