package util;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.Map;

import app.network2.ApiService;
import app.util2.CommonExtensionsKt;

import com.gh.zqzs.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.RequestBody;

/**
 * The helpers of CommonExtensionsKt (app strings, colours, sizes, logging, routing for a result)
 * under the name and forms some callers use; each hands on to the one there.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static App getApp() {
        return CommonExtensionsKt.getApp();
    }

    public static ApiService getRepository() {
        return CommonExtensionsKt.getApiService();
    }

    public static String getAppString(int id) {
        return CommonExtensionsKt.getAppString(id);
    }

    public static String getString(int id) {
        return CommonExtensionsKt.getAppString(id);
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    public static String getString2(App.Companion app, int id) {
        return CommonExtensionsKt.getString2(app, id);
    }

    public static String getString2(Context context, int id) {
        return context.getString(id);
    }

    public static String getFormattedString(App.Companion app, int id, Object... args) {
        return CommonExtensionsKt.getFormattedString(app, id, args);
    }

    public static int getColor(int id) {
        return CommonExtensionsKt.getColorCompat(id);
    }

    public static int dpToPx(int dp) {
        return CommonExtensionsKt.dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return CommonExtensionsKt.dpToPx(dp);
    }

    public static String formatFileSize(long size) {
        return CommonExtensionsKt.formatFileSize(size);
    }

    public static String formatSize(long size) {
        return CommonExtensionsKt.formatFileSize(size);
    }

    public static RequestBody mapToRequestBody(Map<?, ?> map) {
        return CommonExtensionsKt.mapToRequestBody(map);
    }

    public static void runWhenCreated(ComponentActivity activity, Function0<Unit> action) {
        CommonExtensionsKt.runWhenCreated(activity, action);
    }

    public static void startContextIntentForResult(Context context, String intentType, int requestCode, Bundle bundle) {
        CommonExtensionsKt.startContextIntentForResult(context, intentType, requestCode, bundle);
    }

    /** logMessage called with its defaults spelled out (message, flag, mask, marker). */
    public static void logMessage(String message, boolean enable, int mask, Object marker) {
        CommonExtensionsKt.logMessage(message, enable);
    }

    public static void debugLog(String message, boolean enable, int mask, Object marker) {
        CommonExtensionsKt.logMessage(message, enable);
    }
}
