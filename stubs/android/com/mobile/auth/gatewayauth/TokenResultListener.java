// Stand-in of the carrier one-click login SDK's result listener (com.mobile.auth.gatewayauth); the SDK is not served by any registry.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
