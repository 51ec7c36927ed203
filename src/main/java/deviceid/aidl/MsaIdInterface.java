/*
 * Typed client for a remote Binder service that returns an identifier string through getId.
 * asInterface gives null for a null binder and a same-process implementation when one is
 * registered under the descriptor. Otherwise it gives a Proxy2, which writes only the interface
 * token and reads back one string.
 */
package deviceid.aidl;

public interface MsaIdInterface extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements MsaIdInterface {
        public static class Proxy2 implements MsaIdInterface {
            public android.os.IBinder remote;

            public Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return remote;
            }

            public String getId() throws android.os.RemoteException {
                android.os.Parcel dataList = android.os.Parcel.obtain();
                android.os.Parcel replyList = android.os.Parcel.obtain();
                String res;
                try {
                    dataList.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    // transact returns false when the remote leaves the code unhandled. getId then
                    // defers to sDefaultImpl if one is set, and otherwise goes on to read the
                    // reply.
                    boolean status = remote.transact(Stub.TRANSACTION_getOAID, dataList, replyList, 0);
                    if (!status && MsaIdInterface.Stub.getDefaultImpl() != null) {
                        return ((Proxy2) MsaIdInterface.Stub.getDefaultImpl()).getId();
                    }
                    replyList.readException();
                    res = replyList.readString();
                } finally {
                    // Recycling in finally covers the early return and any RemoteException alike.
                    replyList.recycle();
                    dataList.recycle();
                }
                return res;
            }

            public static MsaIdInterface sDefaultImpl;
        }

        public static MsaIdInterface asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (iin == null || !(iin instanceof MsaIdInterface)) {
                return new Proxy2(binder);
            }
            return (MsaIdInterface) iin;
        }

        public static MsaIdInterface getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * getId is sent with FIRST_CALL_TRANSACTION itself, so the service must dispatch its call
         * on that code.
         */
        static final int TRANSACTION_getOAID = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
