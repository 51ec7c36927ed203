/*
 * A stateless shared Kotlin function object that, given a CommonDialog, calls its dismissDialog
 * and returns Unit, so it can be passed as a button action that only closes the dialog.
 */
package ui.exchange;

import app.dialog.CommonDialog;

import kotlin.Unit;

final class DismissAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<CommonDialog, Unit> {

    public static final DismissAction INSTANCE = new DismissAction();

    DismissAction() {
        super(1);
    }

    public final void dismissDialog(CommonDialog $this$setPositiveButton) {

        $this$setPositiveButton.dismissDialog();
    }

    @Override
    public Unit invoke(CommonDialog $this$setPositiveButton) {
        dismissDialog($this$setPositiveButton);
        return Unit.INSTANCE;
    }
}
