/*
 * A reusable one-argument callback that dismisses the CommonDialog it receives. PersonalInfoDialog
 * uses it as the positive action until setPositiveButton installs another.
 */
package app.account;

import app.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DismissDialogAction extends Lambda implements Function1 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a CommonDialog, or this cast throws a ClassCastException.
        dismissDialog((CommonDialog) o);
        return Unit.INSTANCE;
    }

    public final void dismissDialog(CommonDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismissDialog();
    }
}
