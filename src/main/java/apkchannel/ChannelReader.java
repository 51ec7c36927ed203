/*
 * Nothing is cached: each call reopens the APK and walks its entries until the first matching
 * name. Callers wanting the channel often should keep the result.
 */
package apkchannel;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the channel that packaging wrote into the installed APK as an empty entry
 * "META-INF/channel_<name>".
 */
public final class ChannelReader {

    private static final String PREFIX = "META-INF/channel_";

    private ChannelReader() {
    }

    /**
     * Null when the APK can't be read or holds no channel entry.
     */
    public static String readChannel(Context context) {
        // try-with-resources closes the zip on every exit, including the early return of a found
        // channel.
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The length check skips an entry named exactly the prefix, which would otherwise
                // give an empty channel.
                if (name.startsWith(PREFIX) && name.length() > PREFIX.length()) {
                    return name.substring(PREFIX.length());
                }
            }
        } catch (Exception e) {
            // Any failure to open or read the APK is logged here and ends in the null return
            // below.
            e.printStackTrace();
        }
        return null;
    }
}
