/*
 * Shows a verification-code dialog built around a VerifyLayout and reports the CommonDialog's
 * lifecycle as its own. Callers set a send-SMS handler and a code-check handler before show. When
 * the view is created, the phone label is filled with the current user's masked mobile number, the
 * send handler is wired into the layout, and an SMS send starts immediately. The positive button
 * passes the entered code to the check handler without closing the dialog; callers close it with
 * dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.binding.DialogCommonBinding;
import user.UserManager;
import app.util2.CommonExtensionsKt;
import app.util2.StringUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VerifyCodeDialog implements LifecycleOwner {
    private final CommonDialog dialog = new CommonDialog();
    /**
     * Called with the entered code on each positive click. If it is null, the click does nothing.
     */
    private Function1<? super String, Unit> onCheckVerifyCode;
    /**
     * Takes a Boolean callback. It is handed to the layout during view setup, and only if it was
     * set before that point.
     */
    private Function1<? super Function1<? super Boolean, Unit>, Unit> onSendSms;
    public static final Companion Companion = new Companion(null);

    public static final CommonDialog getDialog(VerifyCodeDialog verifyDialog) {
        return verifyDialog.dialog;
    }

    public static final Function1 getOnCheckVerifyCode(VerifyCodeDialog verifyDialog) {
        return verifyDialog.onCheckVerifyCode;
    }

    public static final Function1 getOnSendSms(VerifyCodeDialog verifyDialog) {
        return verifyDialog.onSendSms;
    }

    @Override
    public Lifecycle getLifecycle() {
        // Delegates to the CommonDialog, so lifecycle observers follow that dialog.
        return this.dialog.getLifecycle();
    }

    public final void dismiss() {
        this.dialog.dismissDialog();
    }

    public final VerifyCodeDialog setOnCheckVerifyCode(Function1<? super String, Unit> onCheckVerifyCode) {
        Intrinsics.checkNotNullParameter(onCheckVerifyCode, "onCheckVerifyCode");
        this.onCheckVerifyCode = onCheckVerifyCode;
        return this;
    }

    public final VerifyCodeDialog setOnSendSms(Function1<? super Function1<? super Boolean, Unit>, Unit> onSendSms) {
        Intrinsics.checkNotNullParameter(onSendSms, "onSendSms");
        this.onSendSms = onSendSms;
        return this;
    }

    public final VerifyCodeDialog setTitle(int title) {
        return this.setTitle(CommonExtensionsKt.getString2(App.Companion, title));
    }

    public final VerifyCodeDialog setTitle(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.dialog.setTitle(title);
        return this;
    }

    public final void show(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A new layout is created for each show. The setup listener and the submit listener both
        // hold this same instance.
        VerifyLayout layout = new VerifyLayout(context, null, 2, null);
        final class LayoutSetupListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object it) {
                this.setupLayout((DialogCommonBinding) it);
                return Unit.INSTANCE;
            }

            public final void setupLayout(DialogCommonBinding it) {
                Intrinsics.checkNotNullParameter(it, "it");
                TextView phoneLabel = (TextView) VerifyCodeDialog.getDialog(VerifyCodeDialog.this).findViewById(R.id.tv_label_phone);
                if (phoneLabel != null) {
                    App.Companion app = App.Companion;
                    Object[] formatArgs = new Object[1];
                    // The mobile number is read when the view is created, not when show is called.
                    // It is passed through StringUtils.maskMiddle, and the result is formatted
                    // into the label string.
                    String maskedPhone = StringUtils.maskMiddle(UserManager.INSTANCE.getUser().getMobile());
                    Intrinsics.checkNotNullExpressionValue(maskedPhone, "mosaicPhone(UserManager.user.mobile)");
                    formatArgs[0] = maskedPhone;
                    phoneLabel.setText(CommonExtensionsKt.getFormattedString(app, R.string.dialog_exchange_change_game_point_send_sms_label_phone, formatArgs));
                }

                layout.requestFocus();
                Function1 sendSmsHandler = VerifyCodeDialog.getOnSendSms(VerifyCodeDialog.this);
                if (sendSmsHandler != null) {
                    // Without a handler the layout is left unchanged, but sendSms below still
                    // runs.
                    layout.setOnSendSms(sendSmsHandler);
                }

                // Sending starts as soon as the view is created, without a user tap.
                layout.sendSms();
            }

            LayoutSetupListener() {
                super(1);
            }
        }
        // Mask 1 marks the positive button text as omitted, so the $default bridge supplies it.
        // The submit listener gets the layout so it can read the typed code.
        Dialog alertDialog = CommonDialog.setPositiveButton$default(this.dialog.setCancelable(false, false).setCustomView(layout).setOnViewCreatedListener(new LayoutSetupListener()), null, new VerifyCodeSubmitListener(layout, this), 1, null).setCancelable(false, false).createDialog(context);
        if (alertDialog != null) {
            alertDialog.show();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public final VerifyCodeDialog create() {
            return new VerifyCodeDialog();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
