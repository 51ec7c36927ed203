package common;

/**
 * Two values handed on together (the first and the second of a result).
 */
public final class ListenerPair<A, B> {
    private final A first;
    private final B second;

    public ListenerPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
