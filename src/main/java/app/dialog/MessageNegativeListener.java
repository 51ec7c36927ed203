/*
 * Negative-button click handler for MessageDialog: it runs the stored action, then dismisses the
 * CommonDialog that was clicked.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MessageNegativeListener extends Lambda implements Function1 {
    final Function0<Unit> action;

    @Override
    public Object invoke(Object dialog) {
        this.onClick((CommonDialog) dialog);
        return Unit.INSTANCE;
    }

    public final void onClick(CommonDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The action is non-null because MessageDialog checks it before creating this listener. An
        // exception here skips the dismissal.
        this.action.invoke();
        dialog.dismissDialog();
    }

    MessageNegativeListener(Function0<Unit> action) {
        super(1);
        this.action = action;
    }
}
