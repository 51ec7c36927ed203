/*
 * Configures Robolectric so that the stub servers are started in the runner's own class loader
 * before any test sandbox exists. Because the stub.server package is left out of instrumentation,
 * the sandbox loads those same classes rather than its own copies, which would have separate
 * static state and no running server. The Phone lifecycle then stores an Android id before each
 * test's application is created.
 */
package start;

import android.provider.Settings;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stub.server.GidService;
import stub.server.StubServer;

/**
 * Robolectric's runner with the stub server started before the app is created, so that the requests
 * App.onCreate makes already go to it; the sandbox shares the runner's stub classes (one server).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            // Both servers are started whenever a runner is built, once per test class; an
            // IOException fails that class's initialization.
            StubServer.startForApp();
            GidService.startForApp();
        } catch (java.io.IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquirePackage makes stub.server classes load from the parent loader, so the app
        // reaches the server instance started above.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stub.server.")
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Phone.class;
    }

    /**
     * Made in the sandbox before each test's app is created: the device has an Android id, as a phone
     * has (Robolectric's has none), so that DeviceIds reads it once and keeps it.
     */
    public static class Phone extends DefaultTestLifecycle {
        public Phone() {
            // A fixed value gives every run the same Android id.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4086");
        }
    }
}
