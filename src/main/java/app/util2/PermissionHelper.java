/*
 * Runtime permission helpers, shared through the INSTANCE singleton. requestCameraPermission asks
 * for the camera through PermissionRequester and passes the outcome to onCameraPermissionResult.
 * That method runs the caller's action when access is granted, or, when the system will not prompt
 * again, offers a dialog leading to the app's settings page. hasPermissions checks several
 * permissions at once, and reportPermissionsGranted sends analytics events for storage and phone
 * permissions already held.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import functions.ListenerConsumer;
import functions.RetryAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.zqzs.App;

import java.util.Iterator;
import java.util.List;

import permission.PermissionRequester;
import permissions.PermissionResult;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    /**
     * Static bridge that lets the local listener class reach the private openAppSettings through
     * the singleton.
     */
    public static final void goToAppSettings(PermissionHelper helper, Context context) {
        helper.openAppSettings(context);
    }

    /**
     * Needs a FragmentActivity, because PermissionRequester is built on one; any other context
     * only shows a toast with the context's string form. Errors thrown while setting up the
     * request are printed and swallowed, and the subscription that is returned is not kept.
     */
    @SuppressLint({"CheckResult"})
    public static final void requestCameraPermission(final Context context, final RetryAction<Unit> permissionGrantedAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissionGrantedAction, "permissionGrantedAction");

        try {
            if (context instanceof FragmentActivity) {
                PermissionRequester requester = new PermissionRequester((FragmentActivity) context);
                requester.request(new String[]{"android.permission.CAMERA"}).subscribe(permissionResult -> onCameraPermissionResult(permissionGrantedAction,context,permissionResult));
            } else {
                ToastUtils.showToast("context is " + context);
            }
        } catch (Throwable error) {
            error.printStackTrace();

        }

    }

    private static final void onCameraPermissionResult(RetryAction permissionGrantedAction, final Context context, PermissionResult permissionResult) {
        Intrinsics.checkNotNullParameter(permissionGrantedAction, "$permissionGrantedAction");
        Intrinsics.checkNotNullParameter(context, "$context");
        // A denial where shouldShowRationale is still true does nothing, so the system prompt
        // stays available for the next request. Only a denial without rationale, which Android
        // reports once the user has opted out of further prompts, shows the settings dialog.
        if (permissionResult.granted) {
            permissionGrantedAction.invoke();
        } else if (!permissionResult.shouldShowRationale) {
            // A Kotlin Lambda of arity 1, so the dialog can call invoke with the clicked View;
            // invoke casts the argument and forwards it to onClick.
            final class OpenSettingsClickListener extends Lambda implements ListenerConsumer {
                @Override
                public Object invoke(Object p1) {
                    this.onClick((View) p1);
                    return Unit.INSTANCE;
                }

                public final void onClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    goToAppSettings(INSTANCE, context);
                }

                OpenSettingsClickListener() {
                    super(1);
                }
            }

            DialogHelper.showTitleDialog(context, CommonExtensionsKt.getAppString(com.beieryouxi.zqyxh.mcff4.R.string.request_permission), CommonExtensionsKt.getAppString(com.beieryouxi.zqyxh.mcff4.R.string.need_camera_permission_tips), CommonExtensionsKt.getAppString(com.beieryouxi.zqyxh.mcff4.R.string.dialog_voice_verify_give_up), CommonExtensionsKt.getAppString(com.beieryouxi.zqyxh.mcff4.R.string.go_to_setting), null, new OpenSettingsClickListener());
        }

    }

    private final void openAppSettings(Context context) {
        // Opens this app's details screen in system settings, addressed by a package: URI built
        // from the context's package name.
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);

    }

    public final boolean hasPermissions(String[] permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Below API 23, permissions are granted at install time, so there is nothing to check at
        // runtime.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {
            String[] permissionList = permissions;
            int count = permissions.length;

            for (int index = 0; index < count; ++index) {
                String element = permissionList[index];
                // 0 is PackageManager.PERMISSION_GRANTED. The first permission that is not granted
                // returns false, and an empty array returns true.
                if (ContextCompat.checkSelfPermission(App.Companion.getAppContext(), element) != 0) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * names is a comma-separated list, and each entry is trimmed before matching. For example, the
     * two storage permission names joined by ", " send two storage events when both are granted,
     * one per entry; names that match neither check are ignored.
     */
    public final void reportPermissionsGranted(String names) {
        Intrinsics.checkNotNullParameter(names, "names");
        List parts = StringsKt.split(names, new String[]{","}, false, 0);
        Iterator iterator = parts.iterator();

        while (iterator.hasNext()) {
            String part = (String) iterator.next();
            String permission = StringsKt.trim(part).toString();
            if ((Intrinsics.areEqual(permission, "android.permission.READ_EXTERNAL_STORAGE") || Intrinsics.areEqual(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) && ContextCompat.checkSelfPermission(App.Companion.getAppContext(), permission) == 0) {
                Analytics.getInstance().trackEvent("get_permission_success", "type", "存储权限");
            }

            if (Intrinsics.areEqual(permission, "android.permission.READ_PHONE_STATE") && ContextCompat.checkSelfPermission(App.Companion.getAppContext(), permission) == 0) {
                Analytics.getInstance().trackEvent("get_permission_success", "type", "电话权限");
            }
        }

    }
}
