/*
 * Looks up the cryptoeng HIDL service registered as default and turns its binder into an
 * ICryptoeng. A shared death recipient clears the service field when the remote process dies.
 * getCryptoeng does a fresh lookup on every call and logs failures instead of throwing, returning
 * null.
 */
package com.oplus.appplatform.cryptoeng;

import android.os.HwBinder;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import com.oplus.utils.Logger;

import java.util.Iterator;

public final class RpmbChannel {
    public static volatile RpmbChannel instance;
    public ICryptoeng service;
    /**
     * getCryptoeng registers this recipient with cookie 0, so for those links the logged value is
     * 0.
     */
    public final IHwBinder.DeathRecipient deathRecipient = new IHwBinder.DeathRecipient() {
        @Override
        public void serviceDied(long l) {
            Logger.i("RpmbChannel", "serviceDied l = " + l);
            RpmbChannel.this.service = null;
        }
    };

    /**
     * An in-process implementation from queryLocalInterface is used first; otherwise the binder is
     * wrapped in a Proxy and accepted only if its remote interfaceChain lists kInterfaceName, with
     * null on mismatch or RemoteException.
     */
    public static ICryptoeng asCryptoeng(IHwBinder binder) {
        if (binder == null) {
            return null;
        }
        IHwInterface queryLocalInterface = binder.queryLocalInterface(ICryptoeng.kInterfaceName);
        if (queryLocalInterface instanceof ICryptoeng) {
            return (ICryptoeng) queryLocalInterface;
        }
        ICryptoeng.Proxy proxy = new ICryptoeng.Proxy(binder);
        try {
            Iterator<String> it = proxy.interfaceChain().iterator();
            while (it.hasNext()) {
                if (it.next().equals(ICryptoeng.kInterfaceName)) {
                    return proxy;
                }
            }
        } catch (RemoteException e) {
            Logger.c("RpmbChannel", "asInterface RemoteException, e=" + e.toString());
        }
        return null;
    }

    public final ICryptoeng getCryptoeng() {
        ICryptoeng cryptoeng = null;
        try {
            // The broad catch below turns any exception from the lookup into a logged null result.
            cryptoeng = asCryptoeng(HwBinder.getService(ICryptoeng.kInterfaceName, "default"));
            if (cryptoeng != null) {
                // If registering for death throws, the catch discards the interface that was
                // obtained, and the method returns null.
                cryptoeng.asBinder().linkToDeath(this.deathRecipient, 0);
            }
        } catch (Exception e) {
            Logger.c("RpmbChannel", "getCryptoeng e = " + e.toString());
            e.printStackTrace();
            cryptoeng = null;
        }
        if (cryptoeng == null) {
            Logger.c("RpmbChannel", "getCryptoeng = null, failed to get CryptoEngService");
        }
        return cryptoeng;
    }
}
