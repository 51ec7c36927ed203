/*
 * Supplies the default positive-button action, which closes the CommonDialog it receives and
 * ignores the index. invoke unboxes the generic arguments and returns Unit so the class fits a
 * Function2 slot.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DismissOnClick extends Lambda implements Function2 {
    public static final DismissOnClick INSTANCE = new DismissOnClick();

    public final void dismissDialog(CommonDialog dialog, int index) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismissDialog();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        dismissDialog((CommonDialog)obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    DismissOnClick() {
        // The arity of 2 passed to Lambda matches the two arguments invoke accepts.
        super(2);
    }
}
