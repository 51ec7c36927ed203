/*
 * Typed handle for a service binder. asInterface maps null to null and returns the same-process
 * object when queryLocalInterface finds a ZuiDeviceIdInterface under the descriptor. Any other
 * binder is wrapped in a Proxy. The interface declares no calls, so the Proxy only has the wrapped
 * binder to give back from asBinder.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ZuiDeviceIdInterface extends IInterface {
    abstract class Stub extends Binder implements ZuiDeviceIdInterface {
        public static class Proxy implements ZuiDeviceIdInterface {
            public IBinder mRemote;

            public Proxy(IBinder obj) {
                this.mRemote = obj;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }

        public static ZuiDeviceIdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (iin == null || !(iin instanceof ZuiDeviceIdInterface)) {
                return new Proxy(obj);
            }
            return (ZuiDeviceIdInterface) iin;
        }
    }
}
