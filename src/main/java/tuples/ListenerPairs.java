package tuples;

import kotlin.Pair;

/**
 * A key and its value for a tracking map.
 */
public final class ListenerPairs {
    private ListenerPairs() {
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }
}
