/*
 * Singleton helper that wires up the pieces the login screens share: the row of entries for
 * switching login method, the clickable privacy hint with its checkbox, and the drop-down list of
 * saved accounts. Every switch-entry click goes through switchLoginMethod, which tracks an event
 * and then hands the chosen page either to a caller-supplied listener or to navigateToLoginPage.
 * The click handlers also log analytics keyed on the login container's current page.
 * navigateToLoginPage starts one-click login itself, shows the page in an existing login container
 * fragment, or opens a new login page. The class holds no state besides the shared instance.
 */
package app.account.verify;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.FixLinearLayoutManager;
import com.gh.zqzs.view.login.LoginContainerFragment;

import app.login.history.LoginHistoryAdapter;
import app.login.history.LoginHistoryListener;
import app.login2.OneClickLogin;
import app.model.UserAccount;
import app.util2.AccountStore2;
import app.util2.AppIntents;
import app.util2.Analytics;
import app.util2.DensityUtils;
import app.util2.EventTracker;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class LoginSwitcher {
    public static final LoginSwitcher instance = new LoginSwitcher();
    /** The same object, under the name Kotlin-style callers use. */
    public static final LoginSwitcher INSTANCE = instance;

    /**
     * Private, so instance stays the only object.
     */
    private LoginSwitcher() {
    }

    /**
     * Height of the account list in pixels: 62 dp per account plus 12 dp, capped at 226 dp once
     * there are more than three. For example, 2 accounts give 136 dp, 3 give 198 dp, 4 or more
     * give 226 dp, and an empty list gives 12 dp.
     */
    private final int getAccountListHeight(Context context, ArrayList<UserAccount> accountList) {
        return DensityUtils.dp2px(context, accountList.size() > 3 ? 226.0f : (accountList.size() * 62) + 12);
    }

    /**
     * Popup width is the anchor's measured width, or -2 (ViewGroup.LayoutParams.WRAP_CONTENT) when
     * the anchor has not been laid out yet and reports 0.
     */
    private final int getAnchorWidth(View view) {
        return view.getWidth() > 0 ? view.getWidth() : -2;
    }

    /**
     * Tapping the hint text flips the checkbox, so the hint acts like part of the box.
     */
    private static final void togglePrivacyCheckFromHint(CheckBox checkBox, View view) {
        Intrinsics.checkNotNullParameter(checkBox, "$privacyCheck");
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * The same flip, for taps on the container around the hint.
     */
    private static final void togglePrivacyCheckFromContainer(CheckBox checkBox, View view) {
        Intrinsics.checkNotNullParameter(checkBox, "$privacyCheck");
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * Switches to the history page, then logs an app_login event with the container's current page
     * as source plus fixed login-type and trigger labels.
     */
    private static final void onHistoryLoginClick(Activity activity, Function1<? super LoginPageType, Unit> switchListener, View view) {
        instance.switchLoginMethod(activity, LoginPageType.HISTORY, switchListener);

        Analytics.getInstance().logEvent(
                "app_login",
                "source", LoginContainerFragment.Companion.getCurrentPage(),
                "login_type", "历史账号",
                "trigger_type", "切换登录"
        );
        // The extra beginners_login event fires only when the current page name contains this
        // marker text, matched case-sensitively.
        if (StringsKt.contains(LoginContainerFragment.Companion.getCurrentPage(), "新手", false)) {
            Analytics.getInstance().logEvent("beginners_login", "trigger_type", "切换历史账号登录");
        }
    }

    /**
     * Same flow as onHistoryLoginClick, for the one-click page with its own labels.
     */
    private static final void onFastLoginClick(Activity activity, Function1<? super LoginPageType, Unit> switchListener, View view) {
        instance.switchLoginMethod(activity, LoginPageType.FAST, switchListener);

        Analytics.getInstance().logEvent(
                "app_login",
                "source", LoginContainerFragment.Companion.getCurrentPage(),
                "login_type", "手机号一键登录",
                "trigger_type", "切换登录"
        );
        if (StringsKt.contains(LoginContainerFragment.Companion.getCurrentPage(), "新手", false)) {
            Analytics.getInstance().logEvent("beginners_login", "trigger_type", "切换手机号一键登录");
        }
    }

    /**
     * Same flow as onHistoryLoginClick, for the code page.
     */
    private static final void onCodeLoginClick(Activity activity, Function1<? super LoginPageType, Unit> switchListener, View view) {
        instance.switchLoginMethod(activity, LoginPageType.CODE, switchListener);

        Analytics.getInstance().logEvent(
                "app_login",
                "source", LoginContainerFragment.Companion.getCurrentPage(),
                "login_type", "验证码登录",
                "trigger_type", "切换登录"
        );
        if (StringsKt.contains(LoginContainerFragment.Companion.getCurrentPage(), "新手", false)) {
            Analytics.getInstance().logEvent("beginners_login", "trigger_type", "切换验证码登录");
        }
    }

    /**
     * Same flow as onHistoryLoginClick, for the password page.
     */
    private static final void onPasswordLoginClick(Activity activity, Function1<? super LoginPageType, Unit> switchListener, View view) {
        instance.switchLoginMethod(activity, LoginPageType.PASSWORD, switchListener);

        Analytics.getInstance().logEvent(
                "app_login",
                "source", LoginContainerFragment.Companion.getCurrentPage(),
                "login_type", "密码登录",
                "trigger_type", "切换登录"
        );
        if (StringsKt.contains(LoginContainerFragment.Companion.getCurrentPage(), "新手", false)) {
            Analytics.getInstance().logEvent("beginners_login", "trigger_type", "切换密码登录");
        }
    }

    /**
     * The add-account button closes the popup and then asks the caller to clear everything through
     * clearAll, the same callback the list's clearAll forwards to.
     */
    private static final void onAddAccountClick(PopupWindow popupWindow, LoginHistoryListener loginHistoryListener, View view) {
        Intrinsics.checkNotNullParameter(popupWindow, "$expandWindow");
        Intrinsics.checkNotNullParameter(loginHistoryListener, "$callback");
        popupWindow.dismiss();
        loginHistoryListener.clearAll();
    }

    /**
     * Puts back the expand icon and the anchor's normal background, which showAccountPopup swapped
     * out when opening.
     */
    private static final void restoreExpandState(ImageView imageView, View view) {
        Intrinsics.checkNotNullParameter(imageView, "$expand");
        Intrinsics.checkNotNullParameter(view, "$anchor");
        imageView.setImageResource(R.drawable.login_history_expand_open);
        view.setBackgroundResource(R.drawable.login_history_account_background);
    }

    /**
     * Common path for every switch entry. The event is tracked before the null check, so it is
     * recorded even with no activity; with a null activity nothing else happens, not even the
     * listener. A listener, when given, takes over the switch entirely; otherwise
     * navigateToLoginPage opens the page.
     */
    private final void switchLoginMethod(Activity activity, LoginPageType loginPageType, Function1<? super LoginPageType, Unit> switchListener) {
        EventTracker.track("switch_login_method", "method", describeLoginPage(loginPageType));
        if (activity == null) {
            return;
        }
        if (switchListener == null) {
            navigateToLoginPage(activity, loginPageType);
        } else {
            switchListener.invoke(loginPageType);
        }
    }

    /**
     * Maps each page type to the label used in tracking. All four constants have a case, so the
     * default branch is reached only by a constant without one.
     */
    public final String describeLoginPage(LoginPageType loginPageType) {
        Intrinsics.checkNotNullParameter(loginPageType, "loginPageType");
        switch (loginPageType) {
            case HISTORY:
                return "历史账号登录";
            case FAST:
                return "一键登录";
            case CODE:
                return "验证码登录";
            case PASSWORD:
                return "密码登录";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Turns the end of the hint's current text into two links and makes the hint toggle the
     * checkbox. Offsets count from the end: characters length-13 to length-7 link to the user
     * agreement and the last six to the privacy policy, with one unlinked character between. A
     * 30-character text links 17..23 and 24..30. Text shorter than 13 characters gives a negative
     * start, which setSpan rejects with an exception. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final void setupPrivacyHint(View privacyContainer, TextView privacyHint, CheckBox privacyCheck) {
        Intrinsics.checkNotNullParameter(privacyContainer, "privacyContainer");
        Intrinsics.checkNotNullParameter(privacyHint, "privacyHint");
        Intrinsics.checkNotNullParameter(privacyCheck, "privacyCheck");
        // Copying through toString drops any spans already on the hint, so repeated calls start
        // from plain text.
        SpannableStringBuilder builder = new SpannableStringBuilder(privacyHint.getText().toString());
        
        // 用户协议
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                AppIntents.openUserAgreement(privacyHint.getContext());
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                // Links take the theme blue with no underline.
                textPaint.setColor(privacyHint.getResources().getColor(cn.jzvd.R.color.colorBlueTheme));
                textPaint.setUnderlineText(false);
            }
        }, builder.length() - 13, builder.length() - 7, 33);
        
        // 隐私政策
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                AppIntents.openPrivacyPolicy(privacyHint.getContext());
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setColor(privacyHint.getResources().getColor(cn.jzvd.R.color.colorBlueTheme));
                textPaint.setUnderlineText(false);
            }
        }, builder.length() - 6, builder.length(), 33);
        
        privacyHint.setText(builder);
        // Without this movement method the spans draw in link colour but taps on them do nothing.
        privacyHint.setMovementMethod(new LinkMovementMethod());
        // Both the hint and its container toggle the box, which widens the tap area beyond the
        // checkbox itself.
        privacyHint.setOnClickListener(view2 -> togglePrivacyCheckFromHint(privacyCheck, view2));
        privacyContainer.setOnClickListener(view2 -> togglePrivacyCheckFromContainer(privacyCheck, view2));
    }

    /**
     * Configures the four switch entries inside switchLoginContainer. Entries are only ever hidden
     * here, never shown, so visibility starts from the layout and a later call cannot bring an
     * entry back. Click listeners are set on all four, hidden ones included.
     */
    public final void setupSwitchLoginViews(
            Activity activity,
            View switchLoginContainer,
            LoginPageType currentLoginPageType,
            Function1<? super LoginPageType, Unit> switchListener
    ) {
        Intrinsics.checkNotNullParameter(switchLoginContainer, "switchLoginContainer");
        Intrinsics.checkNotNullParameter(currentLoginPageType, "currentLoginPageType");

        View historyView = switchLoginContainer.findViewById(R.id.switch_login_history);
        View fastView = switchLoginContainer.findViewById(R.id.switch_login_fast);
        View codeView = switchLoginContainer.findViewById(R.id.switch_login_code);
        View passwordView = switchLoginContainer.findViewById(R.id.switch_login_password);

        // The one-click entry stays only while the one-click login's loading value is exactly
        // TRUE; a null or false value hides it.
        if (!Intrinsics.areEqual(OneClickLogin.INSTANCE.getLoginLoading().getValue(), Boolean.TRUE)) {
            fastView.setVisibility(View.GONE);
        }
        // With no saved accounts there is no history to switch to.
        if (AccountStore2.getAccounts().isEmpty()) {
            historyView.setVisibility(View.GONE);
        }

        // The entry for the page already on screen is hidden, so the row offers only the other
        // methods.
        switch (currentLoginPageType) {
            case HISTORY:
                historyView.setVisibility(View.GONE);
                break;
            case FAST:
                fastView.setVisibility(View.GONE);
                break;
            case CODE:
                codeView.setVisibility(View.GONE);
                break;
            case PASSWORD:
                passwordView.setVisibility(View.GONE);
                break;
        }

        // activity and switchListener are captured now and used at click time; a null activity
        // makes every click only track an event.
        historyView.setOnClickListener(view2 -> onHistoryLoginClick(activity, switchListener, view2));
        fastView.setOnClickListener(view2 -> onFastLoginClick(activity, switchListener, view2));
        codeView.setOnClickListener(view2 -> onCodeLoginClick(activity, switchListener, view2));
        passwordView.setOnClickListener(view2 -> onPasswordLoginClick(activity, switchListener, view2));
    }

    /**
     * The Kotlin default-arguments form that callers use: bit 8 of the mask leaves the switch
     * listener at its default, null.
     */
    public static void setupSwitchLoginViews$default(LoginSwitcher switcher, Activity activity, View switchLoginContainer, LoginPageType currentLoginPageType, Function1<? super LoginPageType, Unit> switchListener, int mask, Object marker) {
        switcher.setupSwitchLoginViews(activity, switchLoginContainer, currentLoginPageType, (mask & 8) != 0 ? null : switchListener);
    }

    /**
     * Shows the saved accounts in a drop-down below anchor and returns the popup so the caller can
     * dismiss it. The caller's callback receives removals unchanged. It receives a selection only
     * after the popup has closed. It receives clearAll both from the list and from the add-account
     * button, which also closes the popup.
     */
    public final PopupWindow showAccountPopup(
            Context context,
            View anchor,
            ImageView expand,
            ArrayList<UserAccount> accountList,
            LoginHistoryListener callback
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(expand, "expand");
        Intrinsics.checkNotNullParameter(accountList, "accountList");
        Intrinsics.checkNotNullParameter(callback, "callback");

        View contentView = LayoutInflater.from(context).inflate(R.layout.login_history_expand_window, null, false);
        // Width follows the anchor; height -2 wraps the content, while the list inside has its own
        // fixed height.
        PopupWindow popupWindow = new PopupWindow(contentView, getAnchorWidth(anchor), -2);
        // A fully transparent background, so only the inflated layout shows.
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.account_list);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // -1 is MATCH_PARENT, so the list spans the popup's width.
        layoutParams.width = -1;
        // The height is fixed from the account count when the popup opens; later removals do not
        // shrink it.
        layoutParams.height = getAccountListHeight(context, accountList);
        recyclerView.setLayoutManager(new FixLinearLayoutManager(context));
        // The adapter gets a wrapper rather than callback itself, so that selecting an account can
        // close the popup first.
        recyclerView.setAdapter(new LoginHistoryAdapter(context, accountList, new LoginHistoryListener() {
            @Override
            public void removeAccount(UserAccount userAccount) {
                Intrinsics.checkNotNullParameter(userAccount, "accountInfo");
                callback.removeAccount(userAccount);
            }

            @Override
            public void selectAccount(UserAccount userAccount) {
                Intrinsics.checkNotNullParameter(userAccount, "accountInfo");
                // Dismissing before forwarding means the popup is gone and the anchor restored
                // before the caller acts on the choice.
                popupWindow.dismiss();
                callback.selectAccount(userAccount);
            }

            @Override
            public void clearAll() {
                callback.clearAll();
            }
        }));

        contentView.findViewById(R.id.add_account).setOnClickListener(view2 -> onAddAccountClick(popupWindow, callback, view2));
        // The anchor and the expand icon take their expanded look while the popup is open;
        // restoreExpandState reverses this.
        expand.setImageResource(R.drawable.login_history_expand_close);
        anchor.setBackgroundResource(R.drawable.login_history_account_expand_background);
        popupWindow.showAsDropDown(anchor, 0, 0);
        // This is set right after showing, before any tap can dismiss the popup, so every
        // dismissal, including the caller's own, restores the anchor.
        popupWindow.setOnDismissListener(() -> restoreExpandState(expand, anchor));
        return popupWindow;
    }

    /**
     * Opens a login page when no listener is given, and does nothing for a null activity. FAST
     * hands off to the one-click login flow. Other pages are shown inside a LoginContainerFragment
     * found under the tag TOOLBAR_FRAGMENT_TAG in a FragmentActivity. A plain Activity, a missing
     * fragment or a fragment of another type falls back to opening a login page through
     * AppIntents.
     */
    public final void navigateToLoginPage(Activity activity, LoginPageType loginPageType) {
        Intrinsics.checkNotNullParameter(loginPageType, "loginPageType");
        if (activity == null) {
            return;
        }
        if (loginPageType == LoginPageType.FAST) {
            OneClickLogin.INSTANCE.startLogin(activity);
            return;
        }

        FragmentManager supportFragmentManager = activity instanceof FragmentActivity
                ? ((FragmentActivity) activity).getSupportFragmentManager()
                : null;

        LoginContainerFragment loginContainerFragment = null;

        if (supportFragmentManager != null) {
            Fragment toolbarFragment = supportFragmentManager.findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
            if (toolbarFragment instanceof LoginContainerFragment) {
                loginContainerFragment = (LoginContainerFragment) toolbarFragment;
            }
        }

        LoginContainerFragment containerFragment = loginContainerFragment;
        if (containerFragment != null) {
            containerFragment.showLoginPage(loginPageType);
        } else {
            AppIntents.openLoginPage(activity, loginPageType);
        }
    }

    /**
     * What a login page does once signed in: nothing here, as the login container closes itself
     * on the login event.
     */
    public final void onLoginSuccess() {
        doNothing();
    }

    /**
     * Only delegates to onLoginSuccess, so both names behave the same.
     */
    public final void handleLoginSuccess() {
        onLoginSuccess();
    }

    public final void doNothing() {
    }
}
