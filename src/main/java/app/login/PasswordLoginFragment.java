/*
 * Password login screen. It inflates the form, keeps the login button's checked state and hint in
 * step with the two text fields, and sends the username and password to the LoginViewModel when
 * the user taps login. A login is only sent once the privacy box is ticked. Otherwise the privacy
 * dialog is shown, and on agreement it ticks the box and retries. The login result comes back
 * through live data observed since onCreate, and one specific error code sends the user to the
 * registration page.
 */
package app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.verify.LoginPageType;
import app.account.verify.LoginSwitcher;
import app.account.verify.LoginViewModel;
import app.account.verify.PrivacyDialogHelper;

import app.binding.EditFormBinding;

import app.data.RequestStatus;
import app.resource.Resource;

import app.model.Login;
import app.model.NetworkError;

import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.FastClickChecker;
import app.util2.PasswordUtils;
import app.util2.ViewClickGuard;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tracking.TrackingBase;

public final class PasswordLoginFragment extends TrackingBase {
    /**
     * Obtained in onCreate and scoped to this fragment. login() sends the request through it, and
     * onCreate observes its result.
     */
    private LoginViewModel viewModel;
    /**
     * Set in createLayoutView. Every method that touches the form throws if it is still null.
     */
    private EditFormBinding binding;

    @NotNull
    @Override
    protected View createLayoutView(@Nullable ViewGroup parent) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the caller decides where the returned
        // root goes. The cast requires the layout's binding class to be an EditFormBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login_password, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, …in_password, null, false)");
        this.binding = (EditFormBinding) inflated;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) ties the view model to this fragment rather than the activity,
        // so it is kept across configuration changes but not shared with other screens.
        ViewModel model = (new ViewModelProvider(this)).get(LoginViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…ginViewModel::class.java)");
        viewModel = (LoginViewModel) model;
        final LoginViewModel vModel = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        // Receives each login Resource. Only the SUCCESS and ERROR statuses are acted on; any
        // other status is ignored.
        final class LoginResultObserver extends Lambda implements Function1 {
            LoginResultObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                this.handleLoginResult((Resource) o);
                return Unit.INSTANCE;
            }

            public final void handleLoginResult(@NotNull Resource<Login> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.status == RequestStatus.SUCCESS) {
                    // On success, this fragment does nothing further beyond this switcher call.
                    LoginSwitcher.instance.doNothing();
                } else if (it.status == RequestStatus.ERROR) {
                    NetworkError error = it.error;
                    // Only error code 4000408 leads anywhere. Every other error, and a null error,
                    // leaves the screen as it is.
                    if (error != null && error.getCode() == 4000408) {

                        EditFormBinding binding = PasswordLoginFragment.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        }

                        String username = binding.usernameInput.getText().toString();

                        Pattern pattern = PasswordUtils.pattern;
                        boolean phoneValid = pattern.matcher(username).matches();
                        // The typed username is forwarded to the registration page only when it
                        // matches PasswordUtils.pattern. Otherwise the page opens with an empty
                        // string, so an account name that fails the pattern is not carried over.
                        username = phoneValid ? username : "";
                        AppIntents.openRegisterPage(getContext(), username);
                    }
                }
            }
        }
        // Observed with the fragment itself as lifecycle owner, registered once each time the
        // fragment is created.
        CommonExtensionsKt.observeNonNull(vModel.getLoginResult(), this, new LoginResultObserver());
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LoginSwitcher switcher = LoginSwitcher.instance;
        EditFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        LinearLayout privacyContainer = binding.privacyContainer;
        Intrinsics.checkNotNullExpressionValue(privacyContainer, "mBinding.privacyContainer");
        TextView privacyHint = binding.privacyHint;
        Intrinsics.checkNotNullExpressionValue(privacyHint, "mBinding.privacyHint");
        CheckBox privacyCheck = binding.privacyCheck;
        Intrinsics.checkNotNullExpressionValue(privacyCheck, "mBinding.privacyCheck");
        // The privacy container, hint and checkbox are handed to the shared switcher to set up the
        // agreement hint. login() later reads the same checkbox.
        switcher.setupPrivacyHint(privacyContainer, privacyHint, privacyCheck);
        FragmentActivity activity = getActivity();
        LinearLayout switchLoginContainer = binding.pieceSwitchLogin.switchLoginContainer;


        Intrinsics.checkNotNullExpressionValue(switchLoginContainer, "mBinding.pieceSwitchLogin.switchLoginContainer");
        // Builds the links to the other login methods and marks this page as the PASSWORD type.
        // The remaining parameter is left at its default.
        LoginSwitcher.setupSwitchLoginViews$default(switcher, activity, switchLoginContainer, LoginPageType.PASSWORD, null, 8, null);
        final EditText usernameET = binding.usernameInput;
        Intrinsics.checkNotNullExpressionValue(usernameET, "mBinding.usernameInput");
        // Every username edit re-evaluates two things: the clear icon, which depends on the
        // username, and the login button, which depends on both fields.
        final class UsernameChangedAction extends Lambda implements Function4 {
            UsernameChangedAction() {
                super(4);
            }

            @Override
            public Object invoke(Object o, Object o2, Object o3, Object o4) {
                this.handleUsernameChanged((CharSequence) o, ((Number) o2).intValue(), ((Number) o3).intValue(), ((Number) o4).intValue());
                return Unit.INSTANCE;
            }

            public final void handleUsernameChanged(@Nullable CharSequence c, int start, int before, int count) {
                updateClearButton();
                updateLoginButton();
            }
        }
        CommonExtensionsKt.addTextChangedAction(usernameET, new UsernameChangedAction());
        final EditText passwordET = binding.passwordInput;
        Intrinsics.checkNotNullExpressionValue(passwordET, "mBinding.passwordInput");
        // Password edits only affect the login button, since the clear icon looks at the username
        // alone.
        final class PasswordChangedAction extends Lambda implements Function4 {
            PasswordChangedAction() {
                super(4);
            }

            @Override
            public Object invoke(Object o, Object o2, Object o3, Object o4) {
                this.handlePasswordChanged((CharSequence) o, ((Number) o2).intValue(), ((Number) o3).intValue(), ((Number) o4).intValue());
                return Unit.INSTANCE;
            }

            public final void handlePasswordChanged(@Nullable CharSequence c, int start, int before, int count) {
                updateLoginButton();
            }
        }
        CommonExtensionsKt.addTextChangedAction(passwordET, new PasswordChangedAction());
        final PasswordLoginFragment fragment = this;
        // Focus changes also refresh the clear icon, because it is shown only while the username
        // field is focused.
        usernameET.setOnFocusChangeListener((view1, hasFocus) -> onUsernameFocusChange(fragment, view1, hasFocus));
        binding.postButton.setOnClickListener(view1 -> onLoginClick(fragment, view1));
        binding.ivIcon.setOnClickListener(view1 -> onClearUsernameClick(fragment, view1));
        binding.tvTitle.setOnClickListener(view1 -> onHelpClick(fragment, view1));
        binding.tvSubtitle.setOnClickListener(view1 -> onCustomerServiceClick(fragment, view1));
        binding.ivCheck.setOnClickListener(view1 -> onPasswordVisibilityClick(fragment, view1));
        // Run once after wiring, so the button shows the empty-username state before any typing.
        updateLoginButton();
    }

    private static final void onUsernameFocusChange(final @NotNull PasswordLoginFragment fragment, View v, boolean hasFocus) {
        fragment.updateClearButton();
    }

    private static final void onLoginClick(final @NotNull PasswordLoginFragment fragment, View it) {
        // First of two double-tap filters; login() applies ViewClickGuard to the button as a
        // second one.
        if (FastClickChecker.isFastDoubleClick()) {
            return;
        }
        fragment.login();
    }

    private static final void onClearUsernameClick(final @NotNull PasswordLoginFragment fragment, View it) {
        EditFormBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Clearing the text counts as an edit, so the username text action refreshes the icon and
        // the button.
        binding.usernameInput.setText("");
    }

    private static final void onHelpClick(final @NotNull PasswordLoginFragment fragment, View it) {
        AppIntents.openHelpPage(fragment.requireContext());
    }

    private static final void onCustomerServiceClick(final @NotNull PasswordLoginFragment fragment, View it) {
        AppIntents.openCustomerService(fragment.getContext());
    }

    private static final void onPasswordVisibilityClick(final @NotNull PasswordLoginFragment fragment, View it) {
        fragment.togglePasswordVisibility();
    }

    /**
     * Shows the clear icon only when the username is non-empty and the field has focus. Every
     * other case, including null text, hides it with GONE.
     */
    private final void updateClearButton() {
        EditFormBinding bd = this.binding;
        if (bd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        CharSequence text = bd.usernameInput.getText();
        // The ternary yields 0 for non-empty text, so this branch is entered only when there is
        // something to clear.
        if ((text == null || text.length() == 0 ? 1 : 0) == 0) {

            if (bd.usernameInput.hasFocus()) {

                bd.ivIcon.setVisibility(View.VISIBLE);
                return;
            }
        }
        bd.ivIcon.setVisibility(View.GONE);
    }


    /**
     * Flips the eye checkbox first, then picks the transformation from its new state: checked
     * shows the password as plain text, unchecked masks it.
     */
    private final void togglePasswordVisibility() {
        EditFormBinding bd = this.binding;
        if (bd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        bd.ivCheck.setChecked(!bd.ivCheck.isChecked());
        if (bd.ivCheck.isChecked()) {
            bd.passwordInput.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        } else {
            bd.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        EditText passwordInput = bd.passwordInput;
        // keep the cursor at the end after switching the transformation
        passwordInput.setSelection(bd.passwordInput.length());
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty username, username under 6
     * characters, empty password, password under 6 characters. Each failure stores a hint text in
     * the button's tag and unchecks the button. Only when all four pass is the tag cleared and the
     * button checked. For example, username "abc12" (5 characters) stops at the second check
     * whatever the password is, while "abc123" with "secret" passes.
     */
    private final void updateLoginButton() {
        EditFormBinding bd = this.binding;
        if (bd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        String username = bd.usernameInput.getText().toString();
        if (TextUtils.isEmpty(username)) {
            bd.postButton.setTag("请输入乐玩账号或手机号");
            bd.postButton.setChecked(false);
        } else if (username.length() < 6) {
            bd.postButton.setTag("请输入完整的乐玩账号或手机号");
            bd.postButton.setChecked(false);
        } else {
            String password = bd.passwordInput.getText().toString();
            if (TextUtils.isEmpty(password)) {
                bd.postButton.setTag("请输入密码");
                bd.postButton.setChecked(false);
            } else if (password.length() < 6) {
                bd.postButton.setTag("密码长度至少6位");
                bd.postButton.setChecked(false);
            } else {
                bd.postButton.setTag(null);
                bd.postButton.setChecked(true);
            }
        }

    }

    /**
     * Reached from the login button and again from the privacy dialog's agree action. It drops
     * rapid repeat taps on the button, then either asks for privacy consent or sends the
     * credentials. The result arrives later through the observer set up in onCreate.
     */
    private final void login() {
        ViewClickGuard guard = ViewClickGuard.instance;
        EditFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        CheckedTextView postButton = binding.postButton;
        Intrinsics.checkNotNullExpressionValue(postButton, "mBinding.postButton");
        if (guard.isFastClick(postButton)) {
            return;
        }
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        CheckBox privacyCheck = binding.privacyCheck;
        if (!privacyCheck.isChecked()) {
            // Run when the user agrees in the dialog. It ticks the privacy box first, so the
            // nested login() call takes the send branch instead of showing the dialog again.
            final class AgreeAndLoginAction extends Lambda implements Function0 {
                AgreeAndLoginAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.agreeAndLogin();
                    return Unit.INSTANCE;
                }

                public final void agreeAndLogin() {
                    EditFormBinding binding = PasswordLoginFragment.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    }
                    binding.privacyCheck.setChecked(true);
                    login();
                }
            }
            // Only the agree callback is supplied; the first two parameters are left at their
            // defaults.
            PrivacyDialogHelper.showPrivacyDialog$default(PrivacyDialogHelper.instance, null, false, new AgreeAndLoginAction(), 3, null);
        } else {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            // The username and password are read exactly as typed, with no trimming, and passed
            // along with the PASSWORD page type.
            String username = binding.usernameInput.getText().toString();
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            String password = binding.passwordInput.getText().toString();
            LoginViewModel loginViewModel = this.viewModel;
            if (loginViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            }
            loginViewModel.loginByPassword(username, password, LoginPageType.PASSWORD);
        }

    }

}
