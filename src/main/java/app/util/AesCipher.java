/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding and a fixed 16-byte
 * IV. Both methods return null on any failure instead of throwing. encrypt appends Digest.digest2
 * of the plain bytes to the ciphertext. decrypt drops the last 16 bytes and decrypts the rest
 * without checking them.
 */
package app.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    public static byte[] encrypt(byte[] key, byte[] initVector) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            byte[] iv = new byte[16];
            for (int i=0; i<16; i++) iv[i] = 0;
            // With a fixed IV, equal key and plain bytes always give equal ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(initVector);
            // the digest of the plain bytes is appended after the ciphertext
            byte[] fill = Digest.digest2(initVector);
            // A null or empty plain array makes digest2 return null, so fill.length throws and the
            // method returns null.
            byte[] res = new byte[encrypted.length + fill.length];
            System.arraycopy(encrypted, 0, res, 0, encrypted.length);
            System.arraycopy(fill, 0, res, encrypted.length, fill.length);
            return res;
        } catch (Throwable t) {}
        return null;
    }

    public static byte[] decrypt(byte[] key, byte[] myArray) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            byte[] iv2 = new byte[16];
            for (int i=0; i<16; i++) iv2[i] = 0;
            // Input shorter than 16 bytes makes the allocation below fail with a negative size,
            // and a wrong key or bad padding fails doFinal. The catch turns both into null.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv2));
            // the trailing 16 bytes are not part of the ciphertext
            byte[] crypt = new byte[myArray.length - 16];
            System.arraycopy(myArray, 0, crypt, 0, myArray.length - 16);
            return cipher.doFinal(crypt);
        } catch (Throwable t) {}
        return null;
    }
}
