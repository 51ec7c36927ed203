/*
 * Click handler for the date picker's negative button: it runs the given action and then dismisses
 * the dialog it was clicked in.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DateNegativeListener extends Lambda implements Function1 {
    final Function0<Unit> action;

    @Override
    public Object invoke(Object dialog) {
        this.onClick((CommonDialog) dialog);
        return Unit.INSTANCE;
    }

    public final void onClick(CommonDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // setNegativeButton rejects a null action. If the action throws, the dismissal below is
        // skipped.
        this.action.invoke();
        dialog.dismissDialog();
    }

    DateNegativeListener(Function0<Unit> action) {
        super(1);
        this.action = action;
    }
}
