/*
 * Negative-button callback that dismisses the dialog it receives and then runs the caller's
 * onNegative function, so that function sees the dialog already closed.
 */
package app.account;

import app.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NegativeClickAction extends Lambda implements Function1 {
    final Function0<Unit> onNegative;

    NegativeClickAction(Function0<Unit> onNegative) {
        super(1);
        this.onNegative = onNegative;
    }

    @Override
    public Object invoke(Object o) {
        dismissAndCallNegative((CommonDialog) o);
        return Unit.INSTANCE;
    }

    public final void dismissAndCallNegative(CommonDialog dialog) {
        // A null dialog throws here, before either step runs.
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismissDialog();
        onNegative.invoke();
    }
}
