/*
 * Thread-safe cache from a resource, data and transcode class triple to a list of classes. get
 * reuses one lookup key held in an AtomicReference so most calls build no new key, while put
 * always stores a fresh key. A miss returns null.
 */
package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public class ClassListCache {
    private final AtomicReference<MultiClassKey> recycledKey = new AtomicReference<>();
    private final androidx.collection.ArrayMap<MultiClassKey, List<Class<?>>> cache = new androidx.collection.ArrayMap<>();

    @SuppressWarnings("unchecked")
    public List<Class<?>> get(
            Class<?> resourceClass, Class<?> dataClass, Class<?> transcodeClass) {
        List<Class<?>> result;
        // getAndSet(null) hands the recycled key to one thread only; a concurrent caller finds
        // null and builds its own, so no two threads change the same key.
        MultiClassKey key = recycledKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(resourceClass, dataClass, transcodeClass);
        } else {
            key.set(resourceClass, dataClass, transcodeClass);
        }
        synchronized (cache) {
            result = cache.get(key);
        }
        // Returning the key lets the next get reuse it; get never stores it in the map, so
        // changing it later leaves entries intact.
        recycledKey.set(key);
        return result;
    }

    @SuppressWarnings("unchecked")
    public void put(
            Class<?> resourceClass,
            Class<?> dataClass,
            Class<?> transcodeClass,
            List<Class<?>> result) {
        synchronized (cache) {
            // A new key is needed because the map keeps it; storing the recycled key would let a
            // later set alter a key already inside the map.
            cache.put(new MultiClassKey(resourceClass, dataClass, transcodeClass), result);
        }
    }
}
