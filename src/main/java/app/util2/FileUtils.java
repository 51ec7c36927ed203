/*
 * Holds static file helpers: Base64 text storage, where writeEncodedText output is read back by
 * readDecodedText; creation and deletion of files and directories; and simple path checks used by
 * download and install code. Most failures are printed or logged rather than thrown, so callers
 * learn of them only through return values, where a method has one.
 */
package app.util2;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Null arguments do nothing. Any existing content is replaced: for example, "hi" is stored as
     * "aGk=" followed by a newline, because DEFAULT mode line-wraps its output.
     */
    public static void writeEncodedText(String inputStr, File file) {
        if (inputStr == null || file == null) {
            return;
        }

        // 编码方式 要和readDecodedText()一致
        byte[] input = Base64.encode(inputStr.getBytes(), Base64.DEFAULT);

        FileOutputStream fos = null;
        try {
            File parentFile = new File(file.getParent());
            // A regular file occupying the parent path is deleted so that mkdirs can create the
            // directory in its place.
            if (parentFile.exists()) {                //文件夹存在
                if (!parentFile.isDirectory()) { //文件夹存在,发现重名文件
                    parentFile.delete();
                }
            }
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            // createNewFile returns false when the file already exists. That case is only logged,
            // and the stream opened below truncates and overwrites the file.
            if (!file.createNewFile()) {
                LogUtils.logError("create new file failed");
            }
            fos = new FileOutputStream(file);
            fos.write(input);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取通过writeEncodedText()编码的文件
     */
    public static String readDecodedText(File file) {
        // Returns null for a null or missing file, a read error, or content that is not valid
        // Base64.
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = null;
        byte[] output = null;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] bytes = new byte[8192];
            int rc;
            // The whole file is collected before decoding, because 8192-byte reads do not line up
            // with Base64's 4-character groups or with its line breaks.
            while ((rc = fis.read(bytes)) != -1) {
                buffer.write(bytes, 0, rc);
            }
            output = buffer.toByteArray();
            // 编码方式  要和writeEncodedText()一致
            return new String(Base64.decode(output, Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * An existing regular file is deleted first, so true means a new empty file was made. A
     * directory at this path is left in place, and createNewFile then returns false.
     */
    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        boolean res;
        if (file.exists() && file.isFile()) {
            deleteFile(file.getAbsolutePath());
        }
        try {
            if (ensureDirectory(file.getParentFile())) {
                res = file.createNewFile();
            } else {
                LogUtils.logWarning("mkdirs 'NewFile' parent failed: " + file.getParentFile().getAbsolutePath());
                res = false;
            }
        } catch (IOException e) {
            LogUtils.logError(e);
            return false;
        }
        return res;
    }

    /**
     * Returns true only if the path is now a directory. An existing non-directory gives false, and
     * the second isDirectory check gives true when mkdirs fails because the directory appeared in
     * the meantime.
     */
    public static boolean ensureDirectory(File file) {
        if (file == null) {
            return false;
        }
        boolean res;
        if (file.exists()) {
            res = file.isDirectory();
        } else {
            res = file.mkdirs();
            res = res || file.isDirectory();
        }
        return res;
    }

    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory.
     * Failed deletions are ignored, so some files may be left behind.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            for (File fileDeleted : file.listFiles()) {
                if (fileDeleted.isDirectory()) {
                    deleteRecursively(fileDeleted);
                } else {
                    fileDeleted.delete();
                }
            }
        }
        file.delete();
    }


    // The download engine's and installers' checks on plain paths.

    /**
     * The file's length, 0 when it is missing.
     */
    public static long getFileSize(String path) {
        return new File(path).length();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isMissing(String path) {
        return !exists(path);
    }

    /**
     * File.renameTo reports failure as false rather than throwing, so the caller must check the
     * result.
     */
    public static boolean renameFile(String from, String to) {
        return new File(from).renameTo(new File(to));
    }

    /**
     * True when the package file is missing or will not parse as a package.
     */
    public static boolean isCorrupted(String apkPath) {
        // The check short-circuits, so the package archive is parsed only when the file exists.
        return isMissing(apkPath) || PackageUtils.getArchiveInfo(apkPath) == null;
    }
}
