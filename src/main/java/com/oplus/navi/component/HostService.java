package com.oplus.navi.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.service.ServiceThisCalls;

import com.oplus.navi.internal.PluginServiceManager;
import com.oplus.navi.service.GenHostService;

/**
 * A service host that registers itself in the PluginServiceManager singleton once created, returns
 * a new binder with no methods for each bind, and passes start commands to superOnStartCommand.
 * createDelegate returns null here.
 */
public class HostService extends GenHostService {
    private PluginServiceManager mPluginServiceManager = PluginServiceManager.getInstance();
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return superOnStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new HostServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The host reference is set after super.onCreate returns. Until then the manager does not
        // see this instance.
        mPluginServiceManager.host = HostService.this;
    }

    @Override
    public void onLoadCompleted(Context pluginContext) {

    }

    @Override
    public Service getService() {
        return HostService.this;
    }

    @Override
    public ServiceThisCalls createDelegate() {
        return null;
    }

    public class HostServiceBinder extends Binder {
    }
}
