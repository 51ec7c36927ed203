/*
 * Runs when the verify layout asks to send an SMS. It clears the entered text, wraps the layout's
 * result callback in SendCodeCallbackHandler and passes it to the dialog's onClickSendCode, so the
 * outside code can report success or failure back to the layout.
 */
package app.sell;

import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Action handler for sending verification code
 */
final class SendCodeAction extends Lambda implements Function1 {
    final VerifyLayout layout;
    final SellAccountHintDialog dialog;

    public final void sendCode(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The field is cleared first so that a code typed for an earlier request does not stay in
        // it.
        layout.setInput("");
        SellAccountHintDialog.getOnClickSendCode(dialog).invoke(new SendCodeCallbackHandler(callback));
    }

    SendCodeAction(VerifyLayout verifyLayout, SellAccountHintDialog sellAccountHintDialog) {
        super(1);
        this.layout = verifyLayout;
        this.dialog = sellAccountHintDialog;
    }

    @Override
    public Object invoke(Object obj) {
        sendCode((Function1) obj);
        return Unit.INSTANCE;
    }
}
