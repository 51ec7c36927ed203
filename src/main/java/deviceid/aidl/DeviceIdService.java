/*
 * Typed client for a remote Binder service that returns a device identifier string. asInterface
 * yields null for a null binder and the in-process implementation when the descriptor matches a
 * local object. Otherwise it returns a Proxy2 that sends getDeviceId as a Binder transaction.
 */
package deviceid.aidl;

public interface DeviceIdService extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements DeviceIdService {
        public static class Proxy2 implements DeviceIdService {
            public android.os.IBinder mRemote;

            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getDeviceId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // The call goes only to mRemote; no default implementation is consulted.
                    mRemote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
                    // readException rethrows an exception the service recorded; only after that is
                    // the identifier read as a string.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Cast an IBinder object into an com.samsung.android.deviceidservice.IDeviceIdService
         * interface, generating a proxy if needed.
         */
        public static DeviceIdService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (((iin != null) && (iin instanceof DeviceIdService))) {
                return ((DeviceIdService) iin);
            }
            return new Stub.Proxy2(obj);
        }

        /**
         * The first call code; it must equal the code the service dispatches getDeviceId on.
         */
        public static final int TRANSACTION_getDeviceId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
