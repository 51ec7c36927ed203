/*
 * Measures, formats and deletes the app's internal and external cache directories.
 * getTotalCacheSize sums getFolderSize over both and formats the total with formatSize; clearCache
 * deletes both trees with deleteRecursively. The external directory is used only when external
 * storage is mounted.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;

public class CacheUtils {

    /* 清理缓存 */
    public static void clearCache(Context context) {

        // deleteRecursively removes the cache directory itself as well as its contents.
        deleteRecursively(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /* 递归删除文件/文件夹 */
    private static boolean deleteRecursively(File f) {
        if (f == null) {
            return false;
        }

        if (f.isDirectory()) {
            try {
                for (String child : f.list()) {
                    if (!deleteRecursively(new File(f, child))) {
                        return false;
                    }
                }
            } catch (Throwable e) {
            }
        }
        return f.delete();
    }

    /**
     * 清空文件夹但不删除文件夹
     */
    public static void clearDirectory(File dir) {
        // Deletes only direct children, ignoring failures. File.delete fails on non-empty
        // subdirectories, so those stay. A null listing throws inside the try and is swallowed.
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }

        try {
            File[] files = dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File f) throws Exception {
        // Adds file lengths recursively. A directory that can't be listed gives a null array; the
        // resulting exception is caught, so that directory contributes 0.
        long size = 0;
        try {
            File[] flist = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String formatSize(long size) {
        // Uses 1024-based units with one decimal place: 1536 gives 1.5KB, 1048576 gives 1.0MB, 512
        // gives 512B, and 0 or a negative size gives 0B.
        StringBuilder displayedSize = new StringBuilder();

        DecimalFormat format = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            displayedSize.append(format.format((double)size / (1024 * 1024 * 1024)).toString()).append("GB");
        } else if (size >= 1024 * 1024) {
            displayedSize.append(format.format((double)size / (1024 * 1024)).toString()).append("MB");
        } else if (size >= 1024) {
            displayedSize.append(format.format((double)size / 1024).toString()).append("KB");
        } else if (size <= 0) {
            displayedSize.append("0B");
        } else
            displayedSize.append((int) size).append("B");

        return displayedSize.toString();
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());

        Log.v("ssss", "cacheSize==" + cacheSize);

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
            // This second getFolderSize walk serves only the log line and repeats the walk above.
            Log.v("sss", "cacheSize2==" + getFolderSize(context.getExternalCacheDir()));

        }
        return formatSize(cacheSize);
    }

    /** formatSize under the name some callers give it. */
    public static String parseFileSize(long size) {
        return formatSize(size);
    }
}
