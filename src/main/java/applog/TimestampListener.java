/*
 * Receives a timestamp together with an associated string.
 */
package applog;

public interface TimestampListener {
    void onTimestamp(long timestamp, String value);
}
