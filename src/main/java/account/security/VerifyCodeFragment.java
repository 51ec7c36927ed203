/*
 * Verifies the user's mobile with an SMS code before deleting the account. onCreate gets
 * VerifyCodeViewModel, observes the code result to start a 60-second resend countdown and the
 * verify result to move on or reset, and builds the timer. onViewCreated focuses the code input,
 * shows the masked mobile, and wires the send button and the input's confirm action. The countdown
 * starts only when codeResult emits, and the success page appears only for a SUCCESS resource. Any
 * other status clears the code input.
 */
package account.security;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.LoadingFragment;
import app.binding.DeleteUserVerifyPhoneBinding;
import app.util2.CommonExtensionsKt;
import app.util2.FastClickChecker;
import app.util2.StringUtils;

import com.gh.zqzs.App;
import com.gh.zqzs.view.me.personalcenter.deleteuser.DeleteUserContainerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base.BackPressHandler;

import app.data.RequestStatus;
import app.resource.Resource;

import user.UserManager;

// 删除账号：验证码
public final class VerifyCodeFragment extends LoadingFragment implements BackPressHandler {

    /**
     * Single shared companion whose only job is newInstance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in createLayoutView and read by the timer callbacks and handlers; an unset binding
     * throws on access.
     */
    private DeleteUserVerifyPhoneBinding binding;
    /**
     * Created once in onCreate, before any view exists, and started only from startCountdown.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Assigned in onCreate; each use checks it for null and throws an uninitialized-property
     * exception.
     */
    private VerifyCodeViewModel viewModel;

    /**
     * Inflates without attaching to parent and returns the binding root as this page's view.
     */
    @Override
    protected View createLayoutView(ViewGroup parent) {
        binding = DeleteUserVerifyPhoneBinding.inflate(getLayoutInflater());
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
     * Observers and timer are set up here once per fragment instance, with the fragment as
     * lifecycle owner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its pending results outlive configuration
        // changes.
        ViewModel provider = new ViewModelProvider(this).get(VerifyCodeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(provider, "ViewModelProvider(this).\u2026oneViewModel::class.java)");
        VerifyCodeViewModel verifyCodeViewModel = (VerifyCodeViewModel) provider;
        this.viewModel = verifyCodeViewModel;
        if (verifyCodeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            verifyCodeViewModel = null;
        }
        // The emitted string is ignored; each emission starts the resend countdown.
        verifyCodeViewModel.getCodeResult().observe(this, str -> startCountdown(VerifyCodeFragment.this, str));

        VerifyCodeViewModel verifyCodeViewModel2 = this.viewModel;
        if (verifyCodeViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            verifyCodeViewModel2 = null;
        }
        // Passes each verify result to VerifyResultAction.
        CommonExtensionsKt.observeNonNull(verifyCodeViewModel2.getVerifyResult(), this, new VerifyResultAction());

        // 重新获取验证码倒计时：60 秒，每秒刷新
        this.mCountDownTimer = new CountDownTimer(60000L, 1000L) {
            // Runs once per second while the timer counts down from 60 seconds.
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive after the fragment is detached, so the button is only
                // updated while it is added.
                if (VerifyCodeFragment.this.isAdded()) {
                    // Integer division drops the remainder: 59,400 ms left gives 59, and the label
                    // reads "59秒后可重新获取".
                    String secondsLeft = millisUntilFinished / 1000 + "秒";
                    DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding = VerifyCodeFragment.this.binding;
                    DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding2 = null;
                    if (deleteUserVerifyPhoneBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        deleteUserVerifyPhoneBinding = null;
                    }
                    deleteUserVerifyPhoneBinding.sendCodeButton.setText(secondsLeft + "后可重新获取");
                    DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding3 = VerifyCodeFragment.this.binding;
                    if (deleteUserVerifyPhoneBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        deleteUserVerifyPhoneBinding3 = null;
                    }
                    deleteUserVerifyPhoneBinding3.sendCodeButton.setTextColor(App.Companion.getInstance().getResources()
                            .getColor(com.beieryouxi.zqyxh.mcff4.R.color.colorCountDown));
                    DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding4 = VerifyCodeFragment.this.binding;
                    if (deleteUserVerifyPhoneBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    } else {
                        deleteUserVerifyPhoneBinding2 = deleteUserVerifyPhoneBinding4;
                    }
                    // Keeps the send button disabled for the whole countdown, so no new code can
                    // be requested until it finishes.
                    deleteUserVerifyPhoneBinding2.sendCodeButton.setEnabled(false);
                }
            }

            // Restores the "重新发送" label in the theme colour and re-enables the button, again only
            // while the fragment is added.
            @Override
            public void onFinish() {
                if (VerifyCodeFragment.this.isAdded()) {
                    DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding = VerifyCodeFragment.this.binding;
                    DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding2 = null;
                    if (deleteUserVerifyPhoneBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        deleteUserVerifyPhoneBinding = null;
                    }
                    deleteUserVerifyPhoneBinding.sendCodeButton.setText("重新发送");
                    DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding3 = VerifyCodeFragment.this.binding;
                    if (deleteUserVerifyPhoneBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        deleteUserVerifyPhoneBinding3 = null;
                    }
                    deleteUserVerifyPhoneBinding3.sendCodeButton.setTextColor(App.Companion.getInstance().getResources()
                            .getColor(cn.jzvd.R.color.colorBlueTheme));
                    DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding4 = VerifyCodeFragment.this.binding;
                    if (deleteUserVerifyPhoneBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    } else {
                        deleteUserVerifyPhoneBinding2 = deleteUserVerifyPhoneBinding4;
                    }
                    deleteUserVerifyPhoneBinding2.sendCodeButton.setEnabled(true);
                }
            }
        };
    }

    /**
     * The string from codeResult is not used; it only triggers the start of the timer built in
     * onCreate.
     */
    private static final void startCountdown(VerifyCodeFragment this$0, String str) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CountDownTimer countDownTimer = this$0.mCountDownTimer;
        if (countDownTimer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCountDownTimer");
            countDownTimer = null;
        }
        countDownTimer.start();
    }

    /**
     * Runs after createLayoutView, so the binding reads below find it assigned.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding = binding;
        DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding2 = null;
        if (deleteUserVerifyPhoneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserVerifyPhoneBinding = null;
        }
        // Puts focus on the code input so the user can type the code at once.
        deleteUserVerifyPhoneBinding.codeInput.requestFocus();
        DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding3 = binding;
        if (deleteUserVerifyPhoneBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserVerifyPhoneBinding3 = null;
        }
        // Reads the mobile from UserManager's current user and shows it after
        // StringUtils.maskMiddle.
        deleteUserVerifyPhoneBinding3.tipText.setText("验证码将发送至：" + StringUtils.maskMiddle(UserManager.INSTANCE.getUser().getMobile()));
        DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding4 = binding;
        if (deleteUserVerifyPhoneBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            deleteUserVerifyPhoneBinding4 = null;
        }
        // Each tap asks the view model to send a code.
        deleteUserVerifyPhoneBinding4.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                VerifyCodeFragment.onSendCodeClick(VerifyCodeFragment.this, v);
            }
        });
        DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding5 = binding;
        if (deleteUserVerifyPhoneBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            deleteUserVerifyPhoneBinding2 = deleteUserVerifyPhoneBinding5;
        }
        // SubmitCodeAction receives the entered code string when the input reports confirmation.
        deleteUserVerifyPhoneBinding2.codeInput.setInputConfirmAction(new SubmitCodeAction());
    }

    /**
     * Reads the mobile from UserManager at click time, not from the tip text.
     */
    private static final void onSendCodeClick(VerifyCodeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        VerifyCodeViewModel verifyCodeViewModel = this$0.viewModel;
        if (verifyCodeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            verifyCodeViewModel = null;
        }
        verifyCodeViewModel.sendCode(UserManager.INSTANCE.getUser().getMobile());
    }

    /**
     * newInstance builds the fragment with no arguments bundle.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VerifyCodeFragment newInstance() {
            return new VerifyCodeFragment();
        }
    }

    // 输入完成后提交验证码
    final class SubmitCodeAction extends Lambda implements Function1 {
        /**
         * Arity 1: the single confirmed code.
         */
        SubmitCodeAction() {
            super(1);
        }

        /**
         * Casts the generic argument to String and returns Unit.
         */
        @Override
        public Object invoke(Object verifyCode) {
            invoke((String) verifyCode);
            return Unit.INSTANCE;
        }

        /**
         * Rapid repeat confirmations are dropped by FastClickChecker; otherwise the code goes to
         * verifyCode unchanged.
         */
        public final void invoke(String verifyCode) {
            Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");
            if (FastClickChecker.isFastDoubleClick()) {
                return;
            }
            VerifyCodeViewModel verifyCodeViewModel = VerifyCodeFragment.this.viewModel;
            if (verifyCodeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                verifyCodeViewModel = null;
            }
            verifyCodeViewModel.verifyCode(verifyCode);
        }
    }

    // 验证成功跳转到结果页，失败则清空输入
    final class VerifyResultAction extends Lambda implements Function1 {
        /**
         * Arity 1: one Resource per verify result.
         */
        VerifyResultAction() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            invoke((Resource<Object>) it);
            return Unit.INSTANCE;
        }

        /**
         * Only RequestStatus.SUCCESS leads to the success page. Any other status clears the code
         * input so the user can try again.
         */
        public final void invoke(Resource<Object> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (it.status == RequestStatus.SUCCESS) {
                DeleteUserSuccessFragment newInstance = DeleteUserSuccessFragment.Companion.newInstance();
                FragmentActivity activity = VerifyCodeFragment.this.getActivity();
                // The activity is null once the fragment is detached, and the lookup is then
                // skipped.
                Fragment fragment = activity == null ? null : activity.getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
                // A tagged fragment of another type becomes null, so the cast cannot throw.
                if (!(fragment instanceof DeleteUserContainerFragment)) {
                    fragment = null;
                }
                DeleteUserContainerFragment deleteUserContainerFragment = (DeleteUserContainerFragment) fragment;
                // Without the container, nothing is shown and the input is not cleared either.
                if (deleteUserContainerFragment == null) {
                    return;
                }
                deleteUserContainerFragment.showFragment(newInstance);
                return;
            }
            DeleteUserVerifyPhoneBinding deleteUserVerifyPhoneBinding = VerifyCodeFragment.this.binding;
            if (deleteUserVerifyPhoneBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                deleteUserVerifyPhoneBinding = null;
            }
            deleteUserVerifyPhoneBinding.codeInput.clearInput();
        }
    }
}
