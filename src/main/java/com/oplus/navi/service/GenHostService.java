/*
 * Runs as the real Android Service and hands each lifecycle callback to the delegate held in
 * mPluginService, falling back to Service's own behavior while that field is null. For each
 * forwarded callback X, a matching superX calls Service.X directly, so the delegate can reach the
 * platform implementation without re-entering the forwarding override. If the delegate is a
 * GenPluginService attached back through attachHost, a call runs host onCreate, then delegate
 * thisOnCreate, then plugin onCreate, then host superOnCreate, then Service.onCreate. A plugin
 * override that skips its super call therefore also skips the platform step.
 */
package com.oplus.navi.service;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import app.service.ServiceSuperCalls;
import app.service.ServiceThisCalls;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class GenHostService extends Service implements ServiceSuperCalls {
    /**
     * This delegate receives the forwarded callbacks, and while it is null every callback runs
     * Service's own code. It is read on each call, so assigning it after onCreate redirects only
     * later callbacks.
     */
    public ServiceThisCalls mPluginService = null;

    @Override
    public void  dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        if (this.mPluginService != null) {
            this.mPluginService.thisDump(fd, writer, args);
        } else {
            super.dump(fd, writer, args);
        }
    }

    /**
     * This calls Service.dump directly and bypasses the forwarding dump above, so a delegate that
     * calls it cannot loop back into itself.
     */
    @Override
    public void superDump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);
    }

    @Override
    public void  onConfigurationChanged(Configuration newConfig) {
        if (this.mPluginService != null) {
            this.mPluginService.thisOnConfigurationChanged(newConfig);
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void superOnConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void  onCreate() {
        if (this.mPluginService != null) {
            this.mPluginService.thisOnCreate();
        } else {
            super.onCreate();
        }
    }

    @Override
    public void superOnCreate() {
        super.onCreate();
    }

    @Override
    public void  onDestroy() {
        if (this.mPluginService != null) {
            this.mPluginService.thisOnDestroy();
        } else {
            super.onDestroy();
        }
    }

    @Override
    public void superOnDestroy() {
        super.onDestroy();
    }

    @Override
    public void  onLowMemory() {
        if (this.mPluginService != null) {
            this.mPluginService.thisOnLowMemory();
        } else {
            super.onLowMemory();
        }
    }

    @Override
    public void superOnLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void  onRebind(Intent intent) {
        if (this.mPluginService != null) {
            this.mPluginService.thisOnRebind(intent);
        } else {
            super.onRebind(intent);
        }
    }

    @Override
    public void superOnRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void  onStart(Intent intent, int startId) {
        if (this.mPluginService != null) {
            this.mPluginService.thisOnStart(intent, startId);
        } else {
            super.onStart(intent, startId);
        }
    }

    @Override
    public void superOnStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * The delegate's return value becomes the start mode reported to the system, so the delegate
     * decides whether and how the service is restarted after being killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (this.mPluginService != null) {
            return this.mPluginService.thisOnStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public int superOnStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void  onTaskRemoved(Intent rootIntent) {
        if (this.mPluginService != null) {
            this.mPluginService.thisOnTaskRemoved(rootIntent);
        } else {
            super.onTaskRemoved(rootIntent);
        }
    }

    @Override
    public void superOnTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

    @Override
    public void  onTrimMemory(int level) {
        if (this.mPluginService != null) {
            this.mPluginService.thisOnTrimMemory(level);
        } else {
            super.onTrimMemory(level);
        }
    }

    @Override
    public void superOnTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * In the same way, the delegate's boolean decides whether onRebind is called for later binds.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        if (this.mPluginService != null) {
            return this.mPluginService.thisOnUnbind(intent);
        }
        return super.onUnbind(intent);
    }

    @Override
    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Service has getForegroundServiceType only from Android Q (API 29) on; below that, this
     * reports 0 instead of calling it.
     */
    @Override
    public int superGetForegroundServiceType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return super.getForegroundServiceType();
        }
        return 0;
    }

    /**
     * Below Q, where Service lacks this three-argument startForeground, the call is dropped and
     * the service is not moved to the foreground by it.
     */
    @Override
    public void superStartForeground(int id, Notification notification, int foregroundServiceType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.startForeground(id, notification, foregroundServiceType);
        }
    }

    /**
     * stopForeground(boolean) is reached only on Q and later; below Q the call returns without
     * changing the foreground state.
     */
    @Override
    public void superStopForeground(boolean removeNotification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.stopForeground(removeNotification);
        }
    }

    @Override
    public void superStopSelf() {
        super.stopSelf();
    }

    @Override
    public void superStopSelf(int startId) {
        super.stopSelf(startId);
    }

    @Override
    public void superStartForeground(int id, Notification notification) {
        super.startForeground(id, notification);
    }

    /**
     * Unlike the boolean form above, this int-flags form calls Service.stopForeground on every
     * version, with no SDK check.
     */
    @Override
    public void superStopForeground(int flags) {
        super.stopForeground(flags);
    }

    @Override
    public Application superGetApplication() {
        return super.getApplication();
    }

    @Override
    public boolean superStopSelfResult(int startId) {
        return super.stopSelfResult(startId);
    }


    /**
     * Three members are left abstract for the concrete host: getService; createDelegate, which
     * returns the ServiceThisCalls type that mPluginService holds; and onLoadCompleted, which
     * receives a Context.
     */
    @Override
    public abstract Service getService();

    public abstract ServiceThisCalls createDelegate();

    @Override
    public abstract void onLoadCompleted(Context context);
}
