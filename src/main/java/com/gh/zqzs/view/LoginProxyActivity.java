/*
 * Runs a login first, then opens the screen named by its "intent_type" extra and passes that
 * screen's result back to its own caller. onCreate routes "intent_login" with only "user_name" and
 * waits on request code 999. A successful return with a logged-in user starts the target with all
 * the original extras under 778. The 778 result is then copied through before the activity
 * finishes.
 */
package com.gh.zqzs.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util2.IntentCallback;
import app.util2.InstallFailure;
import util.ResourceUtils;
import app.util2.RouteManager;

import user.UserManager;

public final class LoginProxyActivity extends AppCompatActivity {

    public static final LoginProxyCompanion companion = new LoginProxyCompanion(null);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than a successful 999 ends here. For 778 the target's result code and
        // data are forwarded unchanged, and every other case simply finishes.
        if (requestCode != 999 || resultCode != Activity.RESULT_OK) {
            if (requestCode == 778) {
                this.setResult(resultCode, data);
            }

            this.finish();
            return;
        }

        UserManager userManager = UserManager.INSTANCE;
        if (userManager.isLoggedIn()) {
            // Both the extras and "intent_type" must be present at this point; if either is null,
            // an IllegalStateException is thrown instead of opening anything.
            Bundle options = this.getIntent().getExtras();
            if (options == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }

            String intentType = options.getString("intent_type");
            if (intentType == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }

            ResourceUtils.startContextIntentForResult(this, intentType, 778, options);
        } else {
            ResourceUtils.debugLog("check login", false, 2, null);
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle options = this.getIntent().getExtras();

        if (options == null) {
            this.finish();
        }

        // This is skipped when the activity is recreated with saved state, so the login screen is
        // not launched a second time.
        if (savedInstanceState == null) {
            Bundle intentOptions = new Bundle();
            intentOptions.putString("user_name", options != null ? options.getString("user_name") : null);

            RouteManager.INSTANCE.navigate(this, "intent_login", intentOptions, new IntentCallback() {
                @Override
                public void onIntent(Intent intent) {
                    Intrinsics.checkNotNullParameter(intent, "intent");

                    LoginProxyActivity.this.startActivityForResult(intent, 999);
                }

                @Override
                public void onError(InstallFailure code) {
                    Intrinsics.checkNotNullParameter(code, "intentResult");

                    LoginProxyActivity.this.finish();
                }
            });
        }

    }

    public static final class LoginProxyCompanion {
        private LoginProxyCompanion() {
        }

        public LoginProxyCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }
}
