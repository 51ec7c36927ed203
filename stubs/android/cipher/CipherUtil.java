package cipher;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the payment security SDK's string cipher (the SDK isn't served): AES-GCM under the
 * SHA-256 of the key text, a random nonce before the sealed bytes, all in Base64. The SDK's own key
 * isn't had; getKey gives the stand-in's, so only what it sealed opens again.
 */
public final class CipherUtil {
    private static final String KEY = "storage";
    private static final int NONCE_BYTES = 12;

    private CipherUtil() {
    }

    public static String getKey() {
        return KEY;
    }

    public static String encrypt(String key, String text) throws Exception {
        byte[] nonce = new byte[NONCE_BYTES];
        new SecureRandom().nextBytes(nonce);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, nonce).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(nonce.length + sealed.length).put(nonce).put(sealed).array(), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String text) throws Exception {
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, java.util.Arrays.copyOf(bytes, NONCE_BYTES));
        return new String(cipher.doFinal(bytes, NONCE_BYTES, bytes.length - NONCE_BYTES), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] nonce) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, nonce));
        return cipher;
    }
}
