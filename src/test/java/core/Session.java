/*
 * Shared helpers for the core tests. signIn waits until the app's HTTP client has no calls left,
 * logs player01 in through the SDK service, stores the result with UserManager and returns the
 * Login. body packs alternating key and value strings into a request body, and from gives a bare
 * started Activity to launch screens from.
 */
package core;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

import retrofit2.Retrofit;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import user.UserManager;

/** Signs in as the stub's player01 through the app's own SdkApi and UserManager, or out. */
final class Session {
    private Session() {
    }

    static Login signIn() {
        awaitCalls();
        // blockingGet runs the login on the test thread, so the Login is complete before saveLogin
        // stores it.
        Login login = ApiClient.instance.getSdkService().login(body("username", "player01", "password", "secret123")).blockingGet();
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.USERNAME, null, null);
        return login;
    }

    /**
     * Waits until the app's client has no call left running: a call that an earlier screen sent
     * signed out answers 401, and the renewal it sets off would replace a session signed in meanwhile.
     */
    private static void awaitCalls() {
        try {
            // The app service is a dynamic proxy; its invocation handler is searched by reflection
            // for a Retrofit field, so that the OkHttp dispatcher behind it can be polled. The
            // cast to OkHttpClient assumes that is the call factory.
            InvocationHandler service = Proxy.getInvocationHandler(ApiClient.instance.getAppService());
            for (Field field : service.getClass().getDeclaredFields()) {
                if (field.getType() != Retrofit.class) continue;
                field.setAccessible(true);
                okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((Retrofit) field.get(service)).callFactory()).dispatcher();
                // Queued calls are counted too, since a queued call would still start, and could
                // answer 401, after the new session is saved.
                AppRunner.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
                return;
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when the handler has no field of type Retrofit.
        throw new IllegalStateException("no Retrofit behind the app service");
    }

    static okhttp3.RequestBody body(String... pairs) {
        Map<String, String> body = new HashMap<>();
        // Pairs are read two at a time while a full pair remains, so an odd trailing key is
        // dropped: ("a","b","c") gives only a=b. A repeated key keeps its last value.
        for (int i = 0; i + 1 < pairs.length; i += 2) body.put(pairs[i], pairs[i + 1]);
        return CommonExtensionsKt.mapToRequestBody(body);
    }

    /** A plain started activity to open screens from. */
    static Activity from() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
