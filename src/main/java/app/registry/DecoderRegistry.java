/*
 * Keeps encoders registered per data class and returns the first one whose class accepts the
 * requested class. Registration order decides which entry wins, and all access is synchronized on
 * the registry.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class DecoderRegistry {
    private final List<DecoderEntry<?>> entries = new ArrayList<>();

    /**
     * Adding never replaces: registering the same class twice keeps both, and the earlier entry
     * keeps winning.
     */
    public synchronized <T> void register(Class<T> dataClass, Encoder<T> decoder) {
        entries.add(new DecoderEntry(dataClass, decoder));
    }

    /**
     * Returns null when nothing matches. Example: with Object registered before String,
     * getDecoder(String.class) returns the Object entry, since Object is assignable from String
     * and comes first.
     */
    public synchronized <T> Encoder<T> getDecoder(Class<T> dataClass) {
        for (DecoderEntry<?> entry : entries) {
            if (entry.handles(dataClass)) {
                return (Encoder<T>) entry.decoder;
            }
        }
        return null;
    }

    private static final class DecoderEntry<T> {
        private final Class<T> dataClass;
        final Encoder<T> decoder;

        DecoderEntry(Class<T> dataClass, Encoder<T> decoder) {
            this.dataClass = dataClass;
            this.decoder = decoder;
        }

        boolean handles(Class<?> dataClass) {
            // True when the requested class is this entry's class or a subclass or implementation
            // of it.
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
