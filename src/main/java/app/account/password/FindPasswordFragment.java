/*
 * Runs the first step of password recovery. The user types a phone number and taps the post
 * button, and the number goes to FindPasswordViewModel.verifyPhone. When the view model's token
 * live data later emits a phone and token pair, the fragment builds FindPasswordStepTwoFragment
 * from it. It then asks the container fragment found under TOOLBAR_FRAGMENT_TAG to show that
 * fragment. Every handler reads the binding field set in createLayoutView, and the view model is
 * created in onCreate, before any click can reach it. A clear icon and the post button's state
 * follow the text through a text-changed action and ViewClickGuard.bindInputState.
 */
package app.account.password;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.LoadingFragment;
import app.binding.InputFieldBinding;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.FastClickChecker;
import app.util2.ViewClickGuard;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.password.FindPasswordContainerFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FindPasswordFragment extends LoadingFragment {

    /**
     * Assigned once in createLayoutView; every later read checks it and throws
     * UninitializedPropertyAccessException if the layout has not been inflated yet.
     */
    private InputFieldBinding binding;
    /**
     * Scoped to this fragment by ViewModelProvider(this) in onCreate, so the same instance and its
     * token live data outlive configuration changes of the fragment.
     */
    private FindPasswordViewModel viewModel;

    /**
     * Handles the post button behind two separate guards: a global fast double-click check, then
     * ViewClickGuard.isDebounced on the button itself, and either one returning true drops the
     * click. Only then is the raw, untrimmed input text sent to verifyPhone; nothing is returned
     * here, and the next step starts only from the token observer registered in onCreate.
     */
    private static final void onPostClick(FindPasswordFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (FastClickChecker.isFastDoubleClick()) {
            return;
        }
        ViewClickGuard viewClickGuard = ViewClickGuard.INSTANCE;
        InputFieldBinding inputFieldBinding = fragment.binding;
        if (inputFieldBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        CheckedTextView checkedTextView = inputFieldBinding.ctvCheck;
        Intrinsics.checkNotNullExpressionValue(checkedTextView, "mBinding.postButton");
        if (viewClickGuard.isDebounced(checkedTextView)) {
            return;
        }
        FindPasswordViewModel findPasswordViewModel = fragment.viewModel;
        if (findPasswordViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        InputFieldBinding inputFieldBinding1 = fragment.binding;
        if (inputFieldBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        findPasswordViewModel.verifyPhone(inputFieldBinding1.etInput.getText().toString());
    }

    /**
     * Clears the phone input by setting empty text; this method does not itself hide the clear
     * icon or touch the post button.
     */
    private static final void onClearClick(FindPasswordFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        InputFieldBinding inputFieldBinding = fragment.binding;
        if (inputFieldBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        inputFieldBinding.etInput.setText("");
    }

    // Makes a fixed range near the end of the label open the agreement
    private final void initAgreementLink() {
        InputFieldBinding inputFieldBinding = binding;
        if (inputFieldBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        String label = inputFieldBinding.tvLabel.getText().toString();
        SpannableStringBuilder agreementText = new SpannableStringBuilder(label);

        // The span runs from length minus 10 up to, but not including, length minus 4: for a
        // 20-character label that is indices 10 to 15, six characters. The label needs at least 10
        // characters, otherwise the negative start makes setSpan throw. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join the
        // link.
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                // Launches the agreement screen through AppIntents with the tapped view's context,
                // not the fragment's.
                AppIntents.openUserAgreement(widget.getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                // super.updateDrawState sets the default link color and underline, so it must run
                // first; the lines after it replace the color with the theme blue and turn the
                // underline off.
                ds.setColor(FindPasswordFragment.this.getResources().getColor(cn.jzvd.R.color.colorBlueTheme));
                ds.setUnderlineText(false);
            }
        }, agreementText.length() - 10, agreementText.length() - 4, 33);

        InputFieldBinding inputFieldBinding1 = binding;
        if (inputFieldBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Putting the spannable into the label is not enough for taps; the LinkMovementMethod set
        // next is what routes touches on the label to the ClickableSpan.
        inputFieldBinding1.tvLabel.setText(agreementText);
        InputFieldBinding inputFieldBinding2 = binding;
        if (inputFieldBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        inputFieldBinding2.tvLabel.setMovementMethod(new LinkMovementMethod());

    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        // Inflates the step-one layout with no parent and attachToRoot false, ignoring the
        // container argument; the root view returned below goes to the base class.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_find_password_step_one, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n            lay…          false\n        )");
        binding = (InputFieldBinding) viewDataBinding;
        InputFieldBinding inputFieldBinding = binding;
        if (inputFieldBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        View view = inputFieldBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FindPasswordViewModel viewModel = new ViewModelProvider(this).get(FindPasswordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ordViewModel::class.java)");
        this.viewModel = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // Arity-1 function object that reacts to each phone and token pair from the view model by
        // navigating to step two.
        final class TokenObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onChanged((Pair) o);
                return Unit.INSTANCE;
            }

            public final void onChanged(Pair<String, String> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Hands the pair's first and second values, in that order, to the step-two
                // factory.
                FindPasswordStepTwoFragment fragment = FindPasswordStepTwoFragment.Companion.newInstance(it.getFirst(), it.getSecond());
                FragmentActivity activity = FindPasswordFragment.this.getActivity();
                if (activity != null) {
                    // Navigation goes through the container fragment in the activity's support
                    // fragment manager. If the activity is gone, or the tag finds no fragment or
                    // one of another type, the pair is dropped and nothing is shown.
                    Fragment fragment1 = activity.getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
                    if (!(fragment1 instanceof FindPasswordContainerFragment)) {
                        fragment1 = null;
                    }
                    FindPasswordContainerFragment findPasswordContainerFragment = (FindPasswordContainerFragment) fragment1;
                    if (findPasswordContainerFragment != null) {
                        findPasswordContainerFragment.showFragment(fragment);
                    }
                }
            }

            TokenObserver() {
                super(1);
            }
        }
        // Uses this fragment as the owner of the token observation.
        CommonExtensionsKt.observeNonNull(viewModel.getTokenLiveData(), this, new TokenObserver());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Built before any listener is attached, from the label text the inflated layout already
        // holds.
        initAgreementLink();

        InputFieldBinding inputFieldBinding = binding;
        if (inputFieldBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        FindPasswordFragment fragment = this;
        // Click listeners forward to the static handlers with this fragment captured.
        inputFieldBinding.ctvCheck.setOnClickListener(v -> onPostClick(fragment, v));
        InputFieldBinding inputFieldBinding2 = binding;
        if (inputFieldBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        EditText editText = inputFieldBinding2.etInput;
        Intrinsics.checkNotNullExpressionValue(editText, "mBinding.input");
        // Arity-4 function object given to addTextChangedAction. It receives the text with its
        // start, before and count values, but recomputes everything from the field itself.
        final class InputTextChangedAction extends Lambda implements Function4 {
            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                afterTextChanged((CharSequence) o, ((Number) o1).intValue(), ((Number) o2).intValue(), ((Number) o3).intValue());
                return Unit.INSTANCE;
            }

            public final void afterTextChanged(CharSequence et, int start, int before, int count) {
                InputFieldBinding inputFieldBinding = binding;
                if (inputFieldBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }
                ImageView imageView = inputFieldBinding.ivIcon;
                InputFieldBinding inputFieldBinding2 = binding;
                if (inputFieldBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }
                CharSequence text = inputFieldBinding2.etInput.getText();
                // 8 is View.GONE and 0 is View.VISIBLE, so the clear icon shows only while the
                // field holds at least one character. Typing one digit shows it; deleting that
                // digit hides it again.
                imageView.setVisibility((text == null || text.length() == 0) ? 8 : 0);
                ViewClickGuard viewClickGuard = ViewClickGuard.INSTANCE;
                InputFieldBinding inputFieldBinding3 = binding;
                if (inputFieldBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }
                EditText editText2 = inputFieldBinding3.etInput;
                Intrinsics.checkNotNullExpressionValue(editText2, "mBinding.input");
                InputFieldBinding inputFieldBinding4 = binding;
                if (inputFieldBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                }

                CheckedTextView checkedTextView = inputFieldBinding4.ctvCheck;
                Intrinsics.checkNotNullExpressionValue(checkedTextView, "mBinding.postButton");
                // Hands the input and the post button to ViewClickGuard on every change, so the
                // button's state follows the current text.
                viewClickGuard.bindInputState(editText2, checkedTextView);
            }

            InputTextChangedAction() {
                super(4);
            }
        }
        CommonExtensionsKt.addTextChangedAction(editText, new InputTextChangedAction());

        InputFieldBinding inputFieldBinding3 = binding;
        if (inputFieldBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        inputFieldBinding3.ivIcon.setOnClickListener(v -> onClearClick(fragment, v));

        ViewClickGuard viewClickGuard = ViewClickGuard.INSTANCE;
        InputFieldBinding inputFieldBinding4 = binding;
        if (inputFieldBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        EditText editText2 = inputFieldBinding4.etInput;
        Intrinsics.checkNotNullExpressionValue(editText2, "mBinding.input");
        InputFieldBinding inputFieldBinding5 = binding;
        if (inputFieldBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }

        CheckedTextView checkedTextView = inputFieldBinding5.ctvCheck;
        Intrinsics.checkNotNullExpressionValue(checkedTextView, "mBinding.postButton");
        // Same call once at setup, so the button already matches the initial text before any edit
        // happens.
        viewClickGuard.bindInputState(editText2, checkedTextView);
    }

}
