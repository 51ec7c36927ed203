/*
 * Runs the first step of phone-code login: the user enters a phone number, accepts the privacy
 * terms and asks for an SMS code. A post tap passes a double-click filter and ViewClickGuard, then
 * submitCode either sends the code through VerifyCodeViewModel or opens the privacy dialog, whose
 * acceptance ticks the box and retries. When the ViewModel's token LiveData gets a value, the
 * observer set in onCreate pushes a LoginCodeConfirmFragment with that phone and token into the
 * parent LoginContainerFragment. A text watcher keeps the clear button and the post button's state
 * in step with the input.
 */
package login.code;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.verify.LoginPageType;
import app.account.verify.LoginSwitcher;
import app.account.verify.PrivacyDialogHelper;
import app.account.verify.VerifyCodeViewModel;
import app.binding.PostInputBindingBase;
import app.util2.FastClickChecker;
import app.util2.CommonExtensionsKt;
import app.util2.ViewClickGuard;

import com.gh.zqzs.view.login.LoginContainerFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import tracking.TrackingBase;

public final class LoginCodeFragment extends TrackingBase {
    private PostInputBindingBase binding;
    private VerifyCodeViewModel viewModel;

    /**
     * If ViewClickGuard reports the post button as blocked, nothing happens. Otherwise the code is
     * sent when the privacy box is ticked, or the privacy dialog is shown first when it is not.
     */
    private final void submitCode() {
        if (!ViewClickGuard.instance.isBlocked(getBinding().postButton)) {
            if (getBinding().privacyCheck.isChecked()) {
                VerifyCodeViewModel verifyCodeViewModel = this.viewModel;
                if (verifyCodeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    verifyCodeViewModel = null;
                }
                // The input text is sent exactly as typed, with no trimming.
                verifyCodeViewModel.sendSmsCode(getBinding().input.getText().toString());
                return;
            }
            // Mask 3 leaves the first two parameters at their default values
            PrivacyDialogHelper.showPrivacyDialog$default(PrivacyDialogHelper.instance, (FragmentActivity) null, false, () -> {
                // Ticking the box before calling submitCode again makes the retry take the sending
                // branch, provided the guard still allows the button.
                getBinding().privacyCheck.setChecked(true);
                submitCode();
                return Unit.INSTANCE;
            }, 3, null);
        }
    }

    /**
     * Clearing the text also fires the text watcher, which then hides this clear button.
     */
    private static final void onClearClick(LoginCodeFragment loginCodeFragment, View view) {
        Intrinsics.checkNotNullParameter(loginCodeFragment, "this$0");
        loginCodeFragment.getBinding().input.setText("");
    }

    private static final void onPostClick(LoginCodeFragment loginCodeFragment, View view) {
        Intrinsics.checkNotNullParameter(loginCodeFragment, "this$0");
        // Taps that FastClickChecker treats as a double click are dropped before any guard or
        // privacy check.
        if (FastClickChecker.isFastDoubleClick()) {
            return;
        }
        loginCodeFragment.submitCode();
    }

    /**
     * Throws if called before createLayoutView has stored the binding.
     */
    private final PostInputBindingBase getBinding() {
        PostInputBindingBase postInputBindingBase = this.binding;
        if (postInputBindingBase != null) {
            return postInputBindingBase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    @Override
    protected View createLayoutView(ViewGroup viewGroup) {
        Object inflated = DataBindingUtil.inflate(getLayoutInflater(), com.beieryouxi.zqyxh.mcff4.R.layout.fragment_login_code, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, …_login_code, null, false)");
        PostInputBindingBase postInputBindingBase = (PostInputBindingBase) inflated;
        this.binding = postInputBindingBase;
        if (postInputBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            postInputBindingBase = null;
        }
        View root = postInputBindingBase.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The ViewModel is scoped to this fragment, so its token LiveData fires only for codes
        // requested from this page.
        ViewModel provided = new ViewModelProvider(this).get(VerifyCodeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provided, "ViewModelProvider(this).…odeViewModel::class.java)");
        VerifyCodeViewModel verifyCodeViewModel = (VerifyCodeViewModel) provided;
        this.viewModel = verifyCodeViewModel;
        if (verifyCodeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            verifyCodeViewModel = null;
        }
        // Once a code was sent, continue with the confirm page inside the login container
        CommonExtensionsKt.observe(verifyCodeViewModel.getTokenLiveData(), this, it -> {
            Fragment parentFragment = getParentFragment();
            // Outside a LoginContainerFragment the error is only reported and the user stays on
            // this page.
            if (parentFragment instanceof LoginContainerFragment) {
                ((LoginContainerFragment) parentFragment).addFragment(LoginCodeConfirmFragment.Companion.newInstance(it.getFirst(), it.getSecond()));
            } else {
                CommonExtensionsKt.reportError$default("check LoginCodeFragment parent fragment=>" + parentFragment, false, 2, (Object) null);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        String phone = arguments != null ? arguments.getString("phone") : null;
        boolean phoneBlank = true;
        // A null or whitespace-only phone argument leaves the input empty. For example, "  "
        // counts as blank and is not filled in.
        if (!(phone == null || StringsKt.isBlank(phone))) {
            phoneBlank = false;
        }
        if (!phoneBlank) {
            getBinding().input.setText(phone);
        }
        LoginSwitcher loginSwitcher = LoginSwitcher.instance;
        LinearLayout linearLayout = getBinding().privacyContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.privacyContainer");
        TextView textView = getBinding().privacyHint;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.privacyHint");
        CheckBox checkBox = getBinding().privacyCheck;
        Intrinsics.checkNotNullExpressionValue(checkBox, "mBinding.privacyCheck");
        // LoginSwitcher sets up the privacy hint text together with the checkbox that submitCode
        // reads.
        loginSwitcher.setupPrivacyHint(linearLayout, textView, checkBox);
        FragmentActivity activity = getActivity();
        LinearLayout linearLayout2 = getBinding().pieceSwitchLogin.switchLoginContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "mBinding.pieceSwitchLogin.switchLoginContainer");
        // Mask 8 leaves the last parameter at its default value
        LoginSwitcher.setupSwitchLoginViews$default(loginSwitcher, activity, linearLayout2, LoginPageType.CODE, null, 8, null);
        getBinding().ivPasswordStatus.setOnClickListener(clickedView -> onClearClick(this, clickedView));
        getBinding().postButton.setOnClickListener(clickedView -> onPostClick(this, clickedView));
        EditText editText = getBinding().input;
        Intrinsics.checkNotNullExpressionValue(editText, "mBinding.input");
        // The clear button shows only while the input has text; for example, typing "1" shows it
        // and deleting it hides it again. ViewClickGuard is updated on each change.
        CommonExtensionsKt.addTextChangedAction(editText, (text, start, before, count) -> {
            ImageView clearButton = getBinding().ivPasswordStatus;
            CharSequence inputText = getBinding().input.getText();
            Intrinsics.checkNotNullExpressionValue(inputText, "mBinding.input.text");
            clearButton.setVisibility(inputText.length() == 0 ? View.GONE : View.VISIBLE);
            EditText inputView = getBinding().input;
            Intrinsics.checkNotNullExpressionValue(inputView, "mBinding.input");
            CheckedTextView postButton = getBinding().postButton;
            Intrinsics.checkNotNullExpressionValue(postButton, "mBinding.postButton");
            ViewClickGuard.instance.updateState(inputView, postButton);
            return Unit.INSTANCE;
        });
        ViewClickGuard viewClickGuard = ViewClickGuard.instance;
        EditText editText2 = getBinding().input;
        Intrinsics.checkNotNullExpressionValue(editText2, "mBinding.input");
        CheckedTextView checkedTextView = getBinding().postButton;
        Intrinsics.checkNotNullExpressionValue(checkedTextView, "mBinding.postButton");
        // The watcher fires only on later edits, so this first sync gives the post button the
        // right state for the prefilled or empty input.
        viewClickGuard.updateState(editText2, checkedTextView);
    }
}
