/*
 * Receives a single string value.
 */
package applog;

public interface StringCallback {
    void onValue(String value);
}
