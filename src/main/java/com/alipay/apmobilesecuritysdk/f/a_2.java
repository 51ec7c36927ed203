/*
 * Stores string values encrypted with CipherUtil's key and reads them back. There are two stores:
 * a preference store addressed by key and tag, and a JSON object file addressed by file name and
 * key. The file methods lock on the class, so a read never interleaves with the writer's
 * read-modify-write. Every failure is swallowed: readers return null and writers do nothing.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import storageio.ConfigFileHelper;
import storageio.PrefStore;
import storageio.StorageState;
import cipher.CipherUtil;
import app.util2.StringUtils;

public class a_2 {

    /**
     * Returns null for a null context, an empty key or tag, a missing or empty stored value, or
     * any exception, including a failed decrypt.
     */
    public static String a(Context context, String key, String tag) {
        if (context == null || StringUtils.isEmpty(key) || StringUtils.isEmpty(tag)) {
            return null;
        }
        try {
            String retValue = PrefStore.read(context, key, tag, "");
            if (StringUtils.isEmpty(retValue)) {
                return null;
            }
            return CipherUtil.decrypt(CipherUtil.getKey(), retValue);
        } catch (Throwable e) {
        }

        return null;
    }
    
    /**
     * JSONObject.getString throws when the key is absent, and the catch turns that into null, so a
     * missing key and a broken file look the same to the caller.
     */
    public static String a(String fileName, String key) {
		synchronized (a_2.class) {
			if (!StringUtils.isEmpty(fileName) && !StringUtils.isEmpty(key)) try {
				String content = ConfigFileHelper.read(fileName);
				if(StringUtils.isEmpty(content)) {
					return null;
				}
				String value = new JSONObject(content).getString(key);
				if(StringUtils.isEmpty(value)) {
					return null;
				}
				return CipherUtil.decrypt(CipherUtil.getKey(), value);
			}
			catch(Throwable e) {
			}

			return null;
		}
    }

    /**
     * Only the single tag entry goes into the map handed to PrefStore.write.
     */
    public static void a(Context context, String key, String tag, String str) {
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(tag) || context == null) {
            return;
        }
        try {
            String value = CipherUtil.encrypt(CipherUtil.getKey(), str);
            Map<String, String> kv = new HashMap<String, String>();
            kv.put(tag, value);
            PrefStore.write(context, key, kv);
        } catch (Throwable e) {
        }
    }
 
    /**
     * The current JSON is loaded, the encrypted value adds or replaces key, and the whole object
     * is written back, so other keys survive.
     */
    public static void a(String fileName, String key, String value) {
		synchronized (a_2.class) {
			if (!StringUtils.isEmpty(fileName) && !StringUtils.isEmpty(key)) try {
				String content = ConfigFileHelper.read(fileName);
				JSONObject json = new JSONObject();
				if(StringUtils.isNotEmpty(content)) {
					// Content that does not parse is replaced by an empty object, and the rewrite
					// then drops whatever the file held.
					try {
						json = new JSONObject(content);
					}
					catch(Exception e) {
						json = new JSONObject();
					}
				}

				json.put(key, CipherUtil.encrypt(CipherUtil.getKey(), value));
				String str = json.toString();
				try {
					System.clearProperty(fileName);
				}
				catch(Throwable e) {
				}

				// Without external storage the merged JSON is not written anywhere.
				if(!StorageState.isExternalAvailable()) {
					return;
				}

				String path = ".SystemConfig"+ File.separator + fileName;
				try {
					if(StorageState.isExternalAvailable()) {
						File file = new File(Environment.getExternalStorageDirectory(), path);
						// A missing path gets its parent directories; a directory at the path is
						// left alone; only a regular file or a new one is written.
						if(!file.exists()) {
							file.getParentFile().mkdirs();
						}
						else if(!file.isFile()) {
							return;
						}

						// With append false the file is truncated, so it ends up holding exactly
						// the serialized JSON.
						FileWriter writer = new FileWriter(file, false);
						try {
							writer.write(str);
						}
						finally {
							writer.close();
						}
						return;
					}

					return;
				}
				catch(Exception e) {
				}

				return;
			}
			catch(Throwable e) {
			}
		}
     }
}
