/*
 * Reports whether this call came less than 1000 ms after the previous one and records every call's
 * time, so steady clicking stays rapid.
 */
package app.util2;

public class ButtonClickGuard {

    private static long lastClickTime;

    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean result = timeD < 1000;
        lastClickTime = time;
        return result;
    }
}
