package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.VerifyEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.AppTestRunner;
import app.network2.ApiClient;
import user.UserManager;

/** The login jobs from the app's router against the stub's users: password login, logout. */
@RunWith(AppTestRunner.class)
public class LoginJobsTest {
    Activity from;

    @Before
    public void setUp() {
        // A returning user: past the first launch's privacy dialog, so every profile row shows.
        // The sandbox (and ApiClient's base URLs) may come from a plain Robolectric test run before
        // the stub was up: point the services at the stub that this sandbox's StubServer answers.
        AppRunner.server();
        ApiClient.instance.initServices();
        App.Companion.setFirstLaunch(false);
        UserManager.INSTANCE.logout();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    Activity openLogin(String type) {
        Bundle args = new Bundle();
        args.putString("login_type", type);
        return AppRunner.open(from, "login", args);
    }

    private Activity loginWithPassword(String username, String password) {
        Activity login = openLogin("PASSWORD");
        ((EditText) login.findViewById(R.id.username_input)).setText(username);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        tap(login.findViewById(R.id.post_button));
        return login;
    }

    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A user's tap: apart from the last one by more than the app's 1 s double-tap guard. */
    static void tap(View view) {
        SystemClock.sleep(1100);
        view.performClick();
    }

    @Test
    public void passwordLoginShowsTheAccountAndLogoutEndsIt() {
        Activity login = loginWithPassword("player01", "secret123");
        AppRunner.await(() -> UserManager.INSTANCE.isLoggedIn() && login.isFinishing());

        assertEquals("星际旅人", UserManager.INSTANCE.getUser().getNickname());

        Activity center = AppRunner.open(from, "personal_center", null);
        assertTrue(AppRunner.texts(center).contains("退出登录"));

        center.findViewById(R.id.logout_btn).performClick();
        AppRunner.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_positive).performClick();
        AppRunner.settle();
        assertFalse(UserManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void wrongPasswordKeepsTheUserLoggedOut() {
        Activity login = loginWithPassword("player01", "wrong-pass");
        AppRunner.settle();
        AppRunner.settle();
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
