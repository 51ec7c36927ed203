package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gh.zqzs.App;
import com.google.gson.Gson;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.model.NetworkError;
import app.model.UserInfo;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import start.AppRunner;
import start.AppTestRunner;
import stub.server.StubServer;
import user.UserManager;

/** The services as the app calls them: the error envelope, the headers the interceptors add, token renewal. */
@RunWith(AppTestRunner.class)
public class NetworkTest {
    private static UserInfo userInfo() {
        // off the main thread, as the screens call it (a token refresh waits there)
        return ApiClient.instance.getAppService().getUserInfo().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Keeps the login as the app's own token login does. */
    private static void store(Login login) {
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.TOKEN, null, null);
    }

    /** The login with one token member changed, e.g. ("access", "expire", 1). */
    private static Login changed(Login login, String token, String member, Object value) {
        com.google.gson.JsonObject json = new Gson().toJsonTree(login).getAsJsonObject();
        json.getAsJsonObject("token").getAsJsonObject(token).add(member, new Gson().toJsonTree(value));
        return new Gson().fromJson(json, Login.class);
    }

    @Test
    public void theServersErrorBodyBecomesANetworkErrorAndItsToast() {
        NetworkError[] got = new NetworkError[1];
        ApiClient.instance.getSdkService().login(Session.body("username", "player01", "password", "wrong-one"))
                .subscribe(new ErrorHandlingCallback<Login>() {
                    @Override
                    public void showError(NetworkError error) throws org.json.JSONException {
                        got[0] = error;
                        super.showError(error);
                    }
                });
        AppRunner.settle();

        assertEquals(4000007, got[0].getCode());
        assertEquals("密码错误", got[0].getDesc());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServerSeesTheSignedInUsersTokenAndTheChannel() {
        Login login = Session.signIn();

        assertEquals("星际旅人", userInfo().getNickname());
        Map<String, String> seen = AppRunner.server().lastHeaders("app/user-info");
        assertEquals(login.getToken().getAccess().getValue(), seen.get("token"));
        assertEquals(App.Companion.getChannel(), seen.get("channel"));
    }

    @Test
    public void sdkCallsAreSignedAndCarryTheDeviceInfoButTheTimeIsNot() {
        Session.signIn();
        ApiClient.instance.getSdkService().getServerTime().blockingGet();

        StubServer stub = AppRunner.server();
        Map<String, String> login = stub.lastHeaders("sdk/users:login");
        assertTrue(login.get("authorization"), login.get("authorization").matches("SIGNATURE-V2 [0-9a-f]{64}"));
        String meta = new String(android.util.Base64.decode(login.get("meta"), 0));
        assertTrue(meta, meta.contains("\"package_name\":\"" + App.Companion.getInstance().getPackageName() + "\""));
        assertNull(stub.lastHeaders("sdk/time").get("authorization"));
    }

    @Test
    public void anExpiredAccessTokenIsRenewedBeforeTheCall() {
        Login expired = changed(Session.signIn(), "access", "expire", 1);
        store(expired);

        assertEquals("星际旅人", userInfo().getNickname());
        String renewed = UserManager.INSTANCE.getToken().getAccess().getValue();
        assertNotEquals(expired.getToken().getAccess().getValue(), renewed);
        assertEquals(renewed, AppRunner.server().lastHeaders("app/user-info").get("token"));
    }

    @Test
    public void anAccessTokenTheServerRejectsIsRenewedAndTheCallRetried() {
        Login rejected = changed(Session.signIn(), "access", "value", "unknown-access");
        store(rejected);

        assertEquals("星际旅人", userInfo().getNickname());
        String renewed = UserManager.INSTANCE.getToken().getAccess().getValue();
        assertNotEquals("unknown-access", renewed);
        assertEquals(renewed, AppRunner.server().lastHeaders("app/user-info").get("token"));
    }

    @Test
    public void aRefreshTokenTheServerRefusesSignsTheUserOut() {
        Login stale = changed(Session.signIn(), "access", "value", "unknown-access");
        store(changed(stale, "refresh", "value", "unknown-refresh"));

        try {
            userInfo();
        } catch (RuntimeException expected) {
            // the call itself fails with the server's 401
        }
        AppRunner.settle();
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        assertEquals(App.Companion.getInstance().getString(com.beieryouxi.zqyxh.mcff4.R.string.invalid_token_and_retry_login),
                ShadowToast.getTextOfLatestToast());
    }
}
