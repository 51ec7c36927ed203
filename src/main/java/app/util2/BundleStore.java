/*
 * Passes objects between screens through a Bundle without serializing them. put keeps the value in
 * a static in-memory map under a fresh token and writes only that token string into the Bundle.
 * take reads the token back, returns the stored object and deletes the entry, so each value can be
 * taken once, and only within the same process.
 */
package app.util2;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BundleStore {
    private static final Map<String, Object> store = new LinkedHashMap<>();

    public static <T> T take(Bundle bundle, String key, Class<T> clazz) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Object value = bundle.get(key);
        String token;
        if (value instanceof String) {
            token = (String) value;
        } else {
            token = null;
        }
        // A missing key, a non-String value or a blank token all give null.
        if (token != null && !StringsKt.isBlank(token)) {
            Object result = store.get(token);
            store.remove(token);
            return (T) result;
        }

        return null;
    }

    public static <T> void put(Bundle bundle, String key, T value) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Null values and blank strings are skipped, so the Bundle gets no key and a later take
        // returns null.
        if (value != null && (!(value instanceof String) || !StringsKt.isBlank((CharSequence) value))) {
            String token = System.nanoTime() + ".data";
            store.put(token, value);
            bundle.putString(key, token);
        }
    }
}
