/*
 * Copies a string to the system clipboard as plain text, and returns false without copying when
 * getSystemService finds no clipboard manager.
 */
package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard; false when the device has no clipboard service.
 */
public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        // The text also serves as the clip's label.
        manager.setPrimaryClip(ClipData.newPlainText(text, text));
        return true;
    }
}
