/*
 * Signs in as player01 against the stub, opens the "select_mini_account" route through Screens and
 * taps the first account row. It then checks that the picker closed with result code 1 and put a
 * "sub_user" parcelable in its result intent. The @Before sign-in and @After logout bracket every
 * test, so the picker always sees a signed-in user and the next test starts signed out.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import start.AppTestRunner;
import user.UserManager;

/** The mini-account picker (for sale or recycle), signed in as the stub's player01, opened through the app's router. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // room for the search box and the accounts
public class MiniAccountPickerTest {
    /**
     * Runs before each test so the picker opens with a saved login; it repeats Screens.signIn
     * inline.
     */
    @Before
    public void signIn() {
        Map<String, String> body = new HashMap<>();
        body.put("username", "player01");
        body.put("password", "secret123");
        // blockingGet waits for the stub's answer on the test thread, so the login is saved before
        // the screen opens.
        Login login = ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        // The two nulls are the extra sign-in arguments this username login doesn't use.
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.USERNAME, null, null);
    }

    @After
    public void signOut() {
        // Clears the saved login so a later test class doesn't start signed in as player01.
        UserManager.INSTANCE.logout();
    }

    @Test
    public void pickingAnAccountReturnsItToTheCaller() {
        Bundle args = new Bundle();
        // The boolean "key_data" is the picker's only argument here; false is the value this test
        // covers.
        args.putBoolean("key_data", false);
        Activity screen = Screens.open("select_mini_account", args);
        // Row 0 of the first list holding rows is the headline, so the first account is row 1.
        Screens.tapRow(screen, 1);  // the first account, under the headline
        // The failure message carries the latest toast and every text on screen, which shows why
        // the picker didn't close with result code 1.
        assertEquals(ShadowToast.getTextOfLatestToast() + " " + Screens.shown(screen), 1, shadowOf(screen).getResultCode());
        // The chosen account travels back to the caller as the "sub_user" extra.
        assertNotNull(shadowOf(screen).getResultIntent().getParcelableExtra("sub_user"));
    }
}
