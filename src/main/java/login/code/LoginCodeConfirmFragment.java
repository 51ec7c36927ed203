/*
 * Runs the second step of phone-code login. After a code has been sent to a phone, it counts down
 * until a resend is allowed, offers a voice code, and submits the typed code to log in. onCreate
 * reads the phone and service token, seeds VerifyCodeViewModel's token LiveData with them and
 * wires the observers; onViewCreated then fills the view and starts the countdown. The token
 * LiveData is the shared state: its observer restarts the countdown, and the confirm action reads
 * the token back out of it. LoginViewModel's results either go to LoginSwitcher on success or
 * clear the input on error.
 */
package login.code;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.verify.LoginPageType;
import app.account.verify.LoginSwitcher;
import app.account.verify.LoginViewModel;
import app.account.verify.VerifyCodeViewModel;
import app.base.LoadingFragment;
import app.binding.BaseVerifyCodeBinding;
import app.base.BackPressHandler;
import app.data.RequestStatus;
import app.util2.FastClickChecker;
import app.util2.CommonExtensionsKt;

import com.gh.zqzs.App;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCodeConfirmFragment extends LoadingFragment implements BackPressHandler {
    public static final Companion Companion = new Companion();
    private BaseVerifyCodeBinding binding;
    /**
     * Stays null when onCreate leaves early on bad arguments, which is why onDestroy checks it
     * before cancelling.
     */
    private CountDownTimer countDownTimer;
    private LoginViewModel loginViewModel;
    /**
     * Set only after both arguments pass the check in onCreate, so onViewCreated treats a null
     * phone as the signal to skip all view setup.
     */
    private String phone;
    private VerifyCodeViewModel verifyViewModel;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both values must be non-null or the checks below throw. The bundle keys "serviceToken"
         * and "phone" must match the ones onCreate reads back.
         */
        public final LoginCodeConfirmFragment newInstance(String phone, String serviceToken) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
            LoginCodeConfirmFragment loginCodeConfirmFragment = new LoginCodeConfirmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("serviceToken", serviceToken);
            bundle.putString("phone", phone);
            loginCodeConfirmFragment.setArguments(bundle);
            return loginCodeConfirmFragment;
        }
    }

    @Override
    protected View createLayoutView(ViewGroup viewGroup) {
        // Inflated with no parent and attachToRoot false, so the returned root is not yet in any
        // hierarchy. The binding kept here is used by every later callback, including the timer's.
        Object inflated = DataBindingUtil.inflate(getLayoutInflater(), com.beieryouxi.zqyxh.mcff4.R.layout.fragment_login_code_confirm, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            lay\u2026          false\n        )");
        this.binding = (BaseVerifyCodeBinding) inflated;
        BaseVerifyCodeBinding baseVerifyCodeBinding = this.binding;
        if (baseVerifyCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        View root = baseVerifyCodeBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public boolean onBackPressed() {
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        String serviceToken;
        super.onCreate(bundle);
        String phoneArgument = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            serviceToken = arguments.getString("serviceToken");
        } else {
            serviceToken = null;
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            phoneArgument = arguments2.getString("phone");
        }
        // A null token and an empty token both count as missing. For example, an empty token gives
        // hasToken false, so the error is reported and the page is popped.
        boolean hasToken = true;
        if (serviceToken == null || serviceToken.length() == 0) {
            hasToken = false;
        }
        if (!hasToken || phoneArgument == null || phoneArgument.length() == 0) {
            // Mask 2 leaves the second parameter at its default value.
            CommonExtensionsKt.reportError$default("service token or phone is null", false, 2, (Object) null);
            onBackPressed();
            return;
        }
        this.phone = phoneArgument;
        // 60000 ms in total with a tick every 1000 ms, so the label counts down for about a minute
        // before onFinish runs.
        this.countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                // Timer callbacks are posted through a Handler and do not follow the fragment
                // lifecycle, so views are only touched while the fragment is still added.
                if (LoginCodeConfirmFragment.this.isAdded()) {
                    BaseVerifyCodeBinding finishBinding = LoginCodeConfirmFragment.this.binding;
                    if (finishBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        finishBinding = null;
                    }
                    // When the countdown ends, the title turns back into an enabled resend button
                    // and the voice-code hint becomes visible.
                    finishBinding.titleText.setText("重新发送");
                    finishBinding.titleText.setTextColor(App.Companion.getApp().getResources().getColor(cn.jzvd.R.color.colorBlueTheme));
                    finishBinding.titleText.setEnabled(true);
                    finishBinding.voiceHintText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (LoginCodeConfirmFragment.this.isAdded()) {
                    // Integer division truncates. For example, 42500 ms left shows as 42 seconds.
                    String seconds = millisUntilFinished / 1000 + "秒";
                    BaseVerifyCodeBinding tickBinding = LoginCodeConfirmFragment.this.binding;
                    if (tickBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        tickBinding = null;
                    }
                    tickBinding.titleText.setText(seconds + "后可重新获取");
                    tickBinding.titleText.setTextColor(App.Companion.getApp().getResources()
                            .getColor(com.beieryouxi.zqyxh.mcff4.R.color.colorCountDown));
                    // A disabled view does not deliver clicks, so the resend listener set in
                    // onViewCreated cannot fire while the countdown runs.
                    tickBinding.titleText.setEnabled(false);
                }
            }
        };
        // Both ViewModels are scoped to this fragment, so they outlive configuration changes but
        // are separate from the VerifyCodeViewModel that LoginCodeFragment uses.
        ViewModel loginModel = new ViewModelProvider(this).get(LoginViewModel.class);
        Intrinsics.checkNotNullExpressionValue(loginModel, "ViewModelProvider(this).…ginViewModel::class.java)");
        this.loginViewModel = (LoginViewModel) loginModel;
        ViewModel verifyModel = new ViewModelProvider(this).get(VerifyCodeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(verifyModel, "ViewModelProvider(this).…odeViewModel::class.java)");
        VerifyCodeViewModel verifyCodeViewModel = (VerifyCodeViewModel) verifyModel;
        this.verifyViewModel = verifyCodeViewModel;
        if (verifyCodeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVerifyViewModel");
            verifyCodeViewModel = null;
        }
        // postValue delivers on the main thread later, so the token observer registered just below
        // still receives this pair once the fragment is active. This pair is also where the
        // confirm action later reads the token from.
        verifyCodeViewModel.getTokenLiveData().postValue(new Pair<>(phoneArgument, serviceToken));
        VerifyCodeViewModel verifyCodeViewModel2 = this.verifyViewModel;
        if (verifyCodeViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVerifyViewModel");
            verifyCodeViewModel2 = null;
        }
        // A new token means a code was sent: hide the voice hint and restart the countdown
        CommonExtensionsKt.observe(verifyCodeViewModel2.getTokenLiveData(), this, it -> {
            BaseVerifyCodeBinding tokenBinding = this.binding;
            if (tokenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                tokenBinding = null;
            }
            tokenBinding.voiceHintText.setVisibility(View.GONE);
            CountDownTimer timer = this.countDownTimer;
            if (timer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCountDownTimer");
                timer = null;
            }
            timer.start();
            return Unit.INSTANCE;
        });
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginViewModel");
            loginViewModel = null;
        }
        // Only SUCCESS and ERROR are handled; any other status leaves the page unchanged.
        CommonExtensionsKt.observe(loginViewModel.getLoginResult(), this, it -> {
            RequestStatus status = it.status;
            if (status == RequestStatus.SUCCESS) {
                LoginSwitcher.instance.onLoginSuccess();
            } else if (status == RequestStatus.ERROR) {
                BaseVerifyCodeBinding resultBinding = this.binding;
                if (resultBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    resultBinding = null;
                }
                // After a failed login the code input is emptied so the user can type a new code.
                resultBinding.inputView.clearInput();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDestroy() {
        // Cancel stops pending ticks from outliving the fragment; it is skipped if onCreate returned
        // early before creating the timer.
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A null phone means onCreate already reported the problem and requested the pop, so the
        // views are left as inflated.
        if (this.phone == null) {
            return;
        }
        setupVoiceHint();
        LoginSwitcher loginSwitcher = LoginSwitcher.instance;
        FragmentActivity activity = getActivity();
        BaseVerifyCodeBinding baseVerifyCodeBinding = this.binding;
        if (baseVerifyCodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseVerifyCodeBinding = null;
        }
        // The container for switching login methods is filled by LoginSwitcher, marked as the code
        // page.
        LinearLayout linearLayout = baseVerifyCodeBinding.pieceSwitchLogin.switchLoginContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.pieceSwitchLogin.switchLoginContainer");
        // Mask 8 leaves the last parameter at its default value
        LoginSwitcher.setupSwitchLoginViews$default(loginSwitcher, activity, linearLayout, LoginPageType.CODE, null, 8, null);
        BaseVerifyCodeBinding baseVerifyCodeBinding2 = this.binding;
        if (baseVerifyCodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseVerifyCodeBinding2 = null;
        }
        // Focus goes to the code input so the user can type at once.
        baseVerifyCodeBinding2.inputView.requestFocus();
        BaseVerifyCodeBinding baseVerifyCodeBinding3 = this.binding;
        if (baseVerifyCodeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseVerifyCodeBinding3 = null;
        }
        TextView textView = baseVerifyCodeBinding3.descText;
        StringBuilder sb = new StringBuilder();
        sb.append("验证码已发至");
        // The text shown reads that the code was sent to this phone number.
        String shownPhone = this.phone;
        if (shownPhone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhone");
            shownPhone = null;
        }
        sb.append(shownPhone);
        textView.setText(sb.toString());
        BaseVerifyCodeBinding baseVerifyCodeBinding4 = this.binding;
        if (baseVerifyCodeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseVerifyCodeBinding4 = null;
        }
        // The resend click only works while titleText is enabled, that is, after the countdown has
        // finished.
        baseVerifyCodeBinding4.titleText.setOnClickListener(clickedView -> onResendClick(this, clickedView));
        BaseVerifyCodeBinding baseVerifyCodeBinding5 = this.binding;
        if (baseVerifyCodeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseVerifyCodeBinding5 = null;
        }
        // Receives the code string the input view collects. Repeated taps within the
        // FastClickChecker window are dropped.
        baseVerifyCodeBinding5.inputView.setInputConfirmAction(verifyCode -> {
            if (FastClickChecker.isFastDoubleClick()) {
                return Unit.INSTANCE;
            }
            LoginViewModel confirmLoginViewModel = this.loginViewModel;
            String token = null;
            if (confirmLoginViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLoginViewModel");
                confirmLoginViewModel = null;
            }
            String phoneNumber = this.phone;
            if (phoneNumber == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPhone");
                phoneNumber = null;
            }
            VerifyCodeViewModel confirmVerifyViewModel = this.verifyViewModel;
            if (confirmVerifyViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVerifyViewModel");
                confirmVerifyViewModel = null;
            }
            // The token is read at submit time, so the pair most recently set on the LiveData is
            // the one sent with the login request.
            Pair<String, String> tokenPair = (Pair<String, String>) confirmVerifyViewModel.getTokenLiveData().getValue();
            if (tokenPair != null) {
                token = tokenPair.getSecond();
            }
            // Throws if the LiveData holds no pair or the pair's token is null.
            Intrinsics.checkNotNull(token);
            confirmLoginViewModel.loginByPhoneCode(phoneNumber, verifyCode, token, LoginPageType.CODE);
            return Unit.INSTANCE;
        });
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCountDownTimer");
            countDownTimer2 = null;
        }
        // This starts the countdown as soon as the view exists, independently of the token
        // observer's own start.
        countDownTimer2.start();
    }

    /**
     * Requests a new SMS code for the stored phone. The countdown does not restart here; it
     * restarts only through the token observer in onCreate.
     */
    private static final void onResendClick(LoginCodeConfirmFragment loginCodeConfirmFragment, View view) {
        Intrinsics.checkNotNullParameter(loginCodeConfirmFragment, "this$0");
        String phoneToSend;
        VerifyCodeViewModel verifyCodeViewModel = loginCodeConfirmFragment.verifyViewModel;
        if (verifyCodeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVerifyViewModel");
            verifyCodeViewModel = null;
        }
        String phoneNumber = loginCodeConfirmFragment.phone;
        if (phoneNumber == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhone");
            phoneToSend = null;
        } else {
            phoneToSend = phoneNumber;
        }
        verifyCodeViewModel.sendSmsCode(phoneToSend);
    }

    /**
     * Builds the voice-code hint from a string resource. A clickable tail requests a voice code
     * for the stored phone and is drawn in the theme blue without underline.
     */
    private final void setupVoiceHint() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(App.Companion.getApp().getString(com.beieryouxi.zqyxh.mcff4.R.string.login_voice_verify_code_hint));
        int length = spannableStringBuilder.length();
        BaseVerifyCodeBinding baseVerifyCodeBinding = null;
        // The last five characters of the hint act as the link requesting a voice code
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                VerifyCodeViewModel verifyCodeViewModel = LoginCodeConfirmFragment.this.verifyViewModel;
                String phoneToSend = null;
                if (verifyCodeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyViewModel");
                    verifyCodeViewModel = null;
                }
                String phoneNumber = LoginCodeConfirmFragment.this.phone;
                if (phoneNumber == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPhone");
                } else {
                    phoneToSend = phoneNumber;
                }
                verifyCodeViewModel.sendVoiceCode(phoneToSend);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setColor(LoginCodeConfirmFragment.this.getResources().getColor(cn.jzvd.R.color.colorBlueTheme));
                ds.setUnderlineText(false);
            }
        }, length - 5, spannableStringBuilder.length(), 33);
        BaseVerifyCodeBinding baseVerifyCodeBinding2 = this.binding;
        if (baseVerifyCodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            baseVerifyCodeBinding2 = null;
        }
        baseVerifyCodeBinding2.voiceHintText.setText(spannableStringBuilder);
        BaseVerifyCodeBinding baseVerifyCodeBinding3 = this.binding;
        if (baseVerifyCodeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            baseVerifyCodeBinding = baseVerifyCodeBinding3;
        }
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the voice link would do nothing.
        baseVerifyCodeBinding.voiceHintText.setMovementMethod(new LinkMovementMethod());
    }
}
