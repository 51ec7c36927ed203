/*
 * Keeps ResourceEncoders in registration order and, under the registry's lock, returns the first
 * one whose data class is the requested class or a supertype of it. Null is returned when none
 * matches.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class EncoderRegistry {
    private final List<EncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void register(Class<Z> dataClass, ResourceEncoder<Z> encoder) {
        // Entries are only ever appended, so a class registered twice keeps both and the first
        // still wins.
        encoders.add(new EncoderEntry(dataClass, encoder));
    }

    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> dataClass) {
        // Example: with only Object registered, getEncoder(Bitmap.class) returns that entry,
        // because Object is assignable from Bitmap.
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = encoders.get(i);
            if (entry.handles(dataClass)) {
                // Casting here is always safe because we assume handles makes sure the classes are
                // assignable.
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    private static final class EncoderEntry<T> {
        private final Class<T> dataClass;
        final ResourceEncoder<T> encoder;

        EncoderEntry(Class<T> dataClass, ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
