/*
 * Handles the verify layout's request to send a code for BindMobileDialog. It reads the phone
 * field and rejects blank input with a toast. Otherwise it forwards the number to the caller's
 * onSendSms hook. The boolean callback reports which path was taken.
 */
package app.dialog2;

import android.widget.EditText;

import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;

import kotlin.text.StringsKt;

import kotlin.Unit;

/**
 * VerifyLayout calls this when the user asks for an SMS code. The callback gets FALSE when StringsKt.k
 * is true for the entered text, and TRUE otherwise.
 */
final class SendSmsHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    final BindMobileDialog owner;
    SendSmsHandler(BindMobileDialog owner) { super(1); this.owner = owner; }

    @Override
    public Object invoke(Object o) {
        onSendSmsRequested((Function1<? super Boolean, Unit>) o);
        return Unit.INSTANCE;
    }
    public final void onSendSmsRequested(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        EditText phoneEt = BindMobileDialog.getPhoneInput(owner);
        // A missing field or missing text counts as "", which is blank.
        String account = (phoneEt == null || phoneEt.getText() == null) ? "" : phoneEt.getText().toString();
        if (StringsKt.isBlank(account)) {
            ToastUtils.showToast(CommonExtensionsKt.getString2(App.Companion, com.beieryouxi.zqyxh.mcff4.R.string.dialog_bind_mobile_toast_please_input_phone_for_send_sms));
            callback.invoke(Boolean.FALSE);
        } else {
            // TRUE is reported whenever the text is not blank, even if no onSendSms hook was set.
            // The number is passed untrimmed, and its length is not checked here.
            Function1 sendSmsCallback = BindMobileDialog.getSendSmsCallback(owner);
            if (sendSmsCallback != null) {
                sendSmsCallback.invoke(account);
            }
            callback.invoke(Boolean.TRUE);
        }
    }
}
