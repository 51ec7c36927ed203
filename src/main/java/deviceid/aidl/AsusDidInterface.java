/*
 * Wraps a service IBinder as AsusDidInterface. asInterface returns null for a null binder and the
 * in-process object when the binder is local and registered under the descriptor. Any other binder
 * gets a new Proxy holding it. The interface declares no calls of its own, so the Proxy only
 * returns that binder from asBinder.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AsusDidInterface extends IInterface {
    static abstract class Stub extends Binder implements AsusDidInterface {
        public static class Proxy implements AsusDidInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        /**
         * Cast an IBinder object into an com.asus.msa.SupplementaryDID.IDidAidlInterface
         * interface, generating a proxy if needed.
         */
        public static AsusDidInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if (iin == null || !(iin instanceof AsusDidInterface)) {
                return new Stub.Proxy(obj);
            }
            return (AsusDidInterface) iin;
        }
    }
}
