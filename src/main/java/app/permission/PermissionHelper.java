/*
 * Asks for storage-read, storage-write and phone-state permissions through a PermissionRequester.
 * For each result it emits, the helper records the permission name and passes the granted and
 * rationale flags to an optional callback. The helper holds no state and is reached through
 * INSTANCE.
 */
package app.permission;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;

import app.util.PermissionRecorder;

import permission.PermissionRequester;
import permissions.PermissionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {}

    // Records the permission, then passes its granted and rationale flags to the caller.
    private static final void onPermissionResult(Function2<? super Boolean, ? super Boolean, Unit> callback,
            PermissionResult permission) {
        // Recording happens before the callback check, so the permission name is recorded even
        // when no callback is given.
        PermissionRecorder.INSTANCE.record(permission.name);
        if (callback != null) {
            callback.invoke(permission.granted, permission.shouldShowRationale);
        }
    }

    @SuppressLint("CheckResult")
    public final void requestPermissions(FragmentActivity activity,
            Function2<? super Boolean, ? super Boolean, Unit> callback) {
        // The subscription handle is discarded, which the CheckResult suppression permits. The
        // callback runs for each result the requester emits, on whatever thread it emits on.
        new PermissionRequester(activity)
                .requestEachCombined("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE").subscribe(permission -> onPermissionResult(callback, permission));
    }
}
