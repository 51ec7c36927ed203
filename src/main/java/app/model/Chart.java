package app.model;

/**
 * A game's VIP or server table as the server sends it; nothing reads its cells.
 */
public final class Chart {
}
