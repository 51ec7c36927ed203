/*
 * Hashes a string with MD5 and returns the digest as lowercase hex; md5 and generateUniqueId give
 * the same result.
 */
package download;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {
    /**
     * Null input or any exception gives null. Bytes come from the platform default charset, and
     * BigInteger drops leading zeros, so a digest starting with byte 0x0a yields hex starting "a"
     * with fewer than 32 characters.
     */
    private static String computeMd5(String string) {
        if (string == null) return null;

        MessageDigest digest;
        byte[] buffer = new byte[1024];

        try {
            digest = MessageDigest.getInstance("MD5");

            ByteArrayInputStream is = new ByteArrayInputStream(string.getBytes());
            int count;

            while ((count = is.read(buffer, 0, buffer.length)) != -1) {
                digest.update(buffer, 0, count);
            }

            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        byte[] digestedBytes = digest.digest();
        BigInteger bigInt = new BigInteger(1, digestedBytes);
        return bigInt.toString(16);
    }

    public static String md5(String arg) {
        return computeMd5(arg);
    }

    public static String generateUniqueId(String arg) {
        return computeMd5(arg);
    }
}
