/*
 * Computes MD5 digests of a file, a stream or a string and returns them as 32-character lowercase
 * hex. Setup failures yield null, while read failures in the file and stream forms are rethrown as
 * RuntimeException.
 */
package app.util2;


import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Util {

    public static String md5OfFile(File file) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            LogUtils.error("Exception while getting digest", e);
            return null;
        }

        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (Exception e) {
            LogUtils.error("Exception while getting FileInputStream", e);
            return null;
        }

        // Reads in 8 KB chunks so a large file is never held in memory at once.
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            // BigInteger drops leading zero digits, so a digest beginning with byte 0x0f gives 31
            // hex characters; padding restores it to 32.
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (Exception e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            // The stream opened here is always closed, even when reading throws; a close failure
            // is only logged.
            try {
                is.close();
            } catch (Exception e) {
                LogUtils.error("Exception on closing MD5 input stream", e);
            }
        }
    }

    public static String md5OfStream(InputStream is) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            LogUtils.error("Exception while getting digest", e);
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (Exception e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                // Closes the caller's stream when done, so it cannot be reused afterwards.
                is.close();
            } catch (Exception e) {
                LogUtils.error("Exception on closing MD5 input stream", e);
            }
        }
    }

    public static String md5OfString(String string) {
        if (string == null) {
            return null;
        }
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text can hash differently
            // where that charset differs.
            digest.update(string.getBytes());
            BigInteger bigInt = new BigInteger(1, digest.digest());
            md5 = bigInt.toString(16).toLowerCase();

            // Left-pads to 32 hex digits for the same reason as md5OfFile.
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
        } catch (Exception ignored) {
        }

        // Any failure inside the try is swallowed and leaves md5 null.
        return md5;
    }

    public static String md5(String string) {
        return md5OfString(string);
    }
}
