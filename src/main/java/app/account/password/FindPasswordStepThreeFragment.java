/*
 * Third step of password recovery: the user types a new password, and the submit button leads to
 * the set-password screen. The phone comes from the fragment arguments once, when the view is
 * created. The service token is read again on each submit. Every edit re-runs validatePassword,
 * which stores a tag and checked state on the submit button. On submit, the phone, token and typed
 * password go to a SetPasswordFragment, which is shown through the container fragment registered
 * under "TOOLBAR_FRAGMENT_TAG" in the activity's fragment manager.
 */
package app.account.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.BackPressHandler;
import app.base.LoadingFragment;
import app.binding.FragmentFindPasswordStepThreeBinding;
import app.download.action.AlphanumericKeyListener;
import app.util2.CommonExtensionsKt;
import app.util2.FastClickChecker;
import app.util2.ViewClickGuard;

import com.gh.zqzs.view.password.FindPasswordContainerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FindPasswordStepThreeFragment extends LoadingFragment implements BackPressHandler {

    public static final Companion Companion = new Companion(null);

    /**
     * Set in createLayoutView and used by every later view callback, so nothing may touch it
     * before the layout has been inflated.
     */
    private FragmentFindPasswordStepThreeBinding mBinding;

    @Override
    protected View createLayoutView(ViewGroup container) {
        ViewDataBinding vBinding = DataBindingUtil.inflate(getLayoutInflater(),
                com.beieryouxi.zqyxh.mcff4.R.layout.fragment_find_password_step_three, null, false);
        // Kotlin's runtime check throws at once if inflation returned null, so the cast below
        // never sees null.
        Intrinsics.checkNotNullExpressionValue(vBinding, "inflate(\n            lay…          false\n        )");
        mBinding = (FragmentFindPasswordStepThreeBinding) vBinding;
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // A missing bundle or a missing "phone" key both become an empty string, so the click
        // handler always passes a non-null phone on.
        String phone = arguments != null ? arguments.getString("phone") : null;
        if (phone == null) {
            phone = "";
        }
        final String capturedPhone = phone;

        mBinding.input.requestFocus();
        mBinding.postButton.setOnClickListener((view1) -> {
            // Two guards run in order: a quick repeat tap is dropped first. Then the button,
            // carrying the tag and checked state set by validatePassword, is handed to
            // ViewClickGuard, which can stop the submit.
            if (FastClickChecker.isFastDoubleClick()) {
                return;
            }
            if (ViewClickGuard.INSTANCE.shouldIntercept(mBinding.postButton)) {
                return;
            }
            String newPassword = mBinding.input.getText().toString();
            Bundle arguments2 = this.getArguments();
            // The token is read at click time rather than captured. As with the phone, a missing
            // value becomes an empty string.
            String serviceToken = arguments2 != null ? arguments2.getString("serviceToken") : null;
            if (serviceToken == null) {
                serviceToken = "";
            }
            SetPasswordFragment fragment = SetPasswordFragment.Companion.newInstance(capturedPhone, serviceToken, newPassword);
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Fragment toolbarFragment = activity.getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
                // If the activity is gone, or the tagged fragment is missing or of another type,
                // the click does nothing and the created fragment is dropped.
                FindPasswordContainerFragment containerFragment = toolbarFragment instanceof FindPasswordContainerFragment ? (FindPasswordContainerFragment) toolbarFragment : null;
                if (containerFragment != null) {
                    containerFragment.showFragment(fragment);
                }
            }

        });
        mBinding.visibilityToggle.setOnClickListener((view1) -> {
            this.togglePasswordVisibility();
        });
        // A four-argument text-change callback that ignores its arguments and only re-runs
        // validation after each edit.
        final class InputTextWatcher extends Lambda implements Function4 {
            @Override
            public Object invoke(Object sequence, Object start, Object before, Object count) {
                onTextChanged((CharSequence) sequence, ((Number) start).intValue(), ((Number) before).intValue(), ((Number) count).intValue());
                return Unit.INSTANCE;
            }

            public final void onTextChanged(CharSequence s, int position, int before, int length) {
                FindPasswordStepThreeFragment.this.validatePassword();
            }

            InputTextWatcher() {
                super(4);
            }
        }
        CommonExtensionsKt.addTextChangedAction(mBinding.input, new InputTextWatcher());
        // Runs once up front so the button already reflects the initial, usually empty, input
        // before the first edit.
        validatePassword();
    }

    @Override
    public boolean onBackPressed() {
        // Pops the parent's back stack and returns true, which reports the back press as handled.
        getParentFragmentManager().popBackStack();
        return true;
    }

    /**
     * 切换密码可见状态。
     */
    private final void togglePasswordVisibility() {
        // The checked state is flipped here by hand, and the field's display mode is then chosen
        // from the new value.
        mBinding.visibilityToggle.setChecked(!mBinding.visibilityToggle.isChecked());
        if (mBinding.visibilityToggle.isChecked()) {
            mBinding.input.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        } else {
            mBinding.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The key listener is reinstalled after every mode switch, so the field keeps using
        // AlphanumericKeyListener in both modes.
        mBinding.input.setKeyListener(new AlphanumericKeyListener());
        // 输入框光标移到最后
        mBinding.input.setSelection(mBinding.input.length());
    }

    /**
     * 校验密码输入是否满足提交条件。
     */
    private final void validatePassword() {
        String newPassword = mBinding.input.getText().toString();
        // Three outcomes, checked in order. Empty text sets the first message tag and unchecks the
        // button. One to five characters, say "abc12", set the length message and uncheck it. Six
        // or more, say "abc123", clear the tag and check it.
        if (TextUtils.isEmpty(newPassword)) {
            mBinding.postButton.setTag("\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801");
            mBinding.postButton.setChecked(false);
        } else if (newPassword.length() < 6) {
            mBinding.postButton.setTag("\u65b0\u5bc6\u7801\u957f\u5ea6\u81f3\u5c116\u4f4d");
            mBinding.postButton.setChecked(false);
        } else {
            mBinding.postButton.setTag(null);
            mBinding.postButton.setChecked(true);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both values are stored under the keys that onViewCreated and the click handler read
         * back. A null for either one fails Kotlin's parameter check before the fragment is built.
         */
        public final FindPasswordStepThreeFragment newInstance(String phone, String serviceToken) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
            FindPasswordStepThreeFragment fragment = new FindPasswordStepThreeFragment();
            Bundle args = new Bundle();
            args.putString("phone", phone);
            args.putString("serviceToken", serviceToken);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
