/*
 * Checks the sell dialog's positive-button press and, if the checks pass, hands the entered
 * verification code to the dialog's submit callback. The checkbox flag and the code text are
 * shared Ref cells that the dialog's view listeners fill, so this action reads whatever the user
 * last set.
 */
package app.sell;

import app.dialog.CommonDialog;

import app.util2.ToastUtils;
import app.util2.CommonExtensionsKt;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Action for confirming submission
 */
final class ConfirmSubmitAction extends Lambda implements Function1 {
    final Ref.BooleanRef protocolChecked;
    final Ref.ObjectRef<String> codeRef;
    final SellAccountHintDialog dialog;

    public final void onConfirm(CommonDialog dialogBuilder) {
        Intrinsics.checkNotNullParameter(dialogBuilder, "it");
        // Order matters: the protocol check runs first, so with both unset the user sees only the
        // confirm toast. codeRef starts as "", so an untouched input reaches the second toast.
        if (!protocolChecked.element) {
            ToastUtils.showShort(CommonExtensionsKt.getAppString(R.string.dialog_sell_account_hint_toast_please_confirm));
        } else if (StringsKt.isBlank(codeRef.element)) {
            ToastUtils.showShort(CommonExtensionsKt.getAppString(R.string.dialog_sell_account_hint_toast_please_input_code));
        } else {
            // Non-blank text goes straight to Integer.parseInt, so "4821" reaches the submit
            // callback as 4821.
            int code = Integer.parseInt(codeRef.element);
            SellAccountHintDialog.getOnClickSubmit(dialog).invoke(code);
        }
    }

    ConfirmSubmitAction(Ref.BooleanRef booleanRef, Ref.ObjectRef<String> objectRef, SellAccountHintDialog sellAccountHintDialog) {
        super(1);
        this.protocolChecked = booleanRef;
        this.codeRef = objectRef;
        this.dialog = sellAccountHintDialog;
    }

    @Override
    public Object invoke(Object obj) {
        onConfirm((CommonDialog) obj);
        return Unit.INSTANCE;
    }
}
