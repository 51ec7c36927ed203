/*
 * Builds insertion-ordered maps. mapOf puts pairs in the given order, and a repeated key keeps its
 * first position but takes the last value. merge copies the first map, then writes the second over
 * it, so neither input is changed.
 */
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Small map helpers for tracking parameters: maps built from pairs, and two maps merged (the
 * second's entries win).
 */
public final class MapUtils {
    private MapUtils() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    public static <K, V> Map<K, V> pairToMap(Pair<? extends K, ? extends V> pair) {
        return mapOf(pair);
    }

    public static <K, V> Map<K, V> merge(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        // For example, first {a=1, b=2} and second {b=3, c=4} give {a=1, b=3, c=4}. Here b keeps
        // its place from the first map.
        Map<K, V> map = new LinkedHashMap<>(first);
        map.putAll(second);
        return map;
    }

    public static <K, V> Map<K, V> empty() {
        return new LinkedHashMap<>();
    }
}
