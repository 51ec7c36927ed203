/*
 * Adapts the caller's two-argument positive action to the one-argument callback that
 * CommonDialog's positive button takes. It pairs the clicked dialog with the SingleSelectDialog's
 * selected index.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PositiveClickHandler extends Lambda implements Function1 {
    final Function2<CommonDialog, Integer, Unit> action;
    final SingleSelectDialog selectDialog;

    public final void notifyPositive(CommonDialog it) {
        Intrinsics.checkNotNullParameter(it, "dialog");
        // The index is read at click time, not when the handler is built, so the action sees the
        // latest choice. It receives -1 if the user confirmed without picking a row.
        action.invoke(it, SingleSelectDialog.getSelectedIndex(selectDialog));
    }

    PositiveClickHandler(Function2<? super CommonDialog, ? super Integer, Unit> action, SingleSelectDialog selectDialog) {
        super(1);
        this.action = (Function2<CommonDialog, Integer, Unit>) action;
        this.selectDialog = selectDialog;
    }

    @Override
    public Object invoke(Object obj) {
        notifyPositive((CommonDialog)obj);
        return Unit.INSTANCE;
    }
}
