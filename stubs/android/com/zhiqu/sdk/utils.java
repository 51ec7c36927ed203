package com.zhiqu.sdk;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Stand-in for the maker's SDK request signing (no registry serves the SDK): the URL to send, and
 * a SHA-256 digest of the method, URL and body as the signature.
 */
public final class utils {
    private utils() {
    }

    public static ArrayList<String> getAPISignature(Context context, String body, String url, String method) {
        ArrayList<String> result = new ArrayList<>();
        result.add(url);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((method + "\n" + url + "\n" + body).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            result.add(hex.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
