/*
 * Shows stored accounts for quick re-login and logs in with the chosen one, either by its saved
 * token or by a typed password, through LoginViewModel. bindAccount is the central step: it sets
 * selectedAccount, fills the header views, shows or hides the password area based on the token,
 * and re-runs validatePassword to set the login button's checked state. The login-result observer
 * set up in onCreate reacts to certain error codes by editing the shared accountList and
 * selectedAccount. When no accounts remain, clearAll asks a LoginContainerFragment parent to
 * switch to the code login page. onViewCreated must fill accountList and bind an account before
 * any listener or popup can use them.
 */
package app.login.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.view.login.LoginContainerFragment;

import java.util.ArrayList;

import app.activity.ActivityStack;
import app.util2.AppIntents;
import app.util2.AccountStore2;
import app.util2.ViewClickGuard;
import app.util2.EventTracker;
import app.util2.CommonExtensionsKt;
import app.util2.FastClickChecker;
import app.util2.LogUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import app.model.Login;
import app.model.NetworkError;
import app.model.UserAccount;

import app.binding.FragmentLoginHistoryBinding;
import app.binding.PieceLoginHistoryAccountContentBinding;

import app.account.verify.LoginPageType;
import app.account.verify.LoginSwitcher;
import app.account.verify.LoginViewModel;
import app.account.verify.PrivacyDialogHelper;

import app.data.RequestStatus;
import app.resource.Resource;

import tracking.TrackingBase;

/**
 * Login screen for previously used accounts; also acts as the listener the account popup calls
 * back into for selecting and removing entries.
 */
public final class LoginHistoryFragment extends TrackingBase implements LoginHistoryListener {

    /**
     * Deduplicated accounts loaded in onViewCreated; the popup is handed this same instance, and
     * removals or the 4010012 error branch shrink or replace it.
     */
    private ArrayList<UserAccount> accountList;

    /**
     * Account currently shown and used for login; only bindAccount assigns it, so it is non-null
     * once onViewCreated found at least one account.
     */
    private UserAccount selectedAccount;

    /**
     * Popup from the last showAccountDropdown call; stays null until the popup is first opened.
     */
    private PopupWindow accountPopup;

    private LoginViewModel viewModel;

    private FragmentLoginHistoryBinding binding;

    @Override
    protected View createLayoutView(ViewGroup viewGroup) {
        // Inflated with no parent and attachToRoot false, so the root comes back unattached;
        // binding is kept for all later view access.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_login_history, null, false);
        return binding.getRoot();
    }

    @Override
    public void removeAccount(UserAccount accountInfo) {
        AccountStore2.removeAccount(accountInfo.getAccount());
        accountList.remove(accountInfo);
        if (accountList.size() == 0) {
            if (accountPopup != null) {
                accountPopup.dismiss();
            }
            clearAll();
            return;
        }
        // Compares account names rather than object references, so a different instance with the
        // same name still counts as the selected one.
        boolean isSelectedAccount = Intrinsics.areEqual(accountInfo.getAccount(), selectedAccount.getAccount());
        if (isSelectedAccount) {
            bindAccount(CollectionsKt.first(accountList));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View model scoped to this fragment, so its login result survives configuration changes
        // with it.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        CommonExtensionsKt.observeNonNull(viewModel.getLoginResult(), this, new Function1<Resource<Login>, Unit>() {

            @Override
            public Unit invoke(Resource<Login> it) {

                Integer error = null;
                NetworkError networkError = null;

                // Success is handed entirely to LoginSwitcher; no local state changes.
                if (it.status == RequestStatus.SUCCESS) {
                    LoginSwitcher.INSTANCE.handleLoginSuccess();
                    return Unit.INSTANCE;
                }

                if (it.status == RequestStatus.ERROR) {
                    networkError = it.error;

                    if (networkError != null) {
                        error = networkError.getCode();
                    }

                    // For error 4010012, accounts matching the selected name are reloaded; the
                    // list is replaced only when the lookup is non-null.
                    if (error != null && error == 4010012) {
                        UserAccount account = selectedAccount;
                        ArrayList<UserAccount> list = AccountStore2.findAccountsByName(account.getAccount());
                        if (list != null) {
                            accountList = list;
                        }
                        // Clearing the token makes bindAccount switch to password mode, and
                        // validatePassword then requires typed input.
                        selectedAccount.setToken("");
                        bindAccount(selectedAccount);
                        return Unit.INSTANCE;
                    }

                    // For error 4000489, the selected account is dropped from storage and the
                    // list. Then either the first remaining account is bound or, if none is left,
                    // the page switches away. Unlike removeAccount, no popup is dismissed here.
                    if (error != null && error == 4000489) {
                        AccountStore2.removeAccount(selectedAccount.getAccount());
                        accountList.remove(selectedAccount);
                        if (accountList.isEmpty()) {
                            clearAll();
                            return Unit.INSTANCE;
                        }
                        bindAccount(CollectionsKt.first(accountList));
                        return Unit.INSTANCE;
                    }

                    // For error 4000408, the verification screen opens with the selected account's
                    // phone; the local state is left unchanged.
                    if (error != null && error == 4000408) {
                        AppIntents.openAccountVerify(LoginHistoryFragment.this.getContext(), selectedAccount.getPhone());
                    }
                }
                // Loading states, other statuses and unhandled error codes end here with no
                // effect.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoginSwitcher loginSwitcher = LoginSwitcher.INSTANCE;

        LinearLayout linearLayout = binding.privacyContainer;

        TextView titleLabel = binding.privacyHint;

        CheckBox checkBox = binding.privacyCheck;
        loginSwitcher.setupPrivacyHint(linearLayout, titleLabel, checkBox);

        FragmentActivity activity = getActivity();

        LinearLayout linearLayout2 = binding.pieceSwitchLogin.switchLoginContainer;
        // mask 8: the fourth argument takes its declared default
        LoginSwitcher.setupSwitchLoginViews$default(loginSwitcher, activity, linearLayout2, LoginPageType.HISTORY, null, 8, null);
        // With no stored accounts there is nothing to show, so the host activity is finished and
        // no listeners are attached.
        ArrayList<UserAccount> list = AccountStore2.loadNoRepeatDirToken();
        accountList = list;
        if (accountList.isEmpty()) {
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
                return;
            }
            return;
        }

        // The first loaded account is selected by default.
        bindAccount(CollectionsKt.first(accountList));

        binding.accountContainer.setOnClickListener(view_ -> showAccountDropdown(LoginHistoryFragment.this, view_));
        binding.checkableImage.setOnClickListener(view_ -> onPasswordToggleClick(LoginHistoryFragment.this, view_));
        binding.postButton.setOnClickListener(view_ -> onLoginButtonClick(LoginHistoryFragment.this, view_));
        binding.titleView.setOnClickListener(view_ -> openAccountHelp(LoginHistoryFragment.this, view_));

        EditText inputView = binding.input;
        // Each text change re-evaluates whether the login button is enabled.
        CommonExtensionsKt.addTextChangedAction(inputView, new Function4<CharSequence, Integer, Integer, Integer, Unit>() {

            @Override
            public Unit invoke(CharSequence s, Integer start, Integer before, Integer count) {
                validatePassword();
                return Unit.INSTANCE;
            }

        });

        // Writes the class name of every activity reported by ActivityStack to the log.
        binding.subtitleView.setOnClickListener(view_ -> logOpenActivities(view_));
    }

    @Override
    public void selectAccount(UserAccount accountInfo) {
        bindAccount(accountInfo);
    }

    @Override
    public void clearAll() {
        // Acts only when the parent is a LoginContainerFragment; under any other parent the call
        // does nothing.
        Fragment fragment = getParentFragment();
        if (fragment instanceof LoginContainerFragment) {
            ((LoginContainerFragment) fragment).showLoginPage(LoginPageType.CODE);
        }
    }

    /**
     * Every account switch goes through here so that selectedAccount, the header views, the
     * password area and the button state stay in agreement.
     */
    private void bindAccount(UserAccount accountInfo) {
        selectedAccount = accountInfo;
        PieceLoginHistoryAccountContentBinding titleBarBinding = binding.titleBarBinding;
        LoginHistoryViewHolder.Companion companion = LoginHistoryViewHolder.Companion;

        ImageView imageView = titleBarBinding.icon;

        TextView textView = titleBarBinding.phone;

        TextView textView2 = titleBarBinding.lastGame;

        TextView textView3 = titleBarBinding.nickName;

        ImageView imageView2 = titleBarBinding.zhiyueLevel;

        UserAccount userAccount = accountInfo;
        companion.bindAccountInfo(imageView, textView, textView2, textView3, imageView2, userAccount);
        CharSequence token = accountInfo.getToken();
        // A non-empty token means fast login: the help title and password container are hidden and
        // the button shows the fast-login text. An empty or null token shows them and the password
        // text.
        if (token != null && token.length() != 0) {
            binding.titleView.setVisibility(View.GONE);
            binding.containerLayout.setVisibility(View.GONE);
            binding.postButton.setText(App.Companion.getInstance().getString(R.string.login_history_button_content_fast));
        } else {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.postButton.setText(App.Companion.getInstance().getString(R.string.login_history_button_content_password));
        }

        // Button state depends on both the token and the input, so it must be recomputed after
        // switching accounts.
        validatePassword();
    }

    /**
     * Steps run in this order: track the click, drop a double click on the button, require privacy
     * consent, then log in by token if present, otherwise by password.
     */
    private void performLogin() {
        EventTracker.trackEvent("login_button_click", new String[]{"login_type", "历史账号登录"});
        ViewClickGuard viewClickGuard = ViewClickGuard.instance;

        CheckedTextView checkedText = binding.postButton;

        if (viewClickGuard.isDoubleClick(checkedText)) {
            return;
        }
        if (!binding.privacyCheck.isChecked()) {
            PrivacyDialogHelper privacyDialogHelper = PrivacyDialogHelper.INSTANCE;
            // After consent in the dialog, the box is ticked and performLogin runs again from the
            // start, so the double-click guard is checked a second time.
            Function0<Unit> retryAction = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    binding.privacyCheck.setChecked(true);
                    performLogin();
                    return Unit.INSTANCE;
                }
            };
            // mask 3: the first two arguments take their declared defaults
            PrivacyDialogHelper.showPrivacyDialog$default(privacyDialogHelper, null, false, retryAction, 3, null);
            return;
        }
        String token = selectedAccount.getToken();
        // The token path ignores whatever is typed in the input field.
        if (token != null && token.length() != 0) {
            LoginViewModel loginViewModel = viewModel;
            LoginPageType type = LoginPageType.HISTORY;
            String token2 = token;
            loginViewModel.loginByToken(token2, type);
            return;
        }
        LoginViewModel loginViewModel2 = viewModel;
        String account = selectedAccount.getAccount();
        CharSequence text = binding.input.getText();
        // Sends the account name and the raw input text.
        loginViewModel2.loginByPassword(account, text.toString(), LoginPageType.HISTORY);
    }

    /**
     * Passes this fragment as the popup's listener and keeps the returned popup so removeAccount
     * can dismiss it.
     */
    private static final void showAccountDropdown(LoginHistoryFragment this$0, View view) {
        LoginSwitcher loginSwitcher = LoginSwitcher.INSTANCE;

        Context requireContext = this$0.requireContext();

        ConstraintLayout accountContainer = this$0.binding.accountContainer;

        ImageView expandView = this$0.binding.expand;

        this$0.accountPopup = loginSwitcher.showAccountPopup(requireContext, accountContainer, expandView, this$0.accountList, this$0);
    }

    private static final void onPasswordToggleClick(LoginHistoryFragment this$0, View view) {
        this$0.togglePasswordVisibility();
    }

    private static final void onLoginButtonClick(LoginHistoryFragment this$0, View view) {
        // FastClickChecker is a separate gate from the ViewClickGuard check inside performLogin;
        // both must pass.
        if (FastClickChecker.isFastDoubleClick()) {
            return;
        }
        this$0.performLogin();
    }

    private static final void openAccountHelp(LoginHistoryFragment this$0, View view) {
        AppIntents.openHelpPage(this$0.getContext());
    }

    private static final void logOpenActivities(View view) {
        for (Activity activity : ActivityStack.INSTANCE.getActivities(App.Companion.getInstance())) {
            LogUtils.logInfo(activity.getLocalClassName());
        }
    }

    /**
     * A checked image means plain text; unchecked masks the password. The cursor is then placed at
     * the end of the current text.
     */
    private final void togglePasswordVisibility() {
        binding.checkableImage.setChecked(!binding.checkableImage.isChecked());
        if (binding.checkableImage.isChecked()) {
            binding.input.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        } else {
            binding.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        EditText editText = binding.input;
        editText.setSelection(binding.input.length());
    }

    /**
     * The button's tag holds the hint message and its checked state marks readiness. For example,
     * with no token, "abc" (length 3) sets the minimum-length message and unchecks it, while
     * "abcdef" clears the tag and checks it. Any non-empty token always checks it.
     */
    private final void validatePassword() {
        CharSequence token = selectedAccount.getToken();
        if (token == null || token.length() == 0) {
            Editable text = binding.input.getText();
            if (text == null || text.length() == 0) {
                binding.postButton.setTag("请输入密码");
                binding.postButton.setChecked(false);
            } else {
                if (text.length() < 6) {
                    binding.postButton.setTag("密码长度至少6位");
                    binding.postButton.setChecked(false);
                } else {
                    binding.postButton.setTag(null);
                    binding.postButton.setChecked(true);
                }
            }
        } else {
            binding.postButton.setTag(null);
            binding.postButton.setChecked(true);
        }
    }

}
