/*
 * Hashes a non-empty byte array with MessageDigest. Null or empty input, or any failure, returns
 * null, which AesCipher.encrypt turns into a null result.
 */
package app.util;

import java.security.MessageDigest;

public final class Digest {
    public static byte[] digest2(byte[] init) {
        byte[] digest = null;
        if (init != null && init.length > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance("");
                digest = md.digest(init);
            } catch (Throwable t) {}
        }
        return digest;
    }
}
