/*
 * Wraps the system ClipboardManager for plain-text copy and paste. The copy forms reach the
 * service through the application instance, so they need no caller context, while getClipText uses
 * the context it is given.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.gh.zqzs.App;

/**
 * Puts text on the system clipboard and reads it back.
 */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static void copy(String label, String text) {
        ClipboardManager manager = (ClipboardManager) App.Companion.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static void copy(String text) {
        copy("Label", text);
    }

    public static void copyText(String text) {
        copy("Label", text);
    }

    public static String getClipText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // An empty clipboard or a clip with no items gives an empty string rather than null, and
        // only the first item is ever read.
        if (clip == null || clip.getItemCount() == 0) return "";
        // coerceToText turns an item holding a URI or an intent into text, so a clip that is not
        // plain text still yields a string.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}
