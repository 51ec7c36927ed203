/*
 * Shows a non-cancellable dialog when a request fails because the account is scheduled for
 * deletion, and lets the user recall that deletion. The caller passes the failed request's
 * NetworkError. If the code matches and an Activity is present, the error body is parsed for a
 * deletion date and a token. The date fills the message, and the recall button sends the token to
 * cancelDelete. A successful response invokes the caller's listener and closes the dialog.
 */
package app.dialog2;

import android.app.Activity;

import app.dialog.CommonDialog;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;

import functions.RetryAction;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;

import org.json.JSONException;
import org.json.JSONObject;

import schedulers.RxSchedulers;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DeletedUserDialog {
    public static final DeletedUserDialog instance = new DeletedUserDialog();

    private DeletedUserDialog() {
    }

    /**
     * Returns true only when the dialog was shown, and false for any other code or a null
     * activity. Throws JSONException when the error body is not JSON or lacks delete_date or
     * token, because getString throws on missing keys.
     */
    public final boolean showDeletedUserDialog(final Activity activity, final NetworkError error, final RetryAction<Unit> listener) throws JSONException {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // 4000488: the account is scheduled for deletion and can still be recalled
        if (error.getCode() == 4000488) {
            if (activity != null) {
                // The body is parsed only after the code check, so other errors are never required
                // to carry JSON.
                final JSONObject json = new JSONObject(error.getErrorBody());
                final String deleteDate = json.getString("delete_date");
                final String token = json.getString("token");
                CommonDialog.setNegativeButtonWithDefaults(new CommonDialog().setTitle(R.string.dialog_recall_delete_user_title).setMessage(CommonExtensionsKt.getFormattedString(App.Companion, R.string.dialog_recall_delete_user_message, deleteDate)), R.string.dialog_recall_delete_user_btn_close, null, 2, null).setPositiveButton(R.string.dialog_recall_delete_user_btn_recall, dialog -> {
                    // The request runs on a background scheduler and its result is observed on the
                    // main thread, so the callback can touch the dialog. The subscription is
                    // disposed when the dialog is destroyed.
                    RxJavaExtensionsKt.disposeOnDestroy(RxJavaExtensionsKt.subscribeShowError(ApiClient.instance.getSdkService().cancelDelete(CommonExtensionsKt.mapToRequestBody(MapsKt.mapOf(TuplesKt.to("token", token)))).subscribeOn(RxSchedulers.background()).observeOn(AndroidSchedulers.mainThread()), response -> {
                        // The dialog is dismissed only from this success callback, after the
                        // listener has run.
                        listener.invoke();
                        dialog.dismissDialog();
                        return Unit.INSTANCE;
                    }), dialog);
                    return Unit.INSTANCE;
                }).setCancelable(false, false).createDialog(activity).show();
                return true;
            }
        }

        return false;
    }
}
