package welfare;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import user.UserManager;

/** The app (its Application started by the runner), signed in as the stub's player01, and screens opened by route. */
final class Jobs {
    private Jobs() {
    }

    static Activity signedIn() {
        Map<String, String> body = new HashMap<>();
        body.put("username", "player01");
        body.put("password", "secret123");
        Login login = ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.USERNAME, null, null);
        // MainActivity does not start signed in yet (its home tab is added twice), so the screens are
        // opened through the app's router from a plain activity.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static List<String> open(Activity from, String route, String... args) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        Activity screen = AppRunner.open(from, route, bundle);
        AppRunner.settle();
        return AppRunner.texts(screen);
    }
}
