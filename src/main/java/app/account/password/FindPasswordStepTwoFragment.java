/*
 * Second step of password recovery: the user enters the verification code sent to their phone.
 * onCreate puts the phone and service token from the arguments into a FindPasswordViewModel. It
 * watches the view model's phoneAndToken and verifyResult data. When phoneAndToken has a value,
 * the phone hint is shown and a one-minute resend countdown starts. The countdown keeps the resend
 * button and the voice-code link disabled until it ends. When verification succeeds, this fragment
 * is replaced by step three, which receives the token carried in the result; a failed verification
 * clears the code input.
 */
package app.account.password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.verify.VerifyMode;
import app.base.BackPressHandler;
import app.base.LoadingFragment;
import app.binding.VerifyEditBinding;
import app.data.RequestStatus;
import app.resource.Resource;
import app.util2.CommonExtensionsKt;
import app.util2.FastClickChecker;

import com.gh.zqzs.App;
import com.gh.zqzs.view.password.FindPasswordContainerFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 重置密码 Step 2: 输入验证码
 */
public final class FindPasswordStepTwoFragment extends LoadingFragment implements BackPressHandler {

    public static final Companion Companion = new Companion(null);

    private VerifyEditBinding binding;
    /**
     * Assigned only in onCreate, and only when both arguments are present. The click handlers,
     * observers and timer all use it without a null check.
     */
    private FindPasswordViewModel viewModel;

    // 重新获取验证码倒计时，一分钟内不可重新发送验证码
    private final CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onFinish() {
            if (FindPasswordStepTwoFragment.this.isAdded()) {
                // Only MESSAGE mode changes the resend button's text and shows the voice hint. Any
                // other mode rebuilds the voice hint with no suffix. Both modes re-enable both
                // controls.
                if (viewModel.getVerifyMode() == VerifyMode.MESSAGE) {
                    binding.resendButton.setText("\u91cd\u65b0\u53d1\u9001");
                    binding.resendButton.setTextColor(App.Companion.getInstance().getResources().getColor(cn.jzvd.R.color.colorBlueTheme));
                    binding.voiceCodeHint.setVisibility(View.VISIBLE);
                } else {
                    buildVoiceHint("");
                }
                binding.voiceCodeHint.setEnabled(true);
                binding.resendButton.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (FindPasswordStepTwoFragment.this.isAdded()) {
                // Integer division floors the remaining time. For example, 59400 ms shows as 59
                // and 999 ms as 0, followed by the seconds suffix.
                String nextTime = millisUntilFinished / (long) 1000 + "\u79d2";
                if (viewModel.getVerifyMode() == VerifyMode.MESSAGE) {
                    binding.resendButton.setText(nextTime + "\u540e\u53ef\u91cd\u65b0\u83b7\u53d6");
                    binding.resendButton.setTextColor(App.Companion.getInstance().getResources().getColor(com.beieryouxi.zqyxh.mcff4.R.color.colorCountDown));
                } else {
                    // Outside MESSAGE mode the countdown appears inside the voice hint; for
                    // example, 42 seconds left adds "( 42" plus the suffix and ")".
                    buildVoiceHint("( " + nextTime + ")");
                }
                binding.voiceCodeHint.setEnabled(false);
                binding.resendButton.setEnabled(false);
            }
        }
    };

    @Override
    protected View createLayoutView(ViewGroup container) {
        ViewDataBinding vBinding = DataBindingUtil.inflate(getLayoutInflater(),
                com.beieryouxi.zqyxh.mcff4.R.layout.fragment_find_password_step_two, null, false);
        Intrinsics.checkNotNullExpressionValue(vBinding, "inflate(\n            lay…          false\n        )");
        binding = (VerifyEditBinding) vBinding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Builds the voice hint before any countdown tick, so the clickable link exists from the
        // first frame.
        buildVoiceHint("");
        binding.verifyCodeInput.requestFocus();
        binding.verifyCodeInput.setInputConfirmAction(new VerifyCodeCallback());
        binding.resendButton.setOnClickListener((view1) -> {
            // Resends by SMS to the first element of phoneAndToken, so this relies on onCreate
            // having set that value.
            viewModel.sendSmsCode((String) (viewModel.getPhoneAndToken().getValue()).getFirst());
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        String serviceToken = arguments != null ? arguments.getString("serviceToken") : null;
        Bundle arguments2 = this.getArguments();
        String phone = arguments2 != null ? arguments2.getString("phone") : null;
        // Both arguments must be non-null and non-empty. If either is not, the user sees a toast,
        // this fragment pops itself, and no view model or observer is set up.
        if (!(serviceToken == null || serviceToken.length() == 0) && !(phone == null || phone.length() == 0)) {
            ViewModel vm2 = (new ViewModelProvider(this)).get(FindPasswordViewModel.class);
            Intrinsics.checkNotNullExpressionValue(vm2, "ViewModelProvider(this).…ordViewModel::class.java)");
            viewModel = (FindPasswordViewModel) vm2;
            // postValue delivers later on the main thread. The observer registered on the next
            // line still receives it, and this value is what sets the phone hint and starts the
            // countdown.
            viewModel.getPhoneAndToken().postValue(new Pair<>(phone, serviceToken));
            CommonExtensionsKt.observeNonNull(viewModel.getPhoneAndToken(), this, new CodeSentObserver());
            final String capturedPhone = phone;
            // The phone is captured so that the step-three fragment gets the same number that was
            // passed in here.
            CommonExtensionsKt.observeNonNull(viewModel.getVerifyResult(), this, new VerifyResultObserver(capturedPhone));
        } else {
            CommonExtensionsKt.showToast("service token or phone is null", false, 2, null);
            this.onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        getParentFragmentManager().popBackStack();
        return true;
    }

    private final void buildVoiceHint(String extraHint) {
        // The resource string must have at least five characters, because the span start is
        // computed by subtracting from the total length.
        String text = getResources().getString(com.beieryouxi.zqyxh.mcff4.R.string.login_voice_verify_code_hint) + extraHint;

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // 提示末尾 5 个字及附加文字可点击，点击后发送语音验证码
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                viewModel.sendVoiceCode((String) (viewModel.getPhoneAndToken().getValue()).getFirst());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(FindPasswordStepTwoFragment.this.getResources().getColor(cn.jzvd.R.color.colorBlueTheme));
                ds.setUnderlineText(false);
            }
        }, spannable.length() - 5 - extraHint.length(), spannable.length(), 33);

        binding.voiceCodeHint.setText(spannable);
        // Without a LinkMovementMethod, taps on the TextView would never reach the ClickableSpan.
        binding.voiceCodeHint.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * Invoked by the code input when the user confirms a code. Quick repeat confirmations are
     * dropped, and any other code is sent to the view model for checking.
     */
    private final class VerifyCodeCallback extends Lambda implements Function1 {

        public VerifyCodeCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onInputConfirmed((String) o);
            return Unit.INSTANCE;
        }

        public final void onInputConfirmed(String verifyCode) {
            Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
            if (FastClickChecker.isFastDoubleClick()) {
                return;
            }
            viewModel.verifyCode(verifyCode);
        }
    }

    /**
     * Runs each time phoneAndToken gets a new value. It shows the phone number in the hint and
     * restarts the 60-second countdown.
     */
    private final class CodeSentObserver extends Lambda implements Function1 {

        public CodeSentObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            showCodeSent((Pair) o);
            return Unit.INSTANCE;
        }

        public final void showCodeSent(Pair<String, String> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            binding.phoneHint.setText("\u9a8c\u8bc1\u7801\u5df2\u53d1\u81f3" + it.getFirst());
            countDownTimer.start();
        }
    }

    private final class VerifyResultObserver extends Lambda implements Function1 {

        private final String capturedPhone;

        public VerifyResultObserver(String capturedPhone) {
            super(1);
            this.capturedPhone = capturedPhone;
        }

        @Override
        public Object invoke(Object o) {
            handleVerifyResult((Resource) o);
            return Unit.INSTANCE;
        }

        public final void handleVerifyResult(Resource<String> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Only SUCCESS and ERROR are handled; other statuses change nothing. On success, the
            // step-three fragment receives the result's data as its token, not the token this step
            // started with.
            if (it.status == RequestStatus.SUCCESS) {
                FragmentActivity activity = getActivity();
                FindPasswordContainerFragment container = null;
                if (activity != null) {
                    Fragment toolbarFragment = activity.getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
                    container = toolbarFragment instanceof FindPasswordContainerFragment ? (FindPasswordContainerFragment) toolbarFragment : null;
                }
                if (container != null) {
                    container.removeFragment(FindPasswordStepTwoFragment.this);
                }
                if (container != null) {
                    FindPasswordStepThreeFragment.Companion companion = FindPasswordStepThreeFragment.Companion;
                    String phoneValue = capturedPhone;
                    String tokenValue = (String) it.data;
                    // A successful result must carry data; if it is null, this throws before step
                    // three is shown.
                    Intrinsics.checkNotNull(tokenValue);
                    container.showFragment(companion.newInstance(phoneValue, tokenValue));
                }
            } else if (it.status == RequestStatus.ERROR) {
                binding.verifyCodeInput.clearInput();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Packs the two values under the "phone" and "serviceToken" keys that onCreate checks.
         * Kotlin's parameter checks reject nulls, but empty strings pass here and are caught only
         * in onCreate.
         */
        public final FindPasswordStepTwoFragment newInstance(String phone, String serviceToken) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
            FindPasswordStepTwoFragment fragment = new FindPasswordStepTwoFragment();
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
