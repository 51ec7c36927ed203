// Stand-in of the carrier one-click login SDK (com.mobile.auth.gatewayauth), which no registry serves: it never finds a usable SIM gateway, so every request answers "not available" and callers take their fallback.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    /** The result code the SDK gives when one-click login can't run on this device. */
    public static final String CODE_NOT_AVAILABLE = "600024";

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /** Checks whether the current network and SIM allow one-click login. */
    public void checkEnvAvailable(int authType) {
        fail();
    }

    /** Asks for the carrier token of this phone number, showing the SDK's own page. */
    public void getLoginToken(Context context, int timeoutMillis) {
        fail();
    }

    /**
     * Calls onTokenFailed at once, on the caller's thread, with no network or SIM check; the SDK
     * answers only after its own checks.
     */
    private void fail() {
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"" + CODE_NOT_AVAILABLE + "\",\"msg\":\"not available\"}");
        }
    }
}
