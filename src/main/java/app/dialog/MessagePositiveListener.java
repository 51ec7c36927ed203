/*
 * Positive-button click handler for MessageDialog, in the same order as the negative one: the
 * action runs first, then the clicked dialog is dismissed.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MessagePositiveListener extends Lambda implements Function1 {
    final Function0<Unit> action;

    @Override
    public Object invoke(Object dialog) {
        this.onClick((CommonDialog) dialog);
        return Unit.INSTANCE;
    }

    public final void onClick(CommonDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // If the action throws, dismissDialog below is not reached and the dialog stays open.
        this.action.invoke();
        dialog.dismissDialog();
    }

    MessagePositiveListener(Function0<Unit> action) {
        super(1);
        this.action = action;
    }
}
