/*
 * Supplies a BoundServiceProvider with what it needs to read a device ID from a bound service. The
 * constructor passes the service's package name, and createServiceIntent builds an explicit intent
 * naming that package's DeviceIdService class. createServiceCall returns a BinderCall that
 * converts the IBinder into the AIDL interface and invokes getDeviceId on it.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import deviceid.aidl.DeviceIdService;

import app.service.ServiceConnector;

public final class HuaweiDeviceIdProvider extends BoundServiceProvider<DeviceIdService> {

    public HuaweiDeviceIdProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public Intent createServiceIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    @Override
    public ServiceConnector.BinderCall<DeviceIdService, String> createServiceCall() {
        return new ServiceConnector.BinderCall<DeviceIdService, String>() {
            @Override
            public DeviceIdService asInterface(IBinder service) {
                return DeviceIdService.Stub.asInterface(service);
            }

            @Override
            public String call(DeviceIdService service) throws RemoteException {
                // The interface is cast to the stub's Proxy2 type to reach getDeviceId; a
                // RemoteException from the binder call is not caught here and propagates to the
                // caller.
                return ((DeviceIdService.Stub.Proxy2) service).getDeviceId();
            }
        };
    }
}
