/*
 * A constraint layout for typing a numeric code of up to eight characters and asking for it to be
 * sent by SMS, with a countdown before the next send. The constructor builds the binding lazily,
 * styles the code field and forwards every text change to the owner's input callback. It also
 * wires the send button to requestSendSms. requestSendSms disposes any running countdown, makes
 * the button inert and hands the owner's send callback a result callback. A true result starts a
 * 60-tick countdown on the main thread; a false one restores the send button at once. setOnSendSms
 * must run before the first tap.
 */
package com.gh.zqzs.common.widget.dialog.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;

import java.util.concurrent.TimeUnit;

import app.binding.ViewVerifyLayoutBinding;
import app.ui.input.DigitKeyListener;
import app.util2.CommonExtensionsKt;
import app.util2.StringUtils;

import user.UserManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import io.reactivex.Observable;

import ui.font.FontWeight;
import ui.font.TextViewFontExt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

/**
 * Layout for entering a verification code received by SMS.
 */
public final class VerifyLayout extends ConstraintLayout {
    /**
     * The countdown started by the last successful send. requestSendSms disposes it when it is
     * still running, so two countdowns never update the button at once.
     */
    private Disposable countdownSubscription;
    /**
     * Receives the whole current text after each edit, or "" when the edited text is null. When it
     * is unset, edits are not reported.
     */
    private Function1<? super String, Unit> inputChangedCallback;
    /**
     * The owner's send action. It gets a Boolean callback and must call it with true when the code
     * was sent, or false to let the user tap again.
     */
    private Function1<? super Function1<? super Boolean, Unit>, Unit> sendSmsCallback;
    /**
     * Number of countdown ticks, and so the approximate seconds before a resend is offered.
     */
    private final int countdownSeconds= 60;
    /**
     * Lazy holder filled by BindingFactory; getBinding inflates the layout the first time it is
     * read.
     */
    private final Lazy binding;

    private final ViewVerifyLayoutBinding getBinding() {
        return (ViewVerifyLayoutBinding) binding.getValue();
    }

    /**
     * Installed while a send is pending or counting down, so extra taps cannot start a second
     * request.
     */
    private static final void onNoOpClick(View view) {
    }

    private static final void onSendSmsClick(VerifyLayout this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.requestSendSms();
    }

    /**
     * Static accessors through which the local SendSmsCallback class reads and writes this
     * layout's private state.
     */
    public static final void setCountdownSubscription(VerifyLayout layout, Disposable subscription) {
        layout.countdownSubscription = subscription;
    }

    public static final ViewVerifyLayoutBinding bindingOf(VerifyLayout layout) {
        return layout.getBinding();
    }

    public static final int getCountdownSeconds(VerifyLayout layout) {
        return layout.countdownSeconds;
    }

    public static final Function1 inputChangedCallbackOf(VerifyLayout layout) {
        return layout.inputChangedCallback;
    }

    /** The name the verify-code dialog asks for a code by. */
    public final void sendSms() {
        requestSendSms();
    }

    public final void requestSendSms() {
        // Stops a countdown still in progress before a new request begins.
        if (((countdownSubscription != null) && !countdownSubscription.isDisposed())) {
            if (countdownSubscription != null) {
                countdownSubscription.dispose();
            }
        }

        // Without a send callback, only this no-op listener is left, and later taps do nothing
        // until another path calls requestSendSms.
        getBinding().tvSendSms.setOnClickListener(view -> onNoOpClick (view));

        Function1<? super Function1<? super Boolean, Unit>, Unit> sendSms = sendSmsCallback;

        if (sendSms != null) {
            final class SendSmsCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
                /**
                 * Tick values run 0, 1, ..., 59, so c = 60 - (it + 1) shows 59 on the first tick
                 * and reaches 0 on the last. At 0 the button turns clickable again with its send
                 * label; before that it shows the grey countdown text.
                 */
                private static final void onCountdownTick(VerifyLayout this$0, Long it) {
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    long c = getCountdownSeconds(this$0) - (it + 1);

                    if (c <= 0) {
                        bindingOf(this$0).tvSendSms.setTextColor(CommonExtensionsKt.getColorCompat(R.color.color_219bfd));
                        bindingOf(this$0).tvSendSms.setText(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_exchange_change_game_point_send_sms_btn_send_sms));
                        bindingOf(this$0).tvSendSms.setOnClickListener(view -> onRetryClick(this$0, view));
                    } else {
                        bindingOf(this$0).tvSendSms.setTextColor(CommonExtensionsKt.getColorCompat(R.color.color_caccce));
                        bindingOf(this$0).tvSendSms.setText(CommonExtensionsKt.getFormattedString(App.Companion, R.string.dialog_exchange_change_game_point_send_sms_label_retry_send_sms_count_down, new Object[]{c}));
                    }
                }

                private static final void onRetryClick(VerifyLayout this$0, View view) {
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    this$0.requestSendSms();
                }

                private static final void onResendClick(VerifyLayout this$0, View view) {
                    Intrinsics.checkNotNullParameter(this$0, "this$0");

                    this$0.requestSendSms();
                }

                /**
                 * Called by the owner with the send outcome. Each request builds a fresh instance,
                 * so a result always applies to the current layout state.
                 */
                public final void onSendResult(boolean send) {
                    if (send) {
                        VerifyLayout verifyLayout = VerifyLayout.this;
                        // interval(0, 1 s) emits immediately and then every second, and take(60)
                        // stops after value 59. observeOn moves ticks to the main thread because
                        // each tick edits the button.
                        Observable<Long> source = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(getCountdownSeconds(VerifyLayout.this)).observeOn(AndroidSchedulers.mainThread());

                        VerifyLayout target = VerifyLayout.this;
                        Disposable disposable = source.subscribe((Consumer<Long>) it -> onCountdownTick (target, it));

                        VerifyLayout v = VerifyLayout.this;

                        Intrinsics.checkNotNullExpressionValue(disposable, "it");

                        // The disposable goes to disposeOnDetach together with this view. It is
                        // also stored so the next requestSendSms can dispose it early.
                        RxJavaExtensionsKt.disposeOnDetach(disposable, v);
                        VerifyLayout.setCountdownSubscription(verifyLayout, disposable);
                    } else {
                        // On failure the countdown is skipped, and the button goes straight back
                        // to the blue send state, with a tap starting a new request.
                        bindingOf(VerifyLayout.this).tvSendSms.setTextColor(CommonExtensionsKt.getColorCompat(R.color.color_219bfd));
                        bindingOf(VerifyLayout.this).tvSendSms.setText(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_exchange_change_game_point_send_sms_btn_send_sms));

                        TextView v = bindingOf(VerifyLayout.this).tvSendSms;

                        VerifyLayout target = VerifyLayout.this;
                        v.setOnClickListener(view -> onResendClick(target, view));
                    }
                }

                @Override
                public Unit invoke(Boolean aBoolean) {
                    onSendResult(aBoolean);

                    return Unit.INSTANCE;
                }

                SendSmsCallback() {
                    super(1);
                }
            }

            // The owner may call the result callback at once or later; the button stays inert
            // until it does.
            sendSms.invoke(new SendSmsCallback());
        }
    }

    /** Shows the signed-in user's number again (masked), once the owner has wired the callbacks. */
    public final void initView() {
        // Re-reads the signed-in user's mobile number. It is skipped in the layout editor, just as
        // the constructor shows a fixed sample number there.
        if (!isInEditMode()) {
            setPhone(UserManager.instance.getUser().getMobile());
        }
    }

    public final TextView getBtnSendSms() {
        TextView v = getBinding().tvSendSms;

        Intrinsics.checkNotNullExpressionValue(v, "binding.tvSendSms");

        return v;
    }

    public final EditText getEditText() {
        EditText v = getBinding().verifyEditView;

        Intrinsics.checkNotNullExpressionValue(v, "binding.verifyEditView");

        return v;
    }

    /**
     * Sends focus requests for the whole layout to the code field, so focusing the layout puts the
     * cursor in the input.
     */
    @Override
    public boolean requestFocus(int direction, Rect rect) {
        return getBinding().verifyEditView.requestFocus(direction, rect);
    }

    public final void setInput(String text) {
        Intrinsics.checkNotNullParameter(text, "text");

        getBinding().verifyEditView.setText(text);
    }

    public final void setOnInputChanged(Function1<? super String, Unit> onInputChanged) {
        Intrinsics.checkNotNullParameter(onInputChanged, "onInputChanged");

        inputChangedCallback = onInputChanged;
    }

    public final void setOnSendSms(Function1<? super Function1<? super Boolean, Unit>, Unit> onSendSms) {
        Intrinsics.checkNotNullParameter(onSendSms, "onSendSms");

        sendSmsCallback = onSendSms;
    }

    public final void setPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");

        // The number is passed through StringUtils.maskMiddle before being formatted into the
        // phone label string.
        getBinding().tvLabelPhone.setText(getContext().getString(R.string.dialog_exchange_change_game_point_send_sms_label_phone, StringUtils.maskMiddle (phone)));
    }

    public final void setVisiblePhoneLabel(boolean value) {
        TextView v = getBinding().tvLabelPhone;

        Intrinsics.checkNotNullExpressionValue(v, "binding.tvLabelPhone");

        v.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public VerifyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");

        binding = LazyKt.lazy(new BindingFactory(context, this));

        // Attribute index 0 of the VerifyLayout styleable hides the phone label when true; the
        // default false keeps the label visible.
        TypedArray arr = context.obtainStyledAttributes(attrs, com.beieryouxi.zqyxh.mcff4.R.styleable.VerifyLayout);

        boolean hidePhone = arr.getBoolean(0, false);

         View v = getBinding().tvLabelPhone;

        Intrinsics.checkNotNullExpressionValue(v, "binding.tvLabelPhone");

        v.setVisibility (!hidePhone ? VISIBLE : GONE);
        arr.recycle();

        EditText editView = getBinding().verifyEditView;

        Intrinsics.checkNotNullExpressionValue(editView, "binding.verifyEditView");

        TextViewFontExt.setFontWeight(editView, FontWeight.SemiBold);
        // DigitKeyListener and an eight-character LengthFilter limit what can be typed or pasted
        // into the code field.
        getBinding().verifyEditView.setFilters(new InputFilter[] {new DigitKeyListener(), new InputFilter.LengthFilter(8)});

        editView = getBinding().verifyEditView;

        Intrinsics.checkNotNullExpressionValue(editView, "binding.verifyEditView");

        TextViewFontExt.applyLetterSpacing(editView, 1F);

        editView = getBinding().verifyEditView;

        Intrinsics.checkNotNullExpressionValue(editView, "binding.verifyEditView");

        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only onTextChanged reports; it reads the callback field on each change, so a
            // callback set after construction is still used.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Function1<? super String, Unit> callback = inputChangedCallback;

                if (callback != null) {
                    String text;

                    if (s != null) {
                        text = s.toString();
                    } else {
                        text = "";
                    }

                    callback.invoke(text);
                }
            }
        });

        // The first tap goes through requestSendSms, which then swaps this listener for the no-op,
        // retry or resend listener.
        getBinding().tvSendSms.setOnClickListener(view -> onSendSmsClick (this, view));

        // The layout editor gets a fixed sample number in place of a user lookup.
        if (isInEditMode()) {
            setPhone("18888888888");
        } else {
            setPhone(UserManager.instance.getUser().getMobile());
        }
    }

    /**
     * Kotlin default-argument constructor: when bit 2 of i is set, attrs was omitted and null is
     * passed on.
     */
    public VerifyLayout(Context context, AttributeSet attrs, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attrs);
    }
}
