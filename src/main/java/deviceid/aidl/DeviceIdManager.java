/*
 * Typed client for a remote Binder service that answers a package name with a device identifier
 * string. asInterface returns null for a null binder and the same-process implementation when one
 * is registered under the descriptor. Otherwise it returns a Proxy2 that marshals each call into
 * Parcels.
 */
package deviceid.aidl;

public interface DeviceIdManager extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements DeviceIdManager {
        public static class Proxy2 implements DeviceIdManager {
            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return remote;
            }

            public String queryDeviceId(String packageName) throws android.os.RemoteException {
                android.os.Parcel dataList = android.os.Parcel.obtain();
                android.os.Parcel replyList = android.os.Parcel.obtain();
                String res;
                // The finally block recycles both Parcels on every exit, including the early
                // default-implementation return and a thrown RemoteException.
                try {
                    dataList.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    dataList.writeString(packageName);
                    boolean status = remote.transact(Stub.TRANSACTION_queryDeviceId, dataList, replyList, 0);
                    // A false result from transact means the remote did not handle the code. Only
                    // then, and only if sDefaultImpl is set, is the call redirected there.
                    if (!status && DeviceIdManager.Stub.getDefaultImpl() != null) {
                        return ((Proxy2) DeviceIdManager.Stub.getDefaultImpl()).queryDeviceId(packageName);
                    }
                    // readException rethrows any exception the service wrote into the reply before
                    // the string is read.
                    replyList.readException();
                    res = replyList.readString();
                } finally {
                    replyList.recycle();
                    dataList.recycle();
                }
                return res;
            }

            public static DeviceIdManager sDefaultImpl;
        }

        public static DeviceIdManager asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
            if (iin == null || !(iin instanceof DeviceIdManager)) {
                return new Proxy2(binder);
            }
            return (DeviceIdManager) iin;
        }

        public static DeviceIdManager getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * One past FIRST_CALL_TRANSACTION; the service must dispatch queryDeviceId on this same
         * code.
         */
        static final int TRANSACTION_queryDeviceId = (FIRST_CALL_TRANSACTION + 1);
    }
}
