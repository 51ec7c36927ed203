/*
 * Tests how GidManager finds and keeps the device gid among the DeviceIdProvider, the "zq_gid"
 * preferences and the storage files, with GidService as the stub server. Static state and
 * background work outlive a test: the GidManager singleton's scheduler, PrefsUtil's cached
 * preferences, GidStorage's write executor and files, and in-flight HTTP calls. setUp and tearDown
 * reach them by reflection, let their work finish, then clear them, so every test starts with
 * empty stores. Each test makes its managers through manager(), which records them so tearDown can
 * stop their schedulers.
 */
package infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import device.identity.GidManager;
import device.identity.PrefsUtil;
import deviceid.DeviceIdProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.server.GidService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device gid, kept in the provider (Share), the "zq_gid" preferences (Sp) and storage files.
 */
@RunWith(start.AppTestRunner.class)
@Config(application = Application.class)
public class DeviceIdTest {
    /**
     * The current test's application, replaced by each setUp.
     */
    private Context context;
    /**
     * Every manager this test made, so tearDown can wait for its scheduled work.
     */
    private final List<GidManager> managers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh application context for this test.
        context = RuntimeEnvironment.getApplication();
        // Old managers go first, so their queued work can't rebind PrefsUtil after it is reset.
        stopAppsManager();
        // Then in-flight gid calls, whose answers would write into the stores being reset.
        awaitGidCalls();
        // Resetting last leaves nothing running that could refill the stores.
        resetPrefs();
        // the provider's database file can outlive a test: each test starts without its rows
        context.deleteDatabase("gid.db");
    }

    /**
     * Lets the managers' pending work finish, so that none of it reaches the next test.
     */
    @After
    public void tearDown() throws Exception {
        // Shutdown lets queued tasks run; up to five seconds each is allowed for them to end.
        for (GidManager manager : managers) {
            manager.getScheduler().shutdown();
            manager.getScheduler().awaitTermination(5, TimeUnit.SECONDS);
        }
        // Work that just ended may have started gid calls; they finish before the stores are
        // cleared.
        awaitGidCalls();
        resetPrefs();
    }

    private GidManager manager() {
        GidManager manager = new GidManager(context);
        managers.add(manager);
        return manager;
    }

    // An earlier test's app left its GidManager singleton with queued work; run late, that work would
    // bind PrefsUtil to the old app's preferences again. It ends first, and the next app makes its own.
    private static void stopAppsManager() throws Exception {
        // The singleton is reached through its private static "instance" field.
        Field field = GidManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        GidManager old = (GidManager) field.get(null);
        if (old != null) {
            old.getScheduler().shutdown();
            old.getScheduler().awaitTermination(5, TimeUnit.SECONDS);
            // Clearing the field makes the next access build a new manager for the new app.
            field.set(null, null);
        }
    }

    // A merge's answer saves its gid from the HTTP thread; one that came after the test would write
    // into the next test's stores.
    private static void awaitGidCalls() throws Exception {
        // Reads the private OkHttp client of the app's HttpClient to reach its dispatcher.
        Field field = network.HttpClient.class.getDeclaredField("client");
        field.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) field.get(network.HttpClient.getInstance())).dispatcher();
        // Polls every 50 ms for up to 200 rounds (10 s) until nothing is running or queued.
        for (int i = 0; i < 200 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            Thread.sleep(50);
        }
    }

    // PrefsUtil keeps the preferences of the first context it saw; each test has a new app. The
    // storage gid files lie under the external storage of the sandbox's first app, shared by all
    // tests (the app's own start writes one too).
    private static void resetPrefs() throws Exception {
        // Nulling the cached preferences makes PrefsUtil bind to the next context it sees.
        Field prefs = PrefsUtil.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // GidStorage is loaded by name and its getInstance made accessible.
        Class<?> storage = Class.forName("device.identity.GidStorage");
        java.lang.reflect.Method instance = storage.getDeclaredMethod("getInstance");
        instance.setAccessible(true);
        Field writes = storage.getDeclaredField("writeExecutor");
        writes.setAccessible(true);
        // lets the files' queued writes end first
        ((java.util.concurrent.ExecutorService) writes.get(instance.invoke(null))).submit(() -> { }).get(5, TimeUnit.SECONDS);
        // Deletes every storage path GidStorage writes, after its queued writes have drained.
        Field paths = storage.getDeclaredField("gidPaths");
        paths.setAccessible(true);
        for (String path : (String[]) paths.get(null)) {
            new java.io.File(path).delete();
        }
    }

    @Test
    public void newDeviceGetsTheServerGidAndMergesItsDeviceId() throws Exception {
        // Starts the stub gid server for this app.
        GidService service = GidService.startForApp();

        // Without any stored gid, the first answer is the locally made device id.
        String deviceId = manager().getGid(true);

        // The server gid comes 1.5 s later; then the device id is merged into it and cleared.
        SharedPreferences prefs = context.getSharedPreferences("zq_gid", 0);
        // Polls every 100 ms, up to 30 s, until the server has a merge for that device id and the
        // preference's device_id is empty.
        for (int i = 0; i < 300 && (service.merges().stream().noneMatch(m -> m[0].equals(deviceId))
                || !prefs.getString("device_id", "").isEmpty()); i++) {
            Thread.sleep(100);
        }
        String gid = prefs.getString("gid", "");
        // The device id is cleared once merged.
        assertEquals("", prefs.getString("device_id", ""));
        // The saved gid is the server's, not the device id.
        assertNotEquals(deviceId, gid);
        // The server saw exactly this device id merged into this gid.
        assertTrue(service.merges().stream().anyMatch(m -> m[0].equals(deviceId) && m[1].equals(gid)));
        // The gid is also copied into the provider.
        assertEquals(gid, DeviceIdProvider.getInstance().getGid(context));
        // A new manager now answers with the server gid.
        assertEquals(gid, manager().getGid(true));
    }

    @Test
    public void oaidComesFromTheProviderAndNoneWithoutAVendorService() {
        List<String> oaids = new ArrayList<>();
        // With no vendor service and no stored oaid the callback is never called.
        manager().requestOaid(oaids::add);
        assertEquals(List.of(), oaids);

        // Once the provider holds an oaid, the next request answers with it.
        DeviceIdProvider.getInstance().saveOaid(context, "oaid-share");
        manager().requestOaid(oaids::add);
        assertEquals(List.of("oaid-share"), oaids);
        // It is also saved into the "sp_oaid" preference.
        assertEquals("oaid-share", context.getSharedPreferences("zq_gid", 0).getString("sp_oaid", ""));
    }

    @Test
    public void gidInPreferencesFillsTheProvider() {
        // commit writes synchronously, so the manager reads the value right away.
        context.getSharedPreferences("zq_gid", 0).edit().putString("gid", "gid-sp").commit();

        // The preference's gid is returned and copied into the provider.
        assertEquals("gid-sp", manager().getGid(false));
        assertEquals("gid-sp", DeviceIdProvider.getInstance().getGid(context));
        // A second manager returns the same gid.
        assertEquals("gid-sp", manager().getGid(false));
    }

    @Test
    public void providerGidWinsOverPreferences() {
        // Both stores hold different gids; the provider's is returned.
        DeviceIdProvider.getInstance().saveGid(context, "gid-share");
        context.getSharedPreferences("zq_gid", 0).edit().putString("gid", "gid-sp").commit();

        assertEquals("gid-share", manager().getGid(false));
    }

    @Test
    public void withoutAnyGidTheDeviceIdStandsInAndIsKept() {
        // No gid anywhere and a false argument: a device id stands in.
        String first = manager().getGid(false);

        assertNotEquals("", first);
        // A second manager returns the same device id, so it was kept.
        assertEquals(first, manager().getGid(false));
        assertEquals("", DeviceIdProvider.getInstance().getGid(context));
    }
}
