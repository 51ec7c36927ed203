/*
 * Stores the gid in three places: the same one-line file at three external-storage paths, app
 * preferences under "gid", and the shared DeviceIdProvider store. File reads need
 * READ_EXTERNAL_STORAGE and yield "" when the files are missing or on error. File writes run on a
 * private single thread and do nothing without WRITE_EXTERNAL_STORAGE.
 */
package device.identity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import deviceid.DeviceIdProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class GidStorage {

    private final ExecutorService writeExecutor;

    private static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String microMsgGidPath = storageRoot + "/tencent/MicroMsg/5b8e4b6de1aad351e97ff3f4/gid.dat";
    private static final String systemGidPath = storageRoot + "/system/5b8e4b6de1aad351e97ff3f4/gid.dat";
    private static final String qmapGidPath = storageRoot + "/Qmap/5b8e4b6de1aad351e97ff3f4/gid.dat";
    /**
     * Order matters for reads: the first file whose first line is non-empty wins; writes go to
     * every path.
     */
    private static final String[] gidPaths = {microMsgGidPath, qmapGidPath, systemGidPath};

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * makes creation thread-safe.
     */
    private static class InstanceHolder {
        private static final GidStorage instance = new GidStorage();
    }

    static GidStorage getInstance() {
        return InstanceHolder.instance;
    }

    GidStorage() {
        this.writeExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Reads only the first line; an empty file makes LineReader throw EOFException, which
     * readStorageGid catches.
     */
    private String readGidFile(File gidFile) throws IOException {
        LineReader reader = new LineReader(new FileInputStream(gidFile), PrefsUtil.utf8Charset);
        String gid = reader.readLine();
        reader.close();
        return gid;
    }

    /**
     * Each file is deleted, recreated with parent directories as needed, and given the gid plus a
     * newline so readGidFile's line read stops there. An IOException on one path stops writes to
     * the remaining paths.
     */
    private void writeGidFiles(Context context, String gid) throws IOException {
        if (context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            for (String path : gidPaths) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), PrefsUtil.utf8Charset));
                bufferedWriter.write(gid + "\n");
                bufferedWriter.close();
            }
        }
    }

    String readStorageGid(Context context) {
        try {
            if (context.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                for (String path : gidPaths) {
                    File file = new File(path);
                    if (file.exists()) {
                        String gid = readGidFile(file);
                        if (!TextUtils.isEmpty(gid)) {
                            return gid;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            if (GidManager.debugEnabled) {
                ex.printStackTrace();
            }
        }

        return "";
    }

    String readSpGid(Context context) {
        return PrefsUtil.getString(context, "gid");
    }

    /**
     * Not cached: each call queries the provider again and logs the value.
     */
    String readShareGid(Context context) {
        String zqShareGid = DeviceIdProvider.getInstance().getGid(context);
        GidLog.debug("loadShareGid , zqShareGid=>" + zqShareGid);
        return zqShareGid;
    }

    /**
     * Returns before the write happens, so an immediate readStorageGid may still see old or no
     * content; writes run in submit order.
     */
    void writeGidAsync(final Context context, final String gid) {
        this.writeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    writeGidFiles(context, gid);
                } catch (IOException ex) {
                    if (GidManager.debugEnabled) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    void saveSpGid(Context context, String gid) {
        PrefsUtil.putString(context, "gid", gid);
    }

    void saveShareGid(Context context, String gid) {
        DeviceIdProvider.getInstance().saveGid(context, gid);
    }
}
