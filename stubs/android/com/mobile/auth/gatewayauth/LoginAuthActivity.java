// Stand-in of the carrier one-click login SDK's own authorisation page (com.mobile.auth.gatewayauth); the SDK is not served by any registry and the stand-in never opens it.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
