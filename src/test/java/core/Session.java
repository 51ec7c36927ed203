package core;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import user.UserManager;

/** Signs in as the stub's player01 through the app's own SdkApi and UserManager, or out. */
final class Session {
    private Session() {
    }

    static Login signIn() {
        Login login = ApiClient.instance.getSdkService().login(body("username", "player01", "password", "secret123")).blockingGet();
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.USERNAME, null, null);
        return login;
    }

    static okhttp3.RequestBody body(String... pairs) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) body.put(pairs[i], pairs[i + 1]);
        return CommonExtensionsKt.mapToRequestBody(body);
    }

    /** A plain started activity to open screens from. */
    static Activity from() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
