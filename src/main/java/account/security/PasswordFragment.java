/*
 * Collects the account password for deleting the account, marks the submit button checked only
 * when the input holds at least six characters, and sends the text through PasswordViewModel.
 * onCreate gets the view model and observes its password result. createLayoutView inflates the
 * binding, and onViewCreated then wires it to the eye toggle, a text-change callback and the
 * submit button. Every text change reruns validatePassword, which stores a hint in the button's
 * tag and sets its checked state. Any emitted result shows DeleteUserSuccessFragment through the
 * container fragment found by the toolbar tag.
 */
package account.security;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.LoadingFragment;
import app.binding.DeleteUserPasswordBinding;
import app.util2.CommonExtensionsKt;
import app.util2.FastClickChecker;
import app.util2.ViewClickGuard;

import com.gh.zqzs.common.widget.CheckableImageView;
import com.gh.zqzs.view.me.personalcenter.deleteuser.DeleteUserContainerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.BackPressHandler;

// 删除账号：输入密码
public final class PasswordFragment extends LoadingFragment implements BackPressHandler {

    /**
     * Single shared companion whose only job is newInstance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate; every later read checks it for null and throws an
     * uninitialized-property exception instead of continuing.
     */
    private PasswordViewModel viewModel;
    /**
     * Assigned in createLayoutView, so any view method called before inflation throws rather than
     * touching a null binding.
     */
    private DeleteUserPasswordBinding binding;

    /**
     * Inflates with the fragment's own layout inflater without attaching to parent, and returns
     * the binding root as this page's view.
     */
    @Override
    protected View createLayoutView(ViewGroup parent) {
        binding = DeleteUserPasswordBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    /**
     * Pops the parent fragment manager's back stack and returns true, reporting the press as
     * handled.
     */
    @Override
    public boolean onBackPressed() {
        getParentFragmentManager().popBackStack();
        return true;
    }

    /**
     * Registers the result observer once per fragment instance, with the fragment itself as
     * lifecycle owner rather than its view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes and is not shared with other fragments.
        ViewModel provider = new ViewModelProvider(this).get(PasswordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provider, "ViewModelProvider(this).\u2026ordViewModel::class.java)");
        PasswordViewModel passwordViewModel = (PasswordViewModel) provider;
        viewModel = passwordViewModel;
        if (passwordViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            passwordViewModel = null;
        }
        // The emitted string is never read; any emission leads to the success page.
        passwordViewModel.getPasswordResult().observe(this, str -> showDeleteResult(PasswordFragment.this, str));
    }

    /**
     * Shows the success page only if the fragment still has an activity and that activity's
     * fragment under "TOOLBAR_FRAGMENT_TAG" is a DeleteUserContainerFragment. In every other case
     * it returns quietly and the new success fragment is discarded.
     */
    private static final void showDeleteResult(PasswordFragment this$0, String str) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DeleteUserSuccessFragment newInstance = DeleteUserSuccessFragment.Companion.newInstance();
        FragmentActivity activity = this$0.getActivity();
        // getActivity is null once the fragment is detached, which makes the lookup null as well.
        Fragment fragment = activity == null ? null : activity.getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
        // A tagged fragment of any other type becomes null here, so the cast below cannot throw.
        if (!(fragment instanceof DeleteUserContainerFragment)) {
            fragment = null;
        }
        DeleteUserContainerFragment deleteUserContainerFragment = (DeleteUserContainerFragment) fragment;
        if (deleteUserContainerFragment == null) {
            return;
        }
        deleteUserContainerFragment.showFragment(newInstance);
    }

    /**
     * Wiring has to wait for the view, because the listeners and the first validation all go
     * through the binding created in createLayoutView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DeleteUserPasswordBinding deleteUserPasswordBinding = binding;
        DeleteUserPasswordBinding deleteUserPasswordBinding2 = null;
        if (deleteUserPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserPasswordBinding = null;
        }
        deleteUserPasswordBinding.eyeButton.setOnClickListener(v -> onEyeButtonClick(PasswordFragment.this, v));
        DeleteUserPasswordBinding deleteUserPasswordBinding3 = binding;
        if (deleteUserPasswordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserPasswordBinding3 = null;
        }
        EditText editText = deleteUserPasswordBinding3.input;
        Intrinsics.checkNotNullExpressionValue(editText, "mBinding.input");
        // On each text change, InputChangedCallback reruns validatePassword, so the button state
        // follows the current input.
        CommonExtensionsKt.addTextChangedAction(editText, new InputChangedCallback());
        DeleteUserPasswordBinding deleteUserPasswordBinding4 = binding;
        if (deleteUserPasswordBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            deleteUserPasswordBinding2 = deleteUserPasswordBinding4;
        }
        deleteUserPasswordBinding2.postButton.setOnClickListener(v -> onPostClick(PasswordFragment.this, v));
        // Validates whatever text the input holds at creation, so the button state is right before
        // the first keystroke. With empty input that means unchecked, with the
        // please-enter-password hint.
        validatePassword();
    }

    /**
     * The clicked view is ignored; the click only flips password visibility.
     */
    private static final void onEyeButtonClick(PasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.toggleVisibility();
    }

    /**
     * Submits the current text unless FastClickChecker flags this click as a rapid repeat or
     * ViewClickGuard reports the post button as blocked. This method does not check the length
     * itself.
     */
    private static final void onPostClick(PasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (FastClickChecker.isFastDoubleClick()) {
            return;
        }
        ViewClickGuard viewClickGuard = ViewClickGuard.INSTANCE;
        DeleteUserPasswordBinding deleteUserPasswordBinding = this$0.binding;
        DeleteUserPasswordBinding deleteUserPasswordBinding3 = null;
        if (deleteUserPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserPasswordBinding = null;
        }
        CheckedTextView checkedTextView = deleteUserPasswordBinding.postButton;
        Intrinsics.checkNotNullExpressionValue(checkedTextView, "mBinding.postButton");
        // Returns without submitting when ViewClickGuard reports the post button as blocked.
        if (viewClickGuard.isBlocked(checkedTextView)) {
            return;
        }
        PasswordViewModel passwordViewModel2 = this$0.viewModel;
        if (passwordViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            passwordViewModel2 = null;
        }
        DeleteUserPasswordBinding deleteUserPasswordBinding2 = this$0.binding;
        if (deleteUserPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            deleteUserPasswordBinding3 = deleteUserPasswordBinding2;
        }
        // Sends the Editable's text as typed, with no trimming.
        passwordViewModel2.submitPassword(deleteUserPasswordBinding3.input.getText().toString());
    }

    /**
     * Flips the eye button's checked state, then chooses the transformation from the new state.
     * Checked shows plain single-line text and unchecked masks it. The cursor is then moved to the
     * end, so with eight characters the selection is set to 8.
     */
    private final void toggleVisibility() {
        DeleteUserPasswordBinding deleteUserPasswordBinding = this.binding;
        DeleteUserPasswordBinding deleteUserPasswordBinding2 = null;
        if (deleteUserPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserPasswordBinding = null;
        }
        CheckableImageView checkableImageView = deleteUserPasswordBinding.eyeButton;
        DeleteUserPasswordBinding deleteUserPasswordBinding3 = this.binding;
        if (deleteUserPasswordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserPasswordBinding3 = null;
        }
        // The new state is the negation of the old one, so each tap alternates between shown and
        // masked.
        checkableImageView.setChecked(!deleteUserPasswordBinding3.eyeButton.isChecked());
        DeleteUserPasswordBinding deleteUserPasswordBinding4 = this.binding;
        if (deleteUserPasswordBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserPasswordBinding4 = null;
        }
        // Reads the state after the flip: checked means the password is now visible.
        if (deleteUserPasswordBinding4.eyeButton.isChecked()) {
            DeleteUserPasswordBinding deleteUserPasswordBinding5 = this.binding;
            if (deleteUserPasswordBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                deleteUserPasswordBinding5 = null;
            }
            deleteUserPasswordBinding5.input.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        } else {
            DeleteUserPasswordBinding deleteUserPasswordBinding6 = this.binding;
            if (deleteUserPasswordBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                deleteUserPasswordBinding6 = null;
            }
            deleteUserPasswordBinding6.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        DeleteUserPasswordBinding deleteUserPasswordBinding7 = this.binding;
        if (deleteUserPasswordBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserPasswordBinding7 = null;
        }
        EditText editText = deleteUserPasswordBinding7.input;
        DeleteUserPasswordBinding deleteUserPasswordBinding8 = this.binding;
        if (deleteUserPasswordBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            deleteUserPasswordBinding2 = deleteUserPasswordBinding8;
        }
        // Swapping the transformation can move the cursor, so it is put back after the last
        // character.
        editText.setSelection(deleteUserPasswordBinding2.input.length());
    }

    /**
     * Three cases. Empty text sets the enter-password hint and unchecks the button. Text shorter
     * than 6 characters, for example "abc" with length 3, sets the at-least-6 hint and unchecks.
     * Otherwise, for example "abcdef" with length 6, the tag is cleared to null and the button is
     * checked.
     */
    private final void validatePassword() {
        DeleteUserPasswordBinding deleteUserPasswordBinding = this.binding;
        DeleteUserPasswordBinding deleteUserPasswordBinding2 = null;
        if (deleteUserPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserPasswordBinding = null;
        }
        String password = deleteUserPasswordBinding.input.getText().toString();
        // TextUtils.isEmpty is true for a zero-length string, so this branch catches cleared input
        // before the length test.
        if (TextUtils.isEmpty(password)) {
            DeleteUserPasswordBinding deleteUserPasswordBinding3 = this.binding;
            if (deleteUserPasswordBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                deleteUserPasswordBinding3 = null;
            }
            // The tag holds the message for the current failure; valid input resets it to null.
            deleteUserPasswordBinding3.postButton.setTag("请输入密码");
            DeleteUserPasswordBinding deleteUserPasswordBinding4 = this.binding;
            if (deleteUserPasswordBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                deleteUserPasswordBinding2 = deleteUserPasswordBinding4;
            }
            deleteUserPasswordBinding2.postButton.setChecked(false);
        } else if (password.length() < 6) {
            DeleteUserPasswordBinding deleteUserPasswordBinding5 = this.binding;
            if (deleteUserPasswordBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                deleteUserPasswordBinding5 = null;
            }
            deleteUserPasswordBinding5.postButton.setTag("密码长度至少6位");
            DeleteUserPasswordBinding deleteUserPasswordBinding6 = this.binding;
            if (deleteUserPasswordBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                deleteUserPasswordBinding2 = deleteUserPasswordBinding6;
            }
            deleteUserPasswordBinding2.postButton.setChecked(false);
        } else {
            DeleteUserPasswordBinding deleteUserPasswordBinding7 = this.binding;
            if (deleteUserPasswordBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                deleteUserPasswordBinding7 = null;
            }
            deleteUserPasswordBinding7.postButton.setTag(null);
            DeleteUserPasswordBinding deleteUserPasswordBinding8 = this.binding;
            if (deleteUserPasswordBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                deleteUserPasswordBinding2 = deleteUserPasswordBinding8;
            }
            deleteUserPasswordBinding2.postButton.setChecked(true);
        }
    }

    /**
     * newInstance builds the fragment with no arguments bundle.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the static Companion field is created through it
         * with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PasswordFragment newInstance() {
            return new PasswordFragment();
        }
    }

    // 输入内容变化时重新校验密码
    final class InputChangedCallback extends Lambda implements Function4 {
        /**
         * Arity 4 matches the four values a text-change callback receives.
         */
        InputChangedCallback() {
            super(4);
        }

        /**
         * Unboxes the generic arguments: the text as CharSequence, and the three positions as
         * Number converted to int. It then returns Unit.
         */
        @Override
        public Object invoke(Object s, Object start, Object before, Object count) {
            invoke((CharSequence) s, ((Number) start).intValue(), ((Number) before).intValue(), ((Number) count).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Ignores all four values and revalidates the whole current text, so the positions do not
         * matter.
         */
        public final void invoke(CharSequence s, int start, int before, int count) {
            PasswordFragment.this.validatePassword();
        }
    }
}
