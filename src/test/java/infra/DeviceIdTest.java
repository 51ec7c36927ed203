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

import stub.server.GidService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device gid, kept in the provider (Share), the "zq_gid" preferences (Sp) and storage files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // PrefsUtil keeps the preferences of the first context it saw; each test has a new app.
        Field prefs = PrefsUtil.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    @Test
    public void newDeviceGetsTheServerGidAndMergesItsDeviceId() throws Exception {
        GidService service = GidService.startForApp();

        String deviceId = new GidManager(context).getGid(true);

        // The server gid comes 1.5 s later; then the device id is merged into it and cleared.
        SharedPreferences prefs = context.getSharedPreferences("zq_gid", 0);
        for (int i = 0; i < 100 && !prefs.getString("device_id", "").isEmpty(); i++) {
            Thread.sleep(100);
        }
        String gid = prefs.getString("gid", "");
        assertEquals("", prefs.getString("device_id", ""));
        assertNotEquals(deviceId, gid);
        assertTrue(service.merges().stream().anyMatch(m -> m[0].equals(deviceId) && m[1].equals(gid)));
        assertEquals(gid, DeviceIdProvider.getInstance().getGid(context));
        assertEquals(gid, new GidManager(context).getGid(true));
    }

    @Test
    public void oaidComesFromTheProviderAndNoneWithoutAVendorService() {
        List<String> oaids = new ArrayList<>();
        new GidManager(context).requestOaid(oaids::add);
        assertEquals(List.of(), oaids);

        DeviceIdProvider.getInstance().saveOaid(context, "oaid-share");
        new GidManager(context).requestOaid(oaids::add);
        assertEquals(List.of("oaid-share"), oaids);
        assertEquals("oaid-share", context.getSharedPreferences("zq_gid", 0).getString("sp_oaid", ""));
    }

    @Test
    public void gidInPreferencesFillsTheProvider() {
        context.getSharedPreferences("zq_gid", 0).edit().putString("gid", "gid-sp").commit();

        assertEquals("gid-sp", new GidManager(context).getGid(false));
        assertEquals("gid-sp", DeviceIdProvider.getInstance().getGid(context));
        assertEquals("gid-sp", new GidManager(context).getGid(false));
    }

    @Test
    public void providerGidWinsOverPreferences() {
        DeviceIdProvider.getInstance().saveGid(context, "gid-share");
        context.getSharedPreferences("zq_gid", 0).edit().putString("gid", "gid-sp").commit();

        assertEquals("gid-share", new GidManager(context).getGid(false));
    }

    @Test
    public void withoutAnyGidTheDeviceIdStandsInAndIsKept() {
        String first = new GidManager(context).getGid(false);

        assertNotEquals("", first);
        assertEquals(first, new GidManager(context).getGid(false));
        assertEquals("", DeviceIdProvider.getInstance().getGid(context));
    }
}
