/*
 * Binder interface through which a plugin query result, a PluginInfo or null, is delivered to a
 * client callback. Proxy writes onQueryCompleted into a parcel as a presence int followed by the
 * PluginInfo and sends it synchronously. Stub.onTransact reads the same layout and calls the local
 * implementation. asInterface returns the local object when the binder is in this process and
 * otherwise wraps it in a Proxy. Both sides use the descriptor from getDescriptor.
 */
package com.oplus.navi.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import config.NaviConfig;

/**
 * Client callback interface.
 *
 */
public interface IPluginLoader extends IInterface {
    /** A Default implement. */
    class Default implements IPluginLoader {
        @Override
        public void onQueryCompleted(PluginInfo info) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /** A Stub implement. */
    abstract class Stub extends Binder implements IPluginLoader {
        public static final int TRANSACTION_onQueryCompleted = (IBinder.FIRST_CALL_TRANSACTION);
        /** 内部类 */
        public static class Proxy implements IPluginLoader {
            /**
             * Fallback receiver used only when transact returns false; it is set through
             * Stub.setDefaultImpl.
             */
            public static IPluginLoader sDefaultImpl;
            private final IBinder mRemote;
            /**
             * construct
             * @param remote IBinder
             */
            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void onQueryCompleted(PluginInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IPluginLoader.Stub.getDescriptor());
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make the call synchronous: it waits for the reply, and readException
                    // rethrows any exception the remote side wrote.
                    boolean b = mRemote.transact(Stub.TRANSACTION_onQueryCompleted, data, reply, 0);
                    // On the fallback path the method returns before readException, because the
                    // reply parcel was never filled.
                    if (!b && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onQueryCompleted(info);
                        return;
                    }
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return IPluginLoader.Stub.getDescriptor();
            }
        }

        /**
         * Computed once when the class is initialized, so later changes to
         * NaviConfig.useDefaultDescriptor do not change this value.
         */
        private static final String DESCRIPTOR = IPluginLoader.getDescriptor();
        /**
         * construct
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.oplus.navi.ipc.IPluginLoader interface,
         * generating a proxy if needed.
         *
         * @param pKey IBinder
         * @return IPluginLoader
         */
        public static IPluginLoader asInterface(IBinder pKey) {
            if (pKey == null) {
                return null;
            }
            IInterface iin = pKey.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IPluginLoader) {
                return (IPluginLoader) iin;
            }
            return new Proxy(pKey);
        }

        /**
         * A null impl, or any call after one has been set, leaves the current value and returns
         * false without throwing.
         */
        public static boolean setDefaultImpl(IPluginLoader impl) {
            if (null == Proxy.sDefaultImpl
                    && null != impl) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int pKey, Parcel pAny, Parcel pParcel, int pValue) throws RemoteException {
            switch (pKey) {
                case TRANSACTION_onQueryCompleted: {
                    pAny.enforceInterface(DESCRIPTOR);
                    PluginInfo pluginInfo;
                    // A non-zero int means a PluginInfo follows, matching the 1 or 0 that Proxy
                    // writes.
                    if ((0 != pAny.readInt())) {
                        pluginInfo = PluginInfo.CREATOR.createFromParcel(pAny);
                    } else {
                        pluginInfo = null;
                    }
                    this.onQueryCompleted(pluginInfo);
                    // Writes a no-exception header so that the Proxy's readException returns
                    // normally.
                    pParcel.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    pParcel.writeString(DESCRIPTOR);
                    return true;
                default:
                    break;
            }
            // Unknown codes go to Binder's default handling.
            return super.onTransact(pKey, pAny, pParcel, pValue);
        }

        public static String getDescriptor() {
            return DESCRIPTOR;
        }

        public static IPluginLoader getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    static Object getCompatDescriptor() {
        return null;
    }

    /**
     * query completed
     * @param pluginInfo
     * @throws RemoteException
     */
    void onQueryCompleted(PluginInfo pluginInfo) throws RemoteException;

    static String getDescriptor() {
        String descrpt="com.oplus.navi.ipc.IPluginLoader";
        if (NaviConfig.useDefaultDescriptor) {
            return descrpt;
        }
        // getCompatDescriptor returns null, so neither branch changes the fixed class name. A
        // custom descriptor is used only when it returns a non-empty String.
        Object compatDescrpt = getCompatDescriptor();
        if (compatDescrpt instanceof String) {
            String s=compatDescrpt.toString();
            if (!TextUtils.isEmpty(s)) {
                descrpt = s;
            }
        }
        return descrpt;
    }
}
