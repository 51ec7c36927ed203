/*
 * Converts a service IBinder into an OpenIdInterface handle. asInterface hands back null for null
 * input and the local implementation when queryLocalInterface finds one of this type under the
 * descriptor. Otherwise it returns a Proxy that stores the binder. No calls are declared, so the
 * Proxy only returns the binder through asBinder.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdInterface extends IInterface {
    abstract class Stub extends Binder implements OpenIdInterface {
        public static class Proxy implements OpenIdInterface {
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
         * Cast an IBinder object into an com.heytap.openid.IOpenID
         * interface, generating a proxy if needed.
         */
        public static OpenIdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iin == null || !(iin instanceof OpenIdInterface)) {
                return new Stub.Proxy(obj);
            }
            return (OpenIdInterface) iin;
        }
    }
}
