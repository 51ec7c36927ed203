package ui.exchange;

import app.dialog.CommonDialog;

import re.t_2;

/**
 * Shared stateless handler for a positive button that simply closes its dialog; one instance
 * serves every use.
 */
final class DismissAction extends cf.l_2 implements bf.l_2<CommonDialog, t_2> {

    public static final DismissAction INSTANCE = new DismissAction();

    DismissAction() {
        super(1);
    }

    /**
     * Closes the dialog passed in by the button, not one held by this object.
     */
    public final void dismissDialog(CommonDialog $this$setPositiveButton) {

        $this$setPositiveButton.dismissDialog();
    }

    @Override
    public t_2 d(CommonDialog $this$setPositiveButton) {
        dismissDialog($this$setPositiveButton);
        return t_2.a;
    }
}
