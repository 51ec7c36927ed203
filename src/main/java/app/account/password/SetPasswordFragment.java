/*
 * Runs the final step of password recovery, where the user retypes the new password chosen in an
 * earlier step and submits it. newInstance packs the phone, service token and password into
 * arguments, and onCreate reads them back, replacing a missing token or password with an empty
 * string. Each edit runs validatePassword, which sets the post button's tag and checked state. A
 * tap sends the token, the stored password and the retyped text to
 * FindPasswordViewModel.resetPassword. When that view model's phone live data emits, the fragment
 * logs in through LoginViewModel. The login result either finishes the activity with RESULT_OK or,
 * on error code 4000408, opens the account dialog.
 */
package app.account.password;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.account.verify.LoginPageType;
import app.account.verify.LoginViewModel;
import app.base.BackPressHandler;
import app.base.LoadingFragment;
import app.binding.SearchBarBinding;
import app.download.action.AlphanumericKeyListener;
import app.model.Login;
import app.model.NetworkError;
import app.data.RequestStatus;
import app.resource.Resource;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.FastClickChecker;
import app.util2.ViewClickGuard;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CheckableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetPasswordFragment extends LoadingFragment implements BackPressHandler {
    /**
     * Holds the factory; it is created through its marker constructor with null.
     */
    public static final Companion Companion = new Companion(null);
    private SearchBarBinding binding;
    private FindPasswordViewModel viewModel;
    private LoginViewModel loginViewModel;
    /**
     * Filled from the arguments in onCreate and never null afterwards; the empty initial value
     * covers the time before onCreate.
     */
    private String serviceToken = "";
    /**
     * The password from the earlier step. validatePassword compares the retyped text against it,
     * and the login uses it rather than the retyped text.
     */
    private String password = "";

    /**
     * Post button handler: it returns early on a fast double click or when
     * ViewClickGuard.isDebounced reports the button. Otherwise it sends the service token, the
     * stored password and the current retyped text to resetPassword. Nothing comes back here; any
     * follow-up in this fragment happens only in the observers registered in onCreate.
     */
    private static final void onPostClick(SetPasswordFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (FastClickChecker.isFastDoubleClick()) {
            return;
        }
        ViewClickGuard viewClickGuard = ViewClickGuard.INSTANCE;
        SearchBarBinding searchBarBinding = fragment.binding;
        if (searchBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        CheckedTextView checkedTextView = searchBarBinding.checkedText;
        Intrinsics.checkNotNullExpressionValue(checkedTextView, "mBinding.postButton");
        if (viewClickGuard.isDebounced(checkedTextView)) {
            return;
        }
        FindPasswordViewModel findPasswordViewModel = fragment.viewModel;
        if (findPasswordViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        String serviceToken = fragment.serviceToken;
        String password = fragment.password;
        SearchBarBinding searchBarBinding2 = fragment.binding;
        if (searchBarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        findPasswordViewModel.resetPassword(serviceToken, password, searchBarBinding2.editText.getText().toString());
    }

    /**
     * Delegates to togglePasswordVisibility for the eye icon's click listener.
     */
    private static final void onVisibilityToggleClick(SetPasswordFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.togglePasswordVisibility();
    }

    // Checks the repeated password against the one from the previous step and updates the post button
    private final void validatePassword() {
        SearchBarBinding searchBarBinding1 = binding;
        if (searchBarBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        String password = searchBarBinding1.editText.getText().toString();

        // The rules run in a fixed order and the first failure wins, each writing its message into
        // the button's tag and unchecking it: empty input, fewer than 6 characters, then a
        // mismatch. With abc123 stored, typing abc12 stops at the length rule, abc124 at the
        // mismatch rule, and abc123 passes.
        if (TextUtils.isEmpty(password)) {
            SearchBarBinding searchBarBinding2 = binding;
            if (searchBarBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            searchBarBinding2.checkedText.setTag("请再次输入密码");
            SearchBarBinding searchBarBinding3 = binding;
            if (searchBarBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            searchBarBinding3.checkedText.setChecked(false);

            return;
        }
        if (password.length() < 6) {
            SearchBarBinding searchBarBinding4 = binding;
            if (searchBarBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            searchBarBinding4.checkedText.setTag("再次输入的密码长度至少6位");
            SearchBarBinding searchBarBinding5 = binding;
            if (searchBarBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            searchBarBinding5.checkedText.setChecked(false);
            return;
        }
        // Intrinsics.areEqual compares with equals, so every character and its case must match. If
        // the stored password is empty, any input that passes the length rule fails here and the
        // button stays unchecked.
        if (!Intrinsics.areEqual(password, this.password)) {
            SearchBarBinding searchBarBinding6 = binding;
            if (searchBarBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            searchBarBinding6.checkedText.setTag("两次输入密码不一致");
            SearchBarBinding searchBarBinding7 = binding;
            if (searchBarBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            searchBarBinding7.checkedText.setChecked(false);
            return;
        }
        SearchBarBinding searchBarBinding8 = binding;
        if (searchBarBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // A null tag together with checked true marks the valid state; every failing branch above
        // leaves a non-null message in the tag.
        searchBarBinding8.checkedText.setTag(null);
        SearchBarBinding searchBarBinding9 = binding;
        if (searchBarBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        searchBarBinding9.checkedText.setChecked(true);

    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        View findViewById;
        // Inflates the step-four layout without a parent and with attachToRoot false; the
        // container argument is ignored.
        ViewDataBinding viewDataBindingE = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_find_password_step_four, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingE, "inflate(\n            lay…          false\n        )");
        SearchBarBinding searchBarBinding = (SearchBarBinding) viewDataBindingE;
        binding = searchBarBinding;
        if (searchBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        findViewById = searchBarBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(findViewById, "mBinding.root");
        return findViewById;
    }

    @Override
    public boolean onBackPressed() {
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The phone is kept only in this local and captured by the observers below; no field
        // stores it.
        String fromArguments = arguments != null ? arguments.getString("phone") : null;
        Bundle arguments1 = getArguments();
        this.serviceToken = arguments1 != null ? arguments1.getString("serviceToken") : null;
        Bundle arguments2 = getArguments();
        this.password = arguments2 != null ? arguments2.getString("password") : null;
        // Bundle.getString gives null for a missing key, and missing arguments give null here too,
        // so the token and password fall back to empty strings. The phone has no such fallback and
        // is checked inside the phone observer instead.
        if (this.serviceToken == null) {
            this.serviceToken = "";
        }
        if (this.password == null) {
            this.password = "";
        }
        // Both view models in this method are scoped to this fragment through
        // ViewModelProvider(this).
        viewModel = new ViewModelProvider(this).get(FindPasswordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ordViewModel::class.java)");
        FindPasswordViewModel findPasswordViewModel = viewModel;
        if (findPasswordViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        final String phone = fromArguments;
        final class PhoneObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onChanged((String) o);
                return Unit.INSTANCE;
            }

            /**
             * The emitted string is not used; only the captured argument phone decides what
             * happens. A null or empty phone is logged and the whole activity is finished. A
             * present phone starts a password login with the stored password and
             * LoginPageType.PASSWORD.
             */
            public final void onChanged(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                boolean phoneMissing = true;
                if (phone != null) {
                    CharSequence charSequencePhone = phone;
                    if (charSequencePhone.length() != 0) {
                        phoneMissing = false;
                    }
                }
                if (phoneMissing) {
                    CommonExtensionsKt.logError$default("phone is null in FindPasswordStepFourFragment", false, 2, null);
                    Activity activity = SetPasswordFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                // The field is read when the observer runs, not when it is registered, so it sees
                // the instance assigned a few lines below in onCreate.
                LoginViewModel mLoginViewModel = SetPasswordFragment.this.loginViewModel;
                if (mLoginViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLoginViewModel");
                }
                mLoginViewModel.loginByPassword(phone, SetPasswordFragment.this.password, LoginPageType.PASSWORD);
            }

            PhoneObserver() {
                super(1);
            }
        }
        CommonExtensionsKt.observeNonNull(findPasswordViewModel.getPhoneLiveData(), this, new PhoneObserver());
        this.loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        Intrinsics.checkNotNullExpressionValue(this.loginViewModel, "ViewModelProvider(this).…ginViewModel::class.java)");
        LoginViewModel mLoginViewModel = this.loginViewModel;
        if (mLoginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginViewModel");
        }
        final class LoginResultObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onChanged((Resource) o);
                return Unit.INSTANCE;
            }

            /**
             * Only SUCCESS and ERROR are acted on; any other status leaves the screen unchanged.
             */
            public final void onChanged(Resource<Login> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                boolean showAccountDialog = false;
                if (it.status == RequestStatus.SUCCESS) {
                    Activity activity = SetPasswordFragment.this.getActivity();
                    if (activity != null) {
                        // RESULT_OK is set before finish so the activity's caller receives it.
                        // Each activity call is null-guarded because getActivity returns null when
                        // the fragment is not attached.
                        activity.setResult(Activity.RESULT_OK);
                    }
                    Activity activity2 = SetPasswordFragment.this.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                } else if (it.status == RequestStatus.ERROR) {
                    NetworkError networkError = it.error;
                    // Only error code 4000408 opens the account dialog, with the argument phone;
                    // any other error, or a null error object, does nothing here.
                    if (networkError != null && networkError.getCode() == 4000408) {
                        showAccountDialog = true;
                    }
                    if (showAccountDialog) {
                        AppIntents.openAccountDialog(SetPasswordFragment.this.getContext(), phone);
                    }
                }
            }

            LoginResultObserver() {
                super(1);
            }
        }
        CommonExtensionsKt.observeNonNull(mLoginViewModel.getLoginResult(), this, new LoginResultObserver());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        SearchBarBinding searchBarBinding = binding;
        if (searchBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Gives the retyped-password field focus as soon as the view exists.
        searchBarBinding.editText.requestFocus();
        SearchBarBinding searchBarBinding1 = binding;
        if (searchBarBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        SetPasswordFragment fragment = this;
        searchBarBinding1.checkedText.setOnClickListener(it -> onPostClick(fragment, it));
        SearchBarBinding searchBarBinding2 = binding;
        if (searchBarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        searchBarBinding2.checkableIcon.setOnClickListener(it -> onVisibilityToggleClick(fragment, it));
        SearchBarBinding searchBarBinding3 = binding;
        if (searchBarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        EditText editText = searchBarBinding3.editText;
        Intrinsics.checkNotNullExpressionValue(editText, "mBinding.input");
        // Arity-4 function object for addTextChangedAction; it ignores its arguments and
        // revalidates from the field's current text.
        final class PasswordTextChangedAction extends Lambda implements Function4 {
            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                afterTextChanged((CharSequence) o, ((Number) o1).intValue(), ((Number) o2).intValue(), ((Number) o3).intValue());
                return Unit.INSTANCE;
            }

            public final void afterTextChanged(CharSequence s, int start, int before, int count) {
                SetPasswordFragment.this.validatePassword();
            }

            PasswordTextChangedAction() {
                super(4);
            }
        }
        CommonExtensionsKt.addTextChangedAction(editText, new PasswordTextChangedAction());
        // Runs validation once at setup so the button's tag and checked state match the field's
        // text; an empty field starts unchecked with the empty-input message.
        validatePassword();
    }

    /**
     * Flips the eye icon and picks the display from its new state: checked shows plain single-line
     * text, unchecked masks it with PasswordTransformationMethod.
     */
    private final void togglePasswordVisibility() {
        SearchBarBinding searchBarBinding1 = binding;
        if (searchBarBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        CheckableImageView checkableIcon = searchBarBinding1.checkableIcon;
        SearchBarBinding searchBarBinding2 = binding;
        if (searchBarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        checkableIcon.setChecked(!searchBarBinding2.checkableIcon.isChecked());
        SearchBarBinding searchBarBinding3 = binding;
        if (searchBarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        if (searchBarBinding3.checkableIcon.isChecked()) {
            SearchBarBinding searchBarBinding4 = binding;
            if (searchBarBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            searchBarBinding4.editText.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        } else {
            SearchBarBinding searchBarBinding5 = binding;
            if (searchBarBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            searchBarBinding5.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        SearchBarBinding searchBarBinding = binding;
        if (searchBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Sets AlphanumericKeyListener on the field after the transformation change, so it is the
        // listener for further typing.
        searchBarBinding.editText.setKeyListener(new AlphanumericKeyListener());
        SearchBarBinding searchBarBinding6 = binding;
        if (searchBarBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        EditText editText = searchBarBinding6.editText;
        SearchBarBinding searchBarBinding7 = binding;
        if (searchBarBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Moves the cursor to the end of the text, for example to position 8 for an 8-character
        // password.
        editText.setSelection(searchBarBinding7.editText.length());
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Each parameter is null-checked, so a null argument throws before any fragment is
         * created. The bundle keys must match the ones onCreate reads: serviceToken, password and
         * phone.
         */
        public final SetPasswordFragment newInstance(String phone, String serviceToken, String password) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
            Intrinsics.checkNotNullParameter(password, "password");
            SetPasswordFragment fragment = new SetPasswordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("serviceToken", serviceToken);
            bundle.putString("password", password);
            bundle.putString("phone", phone);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Synthetic constructor used by the static Companion field initializer, which passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
