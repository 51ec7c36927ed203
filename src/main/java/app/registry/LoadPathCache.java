package app.registry;

import i3.g_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import w2.i_2;
import w2.t_2;

public class LoadPathCache {
    /**
     * Stands in for a null path so a cached "no path" differs from a missing entry, where get
     * returns null; test it with isEmptyPath.
     */
    private static final t_2<?, ?, ?> emptyPath = (t_2<?,?,?>)
            new t_2(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new i_2(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new g_2<>(),
                                    null)),
                    null);

    private final j.a_2<p3.i_2, t_2<?, ?, ?>> paths = new j.a_2<>();
    private final AtomicReference<p3.i_2> recycledKey = new AtomicReference<>();

    /**
     * getAndSet(null) hands the recycled key to one caller only, so concurrent lookups never reset
     * the same instance.
     */
    private p3.i_2 obtainKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        p3.i_2 key = recycledKey.getAndSet(null);
        if (key == null) {
            key = new p3.i_2();
        }
        key.a(dataClass, resourceClass, transcodeClass);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        t_2<Data, TResource, Transcode> result;
        p3.i_2 key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (paths) {
            // Returns null when this triple was never put, and emptyPath when it was put with a
            // null path.
            result = (t_2<Data, TResource, Transcode>) paths.get(key);
        }
        // The key goes back for reuse only after the lookup under the lock has finished.
        recycledKey.set(key);
        return result;
    }

    public boolean isEmptyPath(t_2<?, ?, ?> path) {
        return emptyPath.equals(path);
    }

    @SuppressWarnings("unchecked")
    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            t_2<?, ?, ?> path) {
        // Stores a new key, because the lookup key is reset on every get.
        synchronized (paths) {
            paths.put(
                    new p3.i_2(dataClass, resourceClass, transcodeClass), path == null ? emptyPath : path);
        }
    }
}
