/*
 * Drives the real service clients against the stub server from AppRunner.server, then reads back
 * what the server saw through lastHeaders and what the user saw through the latest toast. Helpers
 * store a login in the user manager and rewrite one token member through a Gson tree, which lets a
 * test set up expired, rejected or refused tokens before it calls. AppRunner.settle runs pending
 * work, so asynchronous callbacks have landed before the asserts. The last two tests use the paged
 * list source and the footer adapter directly.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gh.zqzs.App;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.account.verify.LoginMethodType;
import app.base2.FooterAdapter;
import app.base2.ListDataSource;
import app.base2.LoadType;
import app.model.Login;
import app.model.NetworkError;
import app.model.UserInfo;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import start.AppRunner;
import start.AppTestRunner;
import stub.server.StubServer;
import user.UserManager;

/** The services as the app calls them: the error envelope, the headers the interceptors add, token renewal, paged lists. */
@RunWith(AppTestRunner.class)
public class NetworkTest {
    /**
     * Blocks until the user-info call ends, so the result and the headers it sent can be checked
     * right after.
     */
    private static UserInfo userInfo() {
        // off the main thread, as the screens call it (a token refresh waits there)
        return ApiClient.instance.getAppService().getUserInfo().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Keeps the login as the app's own token login does. */
    private static void store(Login login) {
        // Later calls take their token header from what is stored here, as the header checks below
        // show.
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.TOKEN, null, null);
    }

    /** The login with one token member changed, e.g. ("access", "expire", 1). */
    private static Login changed(Login login, String token, String member, Object value) {
        // A round trip through a JSON tree edits one member without setters on Login, and it
        // returns a new object while the given login is left as it was.
        com.google.gson.JsonObject json = new Gson().toJsonTree(login).getAsJsonObject();
        // A token name or member that the login lacks makes getAsJsonObject return null, and the
        // call then fails with a NullPointerException.
        json.getAsJsonObject("token").getAsJsonObject(token).add(member, new Gson().toJsonTree(value));
        return new Gson().fromJson(json, Login.class);
    }

    @Test
    public void theServersErrorBodyBecomesANetworkErrorAndItsToast() {
        // This is a one-element array so the anonymous callback can record the error, and it stays
        // null if showError is never reached.
        NetworkError[] got = new NetworkError[1];
        ApiClient.instance.getSdkService().login(Session.body("username", "player01", "password", "wrong-one"))
                .subscribe(new ErrorHandlingCallback<Login>() {
                    @Override
                    public void showError(NetworkError error) throws org.json.JSONException {
                        got[0] = error;
                        // Calling super keeps the default handling, which is what raises the toast
                        // checked below.
                        super.showError(error);
                    }
                });
        // The callback runs asynchronously, so settling first makes both got[0] and the toast
        // available.
        AppRunner.settle();

        assertEquals(4000007, got[0].getCode());
        assertEquals("密码错误", got[0].getDesc());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServerSeesTheSignedInUsersTokenAndTheChannel() {
        Login login = Session.signIn();

        assertEquals("星际旅人", userInfo().getNickname());
        // lastHeaders gives the headers of the latest request to that path, which here is the
        // userInfo call just made.
        Map<String, String> seen = AppRunner.server().lastHeaders("app/user-info");
        assertEquals(login.getToken().getAccess().getValue(), seen.get("token"));
        assertEquals(App.Companion.getChannel(), seen.get("channel"));
    }

    @Test
    public void sdkCallsAreSignedAndCarryTheDeviceInfoButTheTimeIsNot() {
        Session.signIn();
        // Only the time call is made here, so the login headers checked below are the ones that
        // Session.signIn sent.
        ApiClient.instance.getSdkService().getServerTime().blockingGet();

        StubServer stub = AppRunner.server();
        Map<String, String> login = stub.lastHeaders("sdk/users:login");
        // The message argument prints the real header if the match fails, and a match means the
        // scheme name followed by 64 lowercase hex characters.
        assertTrue(login.get("authorization"), login.get("authorization").matches("SIGNATURE-V2 [0-9a-f]{64}"));
        // Flag 0 is Base64.DEFAULT, and the decoded meta is JSON text that is checked by substring
        // for the app's package name.
        String meta = new String(android.util.Base64.decode(login.get("meta"), 0));
        assertTrue(meta, meta.contains("\"package_name\":\"" + App.Companion.getInstance().getPackageName() + "\""));
        assertNull(stub.lastHeaders("sdk/time").get("authorization"));
    }

    @Test
    public void anExpiredAccessTokenIsRenewedBeforeTheCall() {
        // An expire value of 1 makes the stored access token count as expired before any request
        // is sent.
        Login expired = changed(Session.signIn(), "access", "expire", 1);
        store(expired);

        assertEquals("星际旅人", userInfo().getNickname());
        String renewed = UserManager.INSTANCE.getToken().getAccess().getValue();
        assertNotEquals(expired.getToken().getAccess().getValue(), renewed);
        // The renewed token is both the one stored in UserManager and the one the user-info
        // request carried.
        assertEquals(renewed, AppRunner.server().lastHeaders("app/user-info").get("token"));
    }

    @Test
    public void anAccessTokenTheServerRejectsIsRenewedAndTheCallRetried() {
        // Here the expiry is left alone, so the bad value goes out and is rejected, and the call
        // succeeds only after a renewal and a retry.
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
        // Both tokens now hold values the server does not know, so the renewal itself is refused.
        store(changed(stale, "refresh", "value", "unknown-refresh"));

        try {
            userInfo();
        } catch (RuntimeException expected) {
            // the call itself fails with the server's 401
        }
        // The sign-out and its toast are checked only after pending work has run.
        AppRunner.settle();
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        assertEquals(App.Companion.getInstance().getString(com.beieryouxi.zqyxh.mcff4.R.string.invalid_token_and_retry_login),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNextPageAskedBeforeARefreshIsNotAddedToTheRefreshedList() {
        // Each requested page gets its own subject that is completed by hand below, so answers can
        // arrive in any order: index 0 is the initial load, 1 the next page and 2 the refresh.
        List<SingleSubject<List<String>>> calls = new ArrayList<>();
        ListDataSource<String> source = new ListDataSource<>(new ListDataSource.Callback<List<String>>() {
            public Single<List<String>> loadPage(int page) {
                calls.add(SingleSubject.create());
                return calls.get(calls.size() - 1);
            }
            public boolean isWithinPage(int index) { return index < 2; }
            public boolean isFirstPage(int page) { return page == 0; }
            public boolean hasMore(int page) { return true; }
        }, App.Companion.getInstance(), new CompositeDisposable());
        source.load(LoadType.INITIAL);
        calls.get(0).onSuccess(Arrays.asList("a", "b"));
        AppRunner.settle();
        source.load(LoadType.LOAD_MORE);
        // The next page is still pending when the refresh starts.
        source.load(LoadType.REFRESH);
        calls.get(2).onSuccess(Arrays.asList("a", "b"));
        AppRunner.settle();
        // The stale next-page answer arrives last, and the list must stay at the refreshed a, b
        // rather than grow to a, b, c, d.
        calls.get(1).onSuccess(Arrays.asList("c", "d"));
        AppRunner.settle();

        assertEquals(Arrays.asList("a", "b"), source.getPagedList().getValue());
    }

    @Test
    public void twoListsSubmittedAtOnceReachTheListAsTheLastOnesUpdates() {
        // No view holders are made in this test, because only the item bookkeeping is observed.
        FooterAdapter<String> adapter = new FooterAdapter<String>() {
            @Override
            public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                return null;
            }
        };
        // This is a running row count kept from insert and remove notifications, and it is 1 after
        // the first list.
        int[] rows = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) { rows[0] += count; }
            @Override
            public void onItemRangeRemoved(int start, int count) { rows[0] -= count; }
        });
        adapter.submitList(Arrays.asList("a"));
        AppRunner.settle();
        // The two lists are submitted back to back without settling, so the second arrives while
        // the first may still be in progress.
        adapter.submitList(Arrays.asList("a", "b"));
        adapter.submitList(Arrays.asList("a", "b", "c"));
        AppRunner.settle();

        assertEquals(Arrays.asList("a", "b", "c"), adapter.getItems());
        // A count of 3 shows that the notified changes add up to exactly the final list's rows.
        assertEquals(3, rows[0]);
    }
}
