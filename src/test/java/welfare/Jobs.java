package welfare;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import user.UserManager;

/** The app started as Android starts it, signed in as the stub's player01, and screens opened by route. */
final class Jobs {
    private Jobs() {
    }

    static Activity signedIn() {
        Activity main = AppRunner.launch();
        Map<String, String> body = new HashMap<>();
        body.put("username", "player01");
        body.put("password", "secret123");
        Login login = ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.USERNAME, null, null);
        return main;
    }

    static List<String> open(Activity from, String route, String... args) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        Activity screen = AppRunner.open(from, route, bundle);
        AppRunner.settle();
        return AppRunner.texts(screen);
    }
}
