package app.dialog2;

import android.widget.EditText;

import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import bf.l_2;

import kotlin.jvm.internal.k_2;

import com.gh.zqzs.App;

import lf.m_2;

import re.t_2;

/**
 * VerifyLayout calls this when the user asks for an SMS code. The callback gets FALSE when m_2.k
 * is true for the entered text, and TRUE otherwise.
 */
final class SendSmsHandler extends cf.l_2 implements l_2 {
    final BindMobileDialog owner;
    SendSmsHandler(BindMobileDialog owner) { super(1); this.owner = owner; }

    @Override
    public Object d(Object o) {
        onSendSmsRequested((l_2<? super Boolean, t_2>) o);
        return t_2.a;
    }
    public final void onSendSmsRequested(l_2<? super Boolean, t_2> callback) {
        k_2.e(callback, "callback");
        EditText phoneEt = BindMobileDialog.getPhoneInput(owner);
        String account = (phoneEt == null || phoneEt.getText() == null) ? "" : phoneEt.getText().toString();
        if (m_2.k(account)) {
            ToastUtils.showToast(CommonExtensionsKt.getString2(App.Companion, com.beieryouxi.zqyxh.mcff4.R.string.dialog_bind_mobile_toast_please_input_phone_for_send_sms));
            callback.d(Boolean.FALSE);
        } else {
            // TRUE is reported even when no onSendSms listener was set.
            l_2 sendSmsCallback = BindMobileDialog.getSendSmsCallback(owner);
            if (sendSmsCallback != null) {
                sendSmsCallback.d(account);
            }
            callback.d(Boolean.TRUE);
        }
    }
}
