/*
 * Binder plumbing for the client-side callback. The Stub subclass receives transactions and turns
 * them back into method calls. Proxy, which asInterface builds for a binder in another process,
 * turns calls into parcels. Both sides must agree on the descriptor, the transaction codes and the
 * order of the arguments. Every call is one-way, so the sender never waits for the receiver and
 * gets no reply or exception from it.
 */
package com.oplus.sauaar.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** How the SAU service answers its client: check results and finished downloads. */
public interface ISauUpdateCallback extends IInterface {
    /**
     * Proxy writes this as the interface token and onTransact checks it, so both processes must
     * use the same string.
     */
    String DESCRIPTOR = "com.oplus.sauaar.aidl.ISauUpdateCallback";

    void onCheckResult(String packageName, int resultCode, AppUpdateInfo info) throws RemoteException;

    void onDownloadFinished(String packageName, long receivedBytes, long totalBytes, long elapsedMillis, int status) throws RemoteException;

    abstract class Stub extends Binder implements ISauUpdateCallback {
        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, so the two calls are 1 and 2.
         */
        static final int CHECK_RESULT = FIRST_CALL_TRANSACTION;
        static final int DOWNLOAD_FINISHED = FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISauUpdateCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process the local object is returned and calls skip the parcel entirely;
            // any other binder gets a Proxy.
            return local instanceof ISauUpdateCallback ? (ISauUpdateCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != CHECK_RESULT && code != DOWNLOAD_FINISHED) {
                // Codes other than the two calls, such as the interface query, go to Binder's own
                // handling.
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == CHECK_RESULT) {
                // Arguments are read in the order Proxy writes them. readTypedObject returns null
                // when the sender wrote a null info.
                onCheckResult(data.readString(), data.readInt(), data.readTypedObject(AppUpdateInfo.CREATOR));
            } else {
                onDownloadFinished(data.readString(), data.readLong(), data.readLong(), data.readLong(), data.readInt());
            }
            // Returning true tells Binder the code was handled; no reply is written because the
            // calls are one-way.
            return true;
        }
    }

    final class Proxy implements ISauUpdateCallback {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onCheckResult(String packageName, int resultCode, AppUpdateInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                data.writeInt(resultCode);
                // writeTypedObject writes a null marker for a null info, which the Stub side reads
                // back as null.
                data.writeTypedObject(info, 0);
                // With FLAG_ONEWAY and a null reply parcel, the call returns once the data is
                // handed to the binder driver, not when the receiver has finished.
                remote.transact(Stub.CHECK_RESULT, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel is recycled even when transact throws.
                data.recycle();
            }
        }

        @Override
        public void onDownloadFinished(String packageName, long receivedBytes, long totalBytes, long elapsedMillis, int status) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                data.writeLong(receivedBytes);
                data.writeLong(totalBytes);
                data.writeLong(elapsedMillis);
                data.writeInt(status);
                remote.transact(Stub.DOWNLOAD_FINISHED, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        }
    }
}
