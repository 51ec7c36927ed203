/*
 * Two levels whose codes are 0 and 1; value() returns the code.
 */
package applog;

public enum Level {
    L0(0),
    L1(1);

    public final int code;

    Level(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}
