/*
 * Supplies a MAC string on request.
 */
package applog;

public interface MacProvider {
    String getMac();
}
