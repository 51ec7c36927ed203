package app.registry;

import java.util.ArrayList;
import java.util.List;

import t2.l_2;

/**
 * Lookups return the first registered encoder whose class is the requested class or a supertype,
 * so registration order settles overlaps.
 */
public class EncoderRegistry {
    private final List<EncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void register(Class<Z> dataClass, l_2<Z> encoder) {
        encoders.add(new EncoderEntry(dataClass, encoder));
    }

    public synchronized <Z> l_2<Z> getEncoder(Class<Z> dataClass) {
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = encoders.get(i);
            if (entry.handles(dataClass)) {
                // Casting here is always safe because we assume handles makes sure the classes are
                // assignable.
                return (l_2<Z>) entry.encoder;
            }
        }
        // No registered encoder handles this class or any of its supertypes.
        return null;
    }

    private static final class EncoderEntry<T> {
        private final Class<T> dataClass;
        final l_2<T> encoder;

        EncoderEntry(Class<T> dataClass, l_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
