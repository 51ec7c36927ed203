/*
 * Thread-safe cache from a data, resource and transcode class triple to a Glide LoadPath that also
 * remembers triples known to have no path. put stores a shared emptyPath sentinel in place of
 * null, so callers can tell "no path exists" (the sentinel, checked with isEmptyPath) from "never
 * cached" (null from get). Lookups reuse a key held in an AtomicReference; stores use a fresh key.
 */
package app.registry;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

public class LoadPathCache {
    /**
     * A LoadPath over Object classes with one DecodePath that has no decoders; it serves as the
     * stored marker for triples that have no path.
     */
    private static final LoadPath<?, ?, ?> emptyPath = (LoadPath<?,?,?>)
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(),
                                    null)),
                    null);

    private final androidx.collection.ArrayMap<com.bumptech.glide.util.MultiClassKey, LoadPath<?, ?, ?>> paths = new androidx.collection.ArrayMap<>();
    private final AtomicReference<com.bumptech.glide.util.MultiClassKey> recycledKey = new AtomicReference<>();

    private com.bumptech.glide.util.MultiClassKey obtainKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Only the thread that wins getAndSet gets the recycled key; others build a new one, so a
        // key in use is never shared.
        com.bumptech.glide.util.MultiClassKey key = recycledKey.getAndSet(null);
        if (key == null) {
            key = new com.bumptech.glide.util.MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        com.bumptech.glide.util.MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (paths) {
            result = (LoadPath<Data, TResource, Transcode>) paths.get(key);
        }
        // Putting the key back after the lookup lets the next get reuse it; put never stores this
        // key, so changing it later leaves map entries intact.
        recycledKey.set(key);
        return result;
    }

    /**
     * Check get's result for null first: null means not cached, and a result that satisfies this
     * check means cached as having no path.
     */
    public boolean isEmptyPath(LoadPath<?, ?, ?> path) {
        return emptyPath.equals(path);
    }

    @SuppressWarnings("unchecked")
    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            LoadPath<?, ?, ?> path) {
        synchronized (paths) {
            // A fresh key is stored because the map keeps it. Example: put(A, B, C, null) then
            // get(A, B, C) returns emptyPath, and isEmptyPath on it is true.
            paths.put(
                    new com.bumptech.glide.util.MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? emptyPath : path);
        }
    }
}
