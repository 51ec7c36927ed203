/*
 * Shows a storage-permission request dialog and reports the user's choice to analytics.
 * createPermissionDialog inflates the layout and wires its exit and positive buttons to two
 * private handlers. It then makes the dialog non-cancellable, shows it and logs a display event.
 * Each handler dismisses the dialog, runs the matching callback and logs a click detail under the
 * same event name.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.util2.Analytics;

import functions.RetryAction;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.Unit;

public final class PermissionDialog {
    public static final PermissionDialog instance = new PermissionDialog();

    private PermissionDialog() {
    }

    /**
     * The returned dialog is already showing, so callers need not call show. They can keep the
     * reference in order to dismiss it themselves.
     */
    public static final Dialog createPermissionDialog(final Context context, final RetryAction<Unit> onPositive, final RetryAction<Unit> onNegative) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onPositive, "onPositive");
        Intrinsics.checkNotNullParameter(onNegative, "onNegative");
        final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_request_storage_permission, null);
        view.findViewById(R.id.btn_exit).setOnClickListener(button -> onExitClicked(dialog, onNegative, button));
        view.findViewById(R.id.btn_positive).setOnClickListener(button -> onPositiveClicked(onPositive, dialog, button));
        // Removing the title bar leaves only the inflated layout visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Outside touches and the back button are both disabled, so the two buttons are the only
        // way to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Analytics.getInstance().logEvent("get_permission");
        return dialog;
    }

    /**
     * The dialog is dismissed before onNegative runs, whereas onPositiveClicked runs its callback
     * first and dismisses afterwards.
     */
    private static final void onExitClicked(final Dialog dialog, final RetryAction<Unit> onNegative, final View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(onNegative, "$onNegative");
        dialog.dismiss();
        onNegative.invoke();
        // Logged after the callback, so the click is not recorded if onNegative throws.
        Analytics.getInstance().logEventDetail("get_permission", "click", "不同意");
    }

    private static final void onPositiveClicked(final RetryAction<Unit> onPositive, final Dialog dialog, final View view) {
        Intrinsics.checkNotNullParameter(onPositive, "$onPositive");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // onPositive runs while the dialog is still showing; the dismissal and the click log
        // follow only if it returns normally.
        onPositive.invoke();
        dialog.dismiss();
        Analytics.getInstance().logEventDetail("get_permission", "click", "同意并继续");
    }
}
