/*
 * Hosts may call any of the three methods; both defaults forward to onBackPressed, so implementers
 * override only that.
 */
package app.base;

/**
 * A fragment that handles the back key first: true when it consumed the press.
 */
public interface BackPressHandler {
    boolean onBackPressed();

    /** The same question, as the hosts ask it. */
    default boolean handleBack() {
        return onBackPressed();
    }

    default boolean handleBackPressed() {
        return onBackPressed();
    }
}
