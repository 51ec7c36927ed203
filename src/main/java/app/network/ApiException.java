/*
 * Checked exception carrying a numeric code beside its message; Transport.request declares it.
 */
package app.network;

public class ApiException extends Exception {
    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
