/*
 * Groups ResourceDecoder entries under string keys and answers lookups by model class and resource
 * class. The keys list fixes the order in which groups are searched, and entriesByKey holds each
 * group's entries. append adds to the end of a group, prepend adds to its front, and setKeyOrder
 * moves the given keys to the front. Lookups walk keys in order and entries within each group in
 * order, so position decides which decoder comes first. Every public method is synchronized.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class ModelLoaderRegistry {
    private final List<String> keys = new ArrayList<>();
    private final Map<String, List<ModelLoaderEntry<?, ?>>> entriesByKey = new HashMap<>();

    /**
     * On first use a key is placed after all existing keys and gets an empty list; append and
     * prepend reach it while already holding the lock.
     */
    private synchronized List<ModelLoaderEntry<?, ?>> getOrCreateEntries(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<ModelLoaderEntry<?, ?>> entries = entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(key, entries);
        }
        return entries;
    }

    public synchronized <T, R> void append(
            String key, ResourceDecoder<T, R> factory, Class<T> modelClass, Class<R> resourceClass) {
        getOrCreateEntries(key).add(new ModelLoaderEntry(modelClass, resourceClass, factory));
    }

    /**
     * Returns every matching decoder in key order, then entry order; the list is new on each call
     * and empty when nothing matches.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<ResourceDecoder<T, R>> getModelLoaders(
            Class<T> modelClass, Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> loaders = new ArrayList<>();
        for (String key : keys) {
            List<ModelLoaderEntry<?, ?>> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (ModelLoaderEntry<?, ?> entry : entries) {
                if (entry.handles(modelClass, resourceClass)) {
                    loaders.add((ResourceDecoder<T, R>) entry.factory);
                }
            }
        }
        return loaders;
    }

    /**
     * Each distinct matching resource class is collected once, in first-seen order.
     */
    public synchronized <T, R> List<Class<R>> getResourceClasses(
            Class<T> modelClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<ModelLoaderEntry<?, ?>> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (ModelLoaderEntry<?, ?> entry : entries) {
                if (entry.handles(modelClass, resourceClass)) {
                    if (!result.contains((Class<R>) entry.resourceClass)) {
                        result.add((Class<R>) entry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The entry goes ahead of earlier ones in its group, but the group's own place in the key
     * order does not change.
     */
    public synchronized <T, R> void prepend(
            String key, ResourceDecoder<T, R> factory, Class<T> modelClass, Class<R> resourceClass) {
        getOrCreateEntries(key)
                .add(0, new ModelLoaderEntry(modelClass, resourceClass, factory));
    }

    /**
     * Keys named in keyOrder come first in that order, then the remaining old keys in their
     * previous order. Example: keys [a, b, c] with keyOrder [c, x] become [c, x, a, b]; x has no
     * entries yet, so lookups skip it until something is added under it.
     */
    public synchronized void setKeyOrder(List<String> keyOrder) {
        List<String> copy = new ArrayList<>(keys);
        keys.clear();
        for (String key : keyOrder) {
            keys.add(key);
        }
        for (String key : copy) {
            if (!keyOrder.contains(key)) {
                keys.add(key);
            }
        }
    }

    private static class ModelLoaderEntry<T, R> {
        private final Class<T> modelClass;
        final Class<R> resourceClass;
        final ResourceDecoder<T, R> factory;

        public ModelLoaderEntry(
                Class<T> modelClass, Class<R> resourceClass, ResourceDecoder<T, R> factory) {
            this.modelClass = modelClass;
            this.resourceClass = resourceClass;
            this.factory = factory;
        }

        /**
         * Example: an entry for (Object, Bitmap) matches a request for (File, Object), since
         * Object accepts both File and Bitmap, but not (File, Drawable), since a Bitmap is not a
         * Drawable.
         */
        public boolean handles(Class<?> modelClass, Class<?> resourceClass) {
            return this.modelClass.isAssignableFrom(modelClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
