/*
 * Reads an id from another app's bound service. Subclasses supply the service intent and the
 * binder call. getId checks that the package is installed, then hands both to
 * ServiceConnector.call.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.service.ServiceConnector;

/**
 * Reads a device id from a vendor service in another package, when that package is installed.
 * getId blocks while binding, so it must not run on the main thread.
 */
public abstract class BoundServiceProvider<S> {

    private final String packageName;

    protected BoundServiceProvider(String packageName) {
        this.packageName = packageName;
    }

    public abstract Intent createServiceIntent(Context context);

    public abstract ServiceConnector.BinderCall<S, String> createServiceCall();

    /**
     * "" when the vendor package is missing or its service gives no id.
     */
    public String getId(Context context) {
        try {
            // Only the throw matters here: getPackageInfo throws NameNotFoundException when the
            // package is not installed, and the id is then empty.
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        // The call gets 3000L as its limit, and a null result is returned as an empty string.
        String id = ServiceConnector.call(context, createServiceIntent(context), createServiceCall(), 3000L);
        return id == null ? "" : id;
    }
}
