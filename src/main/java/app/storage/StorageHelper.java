/*
 * Resolves and prepares the app's storage folders and copies picked content into files. getSubDir
 * prefixes a name with "files/" and hands it to resolveAppDir. resolveAppDir first tries the
 * parent of the external files folder, keeping that folder only if prepareDir can create it and
 * isDirWritable can write a probe file there. Otherwise it falls back to the parent of the
 * internal files folder. copyUriToFile reads "content" URIs through the app's ContentResolver and
 * copies "file" URIs directly; any other scheme or any error gives false.
 */
package app.storage;

import android.app.Application;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;

import java.io.File;
import java.io.InputStream;

import kotlin.text.StringsKt;

import app.util2.FileUtils;
import app.util2.LogUtils;

import app.fileio.StreamUtils;

import xc.ExternalStorage;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

public final class StorageHelper {
    /**
     * Single shared instance; the static resolveAppDir calls prepareDir and isDirWritable through
     * it.
     */
    public static final StorageHelper instance = new StorageHelper();

    private StorageHelper() {
    }

    public static final boolean copyUriToFile(Uri sourceUri, File file) {
        boolean copied;
        Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
        Intrinsics.checkNotNullParameter(file, "targetFile");
        try {
            // The target must be creatable before any reading starts; if it cannot be created, the
            // source is never opened.
            if (!FileUtils.createFile(file)) {
                return false;
            }
            String scheme = sourceUri.getScheme();
            if (Intrinsics.areEqual(scheme, "content")) {
                InputStream openInputStream = App.Companion.getInstance().getContentResolver().openInputStream(sourceUri);
                if (openInputStream == null) {
                    return false;
                }
                try {
                    // A source that yields zero bytes counts as a failed copy even though the
                    // target file now exists.
                    if (StreamUtils.copyToFile(openInputStream, file) > 0) {
                        copied = true;
                    } else {
                        copied = false;
                    }
                } catch (Throwable th) {
                    // close the stream, keeping the original error
                    CloseableKt.closeFinally(openInputStream, th);
                    throw th;
                }
                // On success the stream is closed here; on failure the catch above has already
                // closed it before rethrowing.
                CloseableKt.closeFinally(openInputStream, null);
                return copied;
            } else if (!Intrinsics.areEqual(scheme, "file")) {
                return false;
            } else {
                // Overwrites the target created above, using an 8192-byte buffer.
                FilesKt.copyTo(androidx.core.net.UriKt.toFile(sourceUri), file, true, 8192);
                return true;
            }
        } catch (Throwable th) {
            // Every failure, including a rethrown copy error, is logged and reported as false
            // rather than propagated.
            LogUtils.logError(th);
            return false;
        }
    }

    public static final File getAssistanceDir() {
        return getSubDir("zAssistance");
    }

    public static final File getPictureDir() {
        return getSubDir("Picture");
    }

    /** The picture folder under the name PhotoSelector uses for picked and cropped photos. */
    public static final File getPhotoDir() {
        return getPictureDir();
    }

    /** Where game packages are downloaded. */
    public static final File getDownloadDir() {
        return getSubDir("Download");
    }

    public static final File getDir(String name) {
        return getSubDir(name);
    }

    /** Free bytes on the download folder's volume. */
    public static final long getStorage() {
        return FileSizeUtilsKt.getAvailableSpace(getDownloadDir());
    }

    public static final File getSubDir(String path) {
        Intrinsics.checkNotNullParameter(path, "childDirName");
        // A leading slash is stripped, so "/Download" and "Download" both resolve to
        // "files/Download".
        return resolveAppDir("files/" + StringsKt.removePrefix(path, "/"));
    }

    public static final File resolveAppDir(String path) {
        Intrinsics.checkNotNullParameter(path, "childDirName");
        Application app = App.Companion.getInstance();
        if (ExternalStorage.isUsable()) {
            File externalDir = app.getExternalFilesDir(null);
            if (externalDir != null) {
                // Going to the parent of the external files folder and appending "files/..."
                // places the folder beside or inside it, depending on the name.
                File dir = new File(externalDir.getParent(), path);
                StorageHelper storageHelper = instance;
                if (storageHelper.prepareDir(dir) && storageHelper.isDirWritable(dir)) {
                    return dir;
                }
            }
        }
        // The fallback folder is neither created nor checked for writability here.
        File dir2 = new File(app.getFilesDir().getParent(), path);
        try {
            // Any failure of the permission change is ignored; the same folder is returned either
            // way.
            Runtime.getRuntime().exec("chmod 755 " + dir2.getAbsolutePath());
            return dir2;
        } catch (Throwable th) {
            return dir2;
        }
    }

    public final boolean isDirWritable(File file) {
        Intrinsics.checkNotNullParameter(file, "dir");
        // The timestamp in the probe name keeps it from clashing with an existing file.
        File file2 = new File(file, ".exampleapp_check_" + System.currentTimeMillis() + ".log");
        boolean created = false;
        try {
            if (file2.exists()) {
                file2.delete();
            }
            // The result is whether the probe could be created; the finally block removes it in
            // every case.
            created = file2.createNewFile();
            return created;
        } catch (Exception unused) {
            return created;
        } finally {
            try {
                file2.delete();
            } catch (Exception unused2) {
            }
        }
    }

    public final boolean prepareDir(File file) {
        Intrinsics.checkNotNullParameter(file, "dir");
        // A plain file sitting at the folder's path is deleted so that a directory can be made in
        // its place.
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
        return FileUtils.ensureDirectory(file);
    }
}
