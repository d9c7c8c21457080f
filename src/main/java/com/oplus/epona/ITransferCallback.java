/*
 * One one-way binder transaction carries a parceled Response to the caller. The receiving side
 * subclasses Stub and implements onResponse, and the sending side wraps the IBinder with
 * Stub.asInterface. Proxy writes the token and then the Response, and Stub.onTransact checks the
 * token and reads them back in that order.
 */
package com.oplus.epona;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The binder through which a caller in another process receives the Responses of its call. */
public interface ITransferCallback extends IInterface {
    String DESCRIPTOR = "com.oplus.epona.ITransferCallback";
    int TRANSACTION_ON_RESPONSE = IBinder.FIRST_CALL_TRANSACTION;

    void onResponse(Response response) throws RemoteException;

    /** The caller's side: receives each Response. */
    abstract class Stub extends Binder implements ITransferCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITransferCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process this returns the Stub itself, so calls skip parceling; otherwise
            // it returns a Proxy.
            return local instanceof ITransferCallback ? (ITransferCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_ON_RESPONSE) {
                return super.onTransact(code, data, reply, flags);
            }
            // A wrong token makes enforceInterface throw SecurityException before anything is
            // read.
            data.enforceInterface(DESCRIPTOR);
            onResponse(Response.CREATOR.createFromParcel(data));
            return true;
        }
    }

    /** Epona's side: sends each Response to the caller, one way. */
    final class Proxy implements ITransferCallback {
        private final IBinder mRemote;

        Proxy(IBinder remote) {
            this.mRemote = remote;
        }

        @Override
        public IBinder asBinder() {
            return mRemote;
        }

        @Override
        public void onResponse(Response response) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                response.writeToParcel(data, 0);
                // The call is one-way: transact returns without waiting, so there is no reply
                // parcel and a failure in the receiver never reaches the sender.
                mRemote.transact(TRANSACTION_ON_RESPONSE, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel is recycled even when transact throws.
                data.recycle();
            }
        }
    }
}
