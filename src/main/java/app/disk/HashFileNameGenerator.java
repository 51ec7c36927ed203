/*
 * Names files by the MD5 hash of the full URL, and appends a short extension taken from the URL
 * when one is found.
 */
package app.disk;

import android.text.TextUtils;

import app.util2.Md5Util;

public class HashFileNameGenerator implements FileNameGenerator {
    private String getExtension(String rawUrl) {
        String extension;

        int lastPeriod = rawUrl.lastIndexOf('.');
        int lastSlash = rawUrl.lastIndexOf('/');
        // The extension must come after the last slash and be at most four characters. For
        // "a/b.jpeg", 3 + 6 > 8 holds, so the extension is "jpeg". For "a/b.html5", 3 + 6 > 9
        // fails, so there is none. A trailing dot yields "" and no dot is appended.
        if ((lastPeriod != -1) && (lastPeriod > lastSlash) && (lastPeriod + 2 + 4 > rawUrl
                .length())) {
            extension = rawUrl.substring(lastPeriod + 1, rawUrl.length());
        } else {
            extension = "";
        }

        return extension;
    }

    @Override
    public String generateName(String url) {
        String extension = getExtension(url);
        String fileName = Md5Util.md5OfString(url);
        if (!TextUtils.isEmpty(extension))
            fileName += "." + extension;
        return fileName;
    }
}
