/*
 * Shows short or long toasts over the application context from any thread. Every public method
 * ends in make, which drops empty text, reposts itself to the main looper when called from another
 * thread, and only then builds the toast. The many short-toast names all pass through show, and
 * the two long names pass through showLong.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.gh.zqzs.App;

/**
 * Toasts over the application context. The callers name the same short toast several ways
 * (show, showToast, showInfo, showError...); showLong and showLongToast stay up longer.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    /**
     * Null and empty messages are both dropped, since TextUtils.isEmpty is true for either. The
     * reposted call runs make again on the main thread, where the looper check passes and the
     * toast appears; without the return, a toast would also be built on the calling thread.
     */
    private static void make(String message, int duration) {
        if (TextUtils.isEmpty(message)) return;
        // A toast needs the main thread's looper; callers on a network thread (a refused token
        // refresh) hand it over.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> make(message, duration));
            return;
        }
        Toast.makeText(App.Companion.getInstance(), message, duration).show();
    }

    public static void show(String message) {
        make(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showShortToast(String message) {
        show(message);
    }

    public static void toast(String message) {
        show(message);
    }

    public static void showText(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showInfo(String message) {
        show(message);
    }

    public static void showHint(String message) {
        show(message);
    }

    public static void showNotice(String message) {
        show(message);
    }

    public static void showSuccess(String message) {
        show(message);
    }

    public static void showSuccessToast(String message) {
        show(message);
    }

    public static void showWarning(String message) {
        show(message);
    }

    public static void showWarningToast(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }

    /**
     * Uses Toast.LENGTH_LONG instead of LENGTH_SHORT; the same empty-text and thread rules apply.
     */
    public static void showLong(String message) {
        make(message, Toast.LENGTH_LONG);
    }

    public static void showLongToast(String message) {
        showLong(message);
    }
}
