package app.dialog2;

import app.dialog.CommonDialog;

import bf.l_2;

import kotlin.jvm.internal.k_2;

import re.t_2;

/**
 * Stateless shared action that calls dismissDialog on the dialog it is given. BindMobileDialog
 * uses it until setOnConfirm replaces it.
 */
final class DismissDialogAction extends cf.l_2 implements l_2 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();
    DismissDialogAction() { super(1); }

    @Override
    public Object d(Object o) {
        dismissDialog((CommonDialog) o);
        return t_2.a;
    }
    public final void dismissDialog(CommonDialog dialogParam) {
        k_2.e(dialogParam, "dialog");
        dialogParam.dismissDialog();
    }
}
