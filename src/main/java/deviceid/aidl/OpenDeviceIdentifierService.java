/*
 * Gives callers a typed OpenDeviceIdentifierService handle for a service binder. The interface
 * adds no calls, so the Proxy only keeps the binder and returns it from asBinder.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenDeviceIdentifierService extends IInterface {
    abstract class Stub extends Binder implements OpenDeviceIdentifierService {
        public static class Proxy implements OpenDeviceIdentifierService {
            public IBinder remote;

            public Proxy(IBinder obj) {
                this.remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        /**
         * Cast an IBinder object into an com.uodis.opendevice.aidl.OpenDeviceIdentifierService
         * interface, generating a proxy if needed.
         */
        public static OpenDeviceIdentifierService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns an object only for a binder living in this process under
            // this exact descriptor. A remote binder yields null and gets the Proxy instead.
            IInterface iin = obj.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (iin == null || !(iin instanceof OpenDeviceIdentifierService)) {
                return new Stub.Proxy(obj);
            }
            return (OpenDeviceIdentifierService) iin;
        }
    }
}
