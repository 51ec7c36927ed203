/*
 * Builds a phone-binding dialog on top of CommonDialog. The constructor sets the title and custom
 * layout, and registers a view binder. Once the views exist, that binder stores the phone field
 * and the verify layout back into this object. The static accessors let the binder, the text
 * watcher and the SMS handler read and write these private fields. Callers chain setOnSendSms and
 * setOnConfirm, then call show. On confirm, the entered phone and code are read at click time and
 * passed to the caller's listener as two strings.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import app.dialog.CommonDialog;
import app.util2.CommonExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;

import kotlin.Unit;

public final class BindMobileDialog {
    private final CommonDialog dialog = new CommonDialog();
    /**
     * Label for the positive button. It is resolved from resources when the instance is created
     * and handed to CommonDialog by setOnConfirm.
     */
    private String confirmText = CommonExtensionsKt.getString2(App.Companion, R.string.confirm_to_modify);
    /**
     * phoneInput and verifyLayout stay null until the binder runs onViewCreated, so every reader
     * null-checks them.
     */
    private EditText phoneInput;
    private VerifyLayout verifyLayout;
    /**
     * Starts as the shared dismiss action; each setOnConfirm call replaces it with a new
     * ConfirmAction.
     */
    private Function1<? super CommonDialog, Unit> confirmListener = DismissDialogAction.INSTANCE;
    /**
     * Null until setOnSendSms is called. SendSmsHandler reads it when a code is requested, so a
     * hook set after show still takes effect.
     */
    private Function1<? super String, Unit> onSendSms;

    public BindMobileDialog() {
        dialog.setTitle(R.string.dialog_bind_mobile_title)
                .setCustomLayout(R.layout.dialog_edit_bind_mobile)
                .setOnViewCreatedListener(new BindMobileDialog_BindMobileViewBinder_Bootstrap(this));
    }

    /**
     * These static accessors give the binder, PhoneTextWatcher and SendSmsHandler access to the
     * private view fields and the SMS hook, since those live in other classes.
     */
    public static final EditText getPhoneInput(BindMobileDialog owner) {
        return owner.phoneInput;
    }

    public static final Function1 getSendSmsCallback(BindMobileDialog owner) {
        return owner.onSendSms;
    }

    public static final VerifyLayout getVerifyLayout(BindMobileDialog owner) {
        return owner.verifyLayout;
    }

    public static final void setPhoneInput(BindMobileDialog owner, EditText phoneInput) {
        owner.phoneInput = phoneInput;
    }

    public static final void setVerifyLayout(BindMobileDialog owner, VerifyLayout verifyLayout) {
        owner.verifyLayout = verifyLayout;
    }

    public final void dismiss() {
        dialog.dismissDialog();
    }

    /**
     * Each call builds a fresh ConfirmAction, stores it in confirmListener and registers it with
     * the positive button under confirmText.
     */
    public final BindMobileDialog setOnConfirm(Function2<? super String, ? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        final class ConfirmAction extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onConfirm((CommonDialog) o);
                return Unit.INSTANCE;
            }

            /**
             * Both fields are read when the button is pressed. A missing view or text becomes "",
             * so the listener always gets two non-null strings, for example ("13800138000", "")
             * when no code was typed. This action does not dismiss the dialog itself; the listener
             * can call dismiss().
             */
            public final void onConfirm(CommonDialog it) {
                Intrinsics.checkNotNullParameter(it, "it");
                EditText phoneEt = getPhoneInput(BindMobileDialog.this);
                String code = "";
                Editable phoneText;
                String phone;
                if (phoneEt == null || (phoneText = phoneEt.getText()) == null || (phone = phoneText.toString()) == null) {
                    phone = "";
                }
                VerifyLayout layout = getVerifyLayout(BindMobileDialog.this);
                if (layout != null) {
                    EditText codeEt = layout.getEditText();
                    if (codeEt != null) {
                        Editable codeText = codeEt.getText();
                        if (codeText != null) {
                            String codeString = codeText.toString();
                            if (codeString != null) {
                                code = codeString;
                            }
                        }
                    }
                }
                listener.invoke(phone, code);
            }

            ConfirmAction() {
                super(1);
            }
        }
        ConfirmAction action = (ConfirmAction) (confirmListener = new ConfirmAction());
        dialog.setPositiveButtonText(confirmText, action);
        return this;
    }

    public final BindMobileDialog setOnSendSms(Function1<? super String, Unit> onSendSms) {
        Intrinsics.checkNotNullParameter(onSendSms, "onSendSms");
        this.onSendSms = onSendSms;
        return this;
    }

    /**
     * Passes false for both setCancelable flags before building. If buildDialog returns null,
     * nothing is shown and no error is raised.
     */
    public final void show(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Dialog dialog1 = dialog.setCancelable(false, false).buildDialog(context);
        if (dialog1 != null) {
            dialog1.show();
        }
    }
}
