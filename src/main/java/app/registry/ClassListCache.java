package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import p3.i_2;

/**
 * Class lists keyed by resource, data and transcode class, in that order for both get and put.
 */
public class ClassListCache {
    private final AtomicReference<i_2> recycledKey = new AtomicReference<>();
    private final j.a_2<i_2, List<Class<?>>> cache = new j.a_2<>();

    @SuppressWarnings("unchecked")
    public List<Class<?>> get(
            Class<?> resourceClass, Class<?> dataClass, Class<?> transcodeClass) {
        List<Class<?>> result;
        // Taking the recycled key with getAndSet(null) means two callers never reset the same key;
        // one is built only when none is free.
        i_2 key = recycledKey.getAndSet(null);
        if (key == null) {
            key = new i_2(resourceClass, dataClass, transcodeClass);
        } else {
            key.a(resourceClass, dataClass, transcodeClass);
        }
        synchronized (cache) {
            result = cache.get(key);
        }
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
            // Stores a new key, because the recycled lookup key is reset on every get.
            cache.put(new i_2(resourceClass, dataClass, transcodeClass), result);
        }
    }
}
