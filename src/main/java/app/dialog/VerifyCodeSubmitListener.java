/*
 * Positive-button handler for VerifyCodeDialog: it reads the code typed into the layout's edit
 * text and passes it to the dialog's check handler, leaving the dialog open.
 */
package app.dialog;

import android.text.Editable;

import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VerifyCodeSubmitListener extends Lambda implements Function1 {
    final VerifyLayout layout;
    final VerifyCodeDialog verifyDialog;

    @Override
    public Object invoke(Object it) {
        this.submitCode((CommonDialog) it);
        return Unit.INSTANCE;
    }

    public final void submitCode(CommonDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Editable text = this.layout.getEditText().getText();
        String code;
        // A null Editable becomes an empty code, so the handler always gets a non-null string,
        // possibly empty.
        if (text == null || (code = text.toString()) == null) {
            code = "";
        }

        // The handler is looked up at click time, so one set after show is still used.
        Function1 checkVerifyCode = VerifyCodeDialog.getOnCheckVerifyCode(this.verifyDialog);
        if (checkVerifyCode != null) {
            checkVerifyCode.invoke(code);
        }

    }

    VerifyCodeSubmitListener(VerifyLayout layout, VerifyCodeDialog verifyDialog) {
        super(1);
        this.layout = layout;
        this.verifyDialog = verifyDialog;
    }
}
