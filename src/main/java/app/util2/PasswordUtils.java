/*
 * Holds a phone number pattern, a SIM presence check and a password length check, plus aliases
 * under other names.
 */
package app.util2;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class PasswordUtils {

    /**
     * Matches exactly eleven digits starting with 1, with nothing before or after, so any
     * surrounding space makes it fail.
     */
    public final static Pattern PHONE_PATTERN = Pattern.compile("^(1)\\d{10}$");

    /**
     * 有sim卡被检测到
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no TelephonyManager the state falls back to 0, which is SIM_STATE_UNKNOWN, so the
        // result is false. Locked or not-ready states count as present.
        int simState = telephonyManager != null ? telephonyManager.getSimState() : 0;
        return simState != TelephonyManager.SIM_STATE_ABSENT
                && simState != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * 校验密码
     */
    public static String checkPasswordError(String passwordText) {

        // Trims first, so all-blank input gives the empty-password message. It returns an empty
        // string when the trimmed length is 6 to 18 inclusive; a null argument throws.
        String err = "";
        String password = passwordText.trim();
        if (TextUtils.isEmpty(password)) {
            err = "未输入密码";
        } else if (password.length() < 6) {
            err = "密码至少要6位";
        } else if (password.length() > 18) {
            err = "密码不可多于18位";
        }

        return err;
    }

    // The names callers give the members above.

    public final static Pattern pattern = PHONE_PATTERN;

    public final static Pattern phonePattern = PHONE_PATTERN;

    public static boolean hasSimCard(Context context) {
        return isSimReady(context);
    }

    public static String password(String passwordText) {
        return checkPasswordError(passwordText);
    }
}
