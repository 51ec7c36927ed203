/*
 * A shared, stateless confirm action that only dismisses the CommonDialog it is given.
 * BindMobileDialog uses the single INSTANCE as its default confirm listener.
 */
package app.dialog2;

import app.dialog.CommonDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

final class DismissDialogAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();
    DismissDialogAction() { super(1); }

    @Override
    public Object invoke(Object o) {
        dismissDialog((CommonDialog) o);
        return Unit.INSTANCE;
    }
    public final void dismissDialog(CommonDialog dialogParam) {
        Intrinsics.checkNotNullParameter(dialogParam, "dialog");
        dialogParam.dismissDialog();
    }
}
