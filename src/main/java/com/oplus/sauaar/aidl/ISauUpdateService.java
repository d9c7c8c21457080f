/*
 * Binder plumbing for the service that checks, downloads and installs updates for a named package:
 * Stub on the serving side, and Proxy for callers in other processes. Every transaction carries
 * the descriptor token and the package name first. After that comes the one extra argument the
 * call needs: the callback's binder for a check, the flags for a download, and nothing for an
 * install. All calls are one-way.
 */
package com.oplus.sauaar.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The SAU app's update service: checks, downloads and installs updates of other packages. */
public interface ISauUpdateService extends IInterface {
    String DESCRIPTOR = "com.oplus.sauaar.aidl.ISauUpdateService";

    void checkUpdate(String packageName, ISauUpdateCallback callback) throws RemoteException;

    void download(String packageName, int flags) throws RemoteException;

    void install(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements ISauUpdateService {
        static final int CHECK = FIRST_CALL_TRANSACTION;
        static final int DOWNLOAD = FIRST_CALL_TRANSACTION + 1;
        /**
         * The three codes are 1, 2 and 3, with no gaps; the range check in onTransact depends on
         * that.
         */
        static final int INSTALL = FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISauUpdateService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISauUpdateService ? (ISauUpdateService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code outside 1 to 3 goes to Binder's default handling.
            if (code < CHECK || code > INSTALL) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // The package name is read before branching because every call writes it first.
            String packageName = data.readString();
            if (code == CHECK) {
                // The callback arrives as a raw binder and is wrapped again; a null binder gives a
                // null callback.
                checkUpdate(packageName, ISauUpdateCallback.Stub.asInterface(data.readStrongBinder()));
            } else if (code == DOWNLOAD) {
                download(packageName, data.readInt());
            } else {
                install(packageName);
            }
            return true;
        }
    }

    final class Proxy implements ISauUpdateService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /**
         * A single writer serves all three calls, so the layout always matches what onTransact
         * reads: token, package name, then the call's extra argument.
         */
        private void send(int code, String packageName, IBinder callback, int flags) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                if (code == Stub.CHECK) {
                    data.writeStrongBinder(callback);
                } else if (code == Stub.DOWNLOAD) {
                    data.writeInt(flags);
                }
                remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                data.recycle();
            }
        }

        @Override
        public void checkUpdate(String packageName, ISauUpdateCallback callback) throws RemoteException {
            // A null callback is sent as a null binder instead of failing here.
            send(Stub.CHECK, packageName, callback != null ? callback.asBinder() : null, 0);
        }

        @Override
        public void download(String packageName, int flags) throws RemoteException {
            send(Stub.DOWNLOAD, packageName, null, flags);
        }

        @Override
        public void install(String packageName) throws RemoteException {
            send(Stub.INSTALL, packageName, null, 0);
        }
    }
}
