package app.model;

/**
 * The user's save-money card level; its callers keep it whole and read no member of it.
 */
public final class SaveMoneyCard {
}
