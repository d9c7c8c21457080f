/*
 * Binder interface that carries three one-way plugin notifications: load finished, unload finished
 * and crash. Each one passes the plugin name and an optional Bundle. Proxy writes the interface
 * token, the name, a presence int and the Bundle, then sends with FLAG_ONEWAY so the caller does
 * not wait. Stub.onTransact reads that layout for each transaction code and calls the matching
 * local method. A process-wide default implementation can be set once, and Proxy hands it the call
 * when transact returns false.
 */
package com.oplus.navi.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPluginNotify extends IInterface {
    /**
     * Both ends must use this same string, because enforceInterface in onTransact checks it
     * against the token Proxy writes first.
     */
    String DESCRIPTOR = "com.oplus.navi.ipc.IPluginNotify";

    void loadFinished(String pluginName,Bundle bundle) throws RemoteException;

    void unloadFinished(String pluginName,Bundle bundle) throws RemoteException;

    void crash(String pluginName,Bundle bundle) throws RemoteException;

    /** A Default implement. */
    class Default implements IPluginNotify {
        @Override
        public void loadFinished(String pluginName, Bundle bundle) throws RemoteException {
        }

        @Override
        public void unloadFinished(String pluginName, Bundle bundle) throws RemoteException {
        }

        @Override
        public void crash(String pluginName, Bundle bundle) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements IPluginNotify {
        /**
         * The three codes run on from FIRST_CALL_TRANSACTION (+0, +1, +2). Proxy and Stub share
         * them, so changing their order changes which method a remote call reaches.
         */
        public static final int TRANSACTION_loadFinished = (IBinder.FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_unloadFinished = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_crash = (IBinder.FIRST_CALL_TRANSACTION + 2);
        /**
         * A Proxy implement.
         */
        public static class Proxy implements IPluginNotify {
            private IBinder mRemote;
            /**
             * Shared by every Proxy and read through Stub.getDefaultImpl; it is set only through
             * Stub.setDefaultImpl.
             */
            public static IPluginNotify sDefaultImpl;
            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return IPluginNotify.Stub.DESCRIPTOR;
            }
            @Override
            public void loadFinished(String pluginName,Bundle bundle) throws RemoteException {
                // No reply parcel is obtained. With IBinder.FLAG_ONEWAY the call returns
                // without waiting and remote exceptions are not reported back.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IPluginNotify.Stub.DESCRIPTOR);
                    data.writeString(pluginName);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The parcel order is token, name, then 1 plus the Bundle or just 0.
                    // onTransact must read the fields in this same order.
                    boolean b = mRemote.transact(Stub.TRANSACTION_loadFinished, data, null, IBinder.FLAG_ONEWAY);
                    // The fallback runs only when transact reports false. Because a one-way call
                    // gets no reply, nothing else is checked afterwards.
                    if (!b && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().loadFinished(pluginName,bundle);
                    }
                } finally {
                    data.recycle();
                }
            }
            @Override
            public void unloadFinished(String pluginName,Bundle bundle) throws RemoteException {
                // Uses the same parcel layout as loadFinished; only the transaction code differs.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IPluginNotify.Stub.DESCRIPTOR);
                    data.writeString(pluginName);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean b = mRemote.transact(Stub.TRANSACTION_unloadFinished, data, null, IBinder.FLAG_ONEWAY);
                    if (!b && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().unloadFinished(pluginName,bundle);
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void crash(String pluginName, Bundle bundle) throws RemoteException {
                // Uses the same layout again, with TRANSACTION_crash, so the receiver tells the
                // three events apart only by the code.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IPluginNotify.Stub.DESCRIPTOR);
                    data.writeString(pluginName);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean b = mRemote.transact(Stub.TRANSACTION_crash, data, null, IBinder.FLAG_ONEWAY);
                    if (!b && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().crash(pluginName,bundle);
                    }
                } finally {
                    data.recycle();
                }
            }
        }
        /**
         * A Stub() implement.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in asInterface
            // finds it within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.oplus.navi.ipc.IPluginNotify interface,
         * generating a proxy if needed.
         *
         * @param pKey IBinder
         * @return IPluginNotify
         */
        public static IPluginNotify asInterface(IBinder pKey) {
            if (pKey == null) {
                return null;
            }
            IInterface iin = pKey.queryLocalInterface(DESCRIPTOR);
            // In the same process, the local object is called directly. The call then runs on the
            // caller's thread without FLAG_ONEWAY queueing and without any parcel.
            if (iin != null && iin instanceof IPluginNotify) {
                return (IPluginNotify) iin;
            } else {
                return new Proxy(pKey);
            }
        }

        public static boolean setDefaultImpl(IPluginNotify impl) {
            // A second call throws even when impl is null. A null impl on the first call returns
            // false and leaves nothing set.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onTransact(int pKey, Parcel pAny, Parcel pParcel, int pValue) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (pKey) {
                case INTERFACE_TRANSACTION:
                    pParcel.writeString(descriptor);
                    return true;
                // Reads the name, then the presence int, then the Bundle, in the order Proxy wrote
                // them. A 0 leaves the bundle null.
                case TRANSACTION_loadFinished:
                    pAny.enforceInterface(descriptor);
                    String pageName = pAny.readString();
                    Bundle bundle = null;
                    if ((0 != pAny.readInt())) {
                        bundle = Bundle.CREATOR.createFromParcel(pAny);
                    }
                    this.loadFinished(pageName,bundle);
                    // Nothing is written to the reply, matching the one-way calls sent by Proxy.
                    return true;
                case TRANSACTION_unloadFinished:
                    pAny.enforceInterface(descriptor);
                    String pageName1 = pAny.readString();
                    Bundle bundle1 = null;
                    if ((0 != pAny.readInt())) {
                        bundle1 = Bundle.CREATOR.createFromParcel(pAny);
                    }
                    this.unloadFinished(pageName1,bundle1);
                    return true;
                case TRANSACTION_crash:
                    pAny.enforceInterface(descriptor);
                    String pageName2 = pAny.readString();
                    Bundle bundle2 = null;
                    if ((0 != pAny.readInt())) {
                        bundle2 = Bundle.CREATOR.createFromParcel(pAny);
                    }
                    this.crash(pageName2,bundle2);
                    return true;
                // Unknown codes fall through to Binder's default onTransact.
                default:
                    break;
            }
            return super.onTransact(pKey, pAny, pParcel, pValue);
        }

        public static IPluginNotify getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
