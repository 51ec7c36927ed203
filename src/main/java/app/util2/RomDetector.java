/*
 * Records device identifiers into the shared SessionStore. The IMEI from DeviceIds becomes the
 * session token. On Meizu, Xiaomi and HUAWEI devices, a ROM version string read with getprop
 * becomes the device id; other manufacturers leave the device id unchanged. Any failure propagates
 * to the caller.
 */
package app.util2;

import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import app.stat.DeviceIds;

import app.lifecycle.SessionStore;

public final class RomDetector {
    public static final RomDetector instance;

    public final void detectRomVersion() {
        try {
            SessionStore session = SessionStore.INSTANCE;
            session.setSessionToken(DeviceIds.instance.getImei());

            BufferedReader reader;
            String line;
            // Manufacturer names are compared exactly, case included.
            if (kotlin.jvm.internal.Intrinsics.areEqual("Meizu", Build.MANUFACTURER)) {
                Process process = Runtime.getRuntime().exec("getprop ro.build.display.id");
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                line = reader.readLine();
                reader.close();

                // An empty string is stored when the property prints nothing.
                session.setDeviceId(line != null ? line : "");
            } else if (kotlin.jvm.internal.Intrinsics.areEqual("Xiaomi", Build.MANUFACTURER)) {
                Process process1 = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
                reader = new BufferedReader(new InputStreamReader(process1.getInputStream()), 1024);
                String versionName = reader.readLine();
                reader.close();
                Process process2 = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code");
                reader = new BufferedReader(new InputStreamReader(process2.getInputStream()), 1024);
                String versionCode = reader.readLine();
                reader.close();
                // Name and code are joined with no separator: V12 and 10 give MIUI V1210. A
                // missing line appears as the text null.
                String system = "MIUI " + versionName + versionCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(system, "system");
                session.setDeviceId(system);

            } else if (kotlin.jvm.internal.Intrinsics.areEqual("HUAWEI", Build.MANUFACTURER)) {
                Process process = Runtime.getRuntime().exec("getprop ro.build.version.emui");
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                line = reader.readLine();
                reader.close();

                session.setDeviceId(line != null ? line : "");
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable, including a checked IOException, even though the
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any exception, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so it checks nothing. T is inferred as
        // RuntimeException at the call site, so no throws clause is needed, and the return type
        // lets callers write throw.
        throw (T) thrown;
    }

    private RomDetector() {
    }

    static {
        RomDetector detector = new RomDetector();
        instance = detector;
    }
}
