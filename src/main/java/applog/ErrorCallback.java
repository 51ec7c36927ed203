/*
 * Called with a message and the throwable behind an error.
 */
package applog;

public interface ErrorCallback {
    void onError(String message, Throwable throwable);
}
