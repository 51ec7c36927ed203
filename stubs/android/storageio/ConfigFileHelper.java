package storageio;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the payment security SDK's config-file reader (the SDK isn't served): the text held
 * under the file's name in the system properties, else the file of that name in .SystemConfig on
 * external storage; null when neither has it. (Its caller clears both when it writes.)
 */
public final class ConfigFileHelper {
    private ConfigFileHelper() {
    }

    public static String read(String fileName) throws Exception {
        String value = System.getProperty(fileName);
        if (value != null && !value.isEmpty()) {
            return value;
        }
        if (!StorageState.isExternalAvailable()) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + fileName);
        if (!file.isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
