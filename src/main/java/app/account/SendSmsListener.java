/*
 * Handles a send-code request from VerifyLayout. It resolves the phone the same way the positive
 * button does, passes it to the dialog's onSendSms, then saves the VerifyLayout callback as the
 * dialog's verify listener.
 */
package app.account;

import android.text.Editable;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import user.UserManager;

final class SendSmsListener extends Lambda implements Function1 {
    final PersonalInfoDialog dialog;

    SendSmsListener(PersonalInfoDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        sendVerifyCode((Function1) o);
        return Unit.INSTANCE;
    }

    public final void sendVerifyCode(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        String phone = "";
        // Hidden mode uses the account mobile; otherwise it uses the typed text, or "" when the
        // field or its text is missing.
        if (PersonalInfoDialog.isPhoneHidden(dialog)) {
            phone = UserManager.INSTANCE.getUser().getMobile();
        } else {
            Editable editable;
            EditText editText = PersonalInfoDialog.getPhoneEditText(dialog);
            String text;
            if (editText != null && (editable = editText.getText()) != null) {
                text = editable.toString();
                if (text != null) {
                    phone = text;
                }
            }
        }

        Function1 onSendSms = PersonalInfoDialog.getOnSendSms(dialog);
        if (onSendSms != null) {
            onSendSms.invoke(phone);
        }

        // The callback is stored only after onSendSms returns. A result reported through
        // notifyVerifyResult from inside onSendSms therefore goes to the previous listener, or
        // nowhere.
        PersonalInfoDialog.setVerifyListener(dialog, callback);
    }
}
