/*
 * Lets a plugin class that is a ContextThemeWrapper, not a Service, behave like one by routing
 * Service-style calls to an attached host. When mHostService is set, each Service method X calls
 * the host's superX, which in GenHostService runs the platform Service.X. With no host attached,
 * the call falls to GenStubService, whose versions all throw RuntimeException. The matching thisX
 * methods call X virtually, so a subclass override of X runs first and reaches the host only
 * through its super call. For this reason attachHost has to come before any lifecycle, foreground
 * or stop call.
 */
package com.oplus.navi.service;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;

import app.service.ServiceHost;
import app.service.ServiceSuperCalls;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class GenPluginService extends StubService implements ServiceHost {
    /**
     * While this is null, each Service-style method here drops to GenStubService and throws a
     * RuntimeException, including onCreate and getApplication.
     */
    public ServiceSuperCalls mHostService = null;

    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        if (this.mHostService != null) {
            this.mHostService.superDump(fd, writer, args);
        } else {
            super.dump(fd, writer, args);
        }
    }

    @Override
    public void thisDump(FileDescriptor fd, PrintWriter writer, String[] args) {
        dump(fd, writer, args);
    }

    /**
     * When a host is attached, this returns the host service's Application; without one, the
     * fallback throws, so a plugin cannot get its Application before attachHost.
     */
    @Override
    public Application getApplication() {
        if (this.mHostService != null) {
            return this.mHostService.superGetApplication();
        }
        return super.getApplication();
    }

    public Application thisGetApplication() {
        return getApplication();
    }

    @Override
    public int getForegroundServiceType() {
        if (this.mHostService != null) {
            return this.mHostService.superGetForegroundServiceType();
        }
        return super.getForegroundServiceType();
    }

    /**
     * Below Q this returns 0 without calling getForegroundServiceType, matching the host's own
     * version check, so on older releases neither path calls the Q-only Service method.
     */
    public int thisGetForegroundServiceType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getForegroundServiceType();
        }
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (this.mHostService != null) {
            this.mHostService.superOnConfigurationChanged(newConfig);
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void thisOnConfigurationChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        if (this.mHostService != null) {
            this.mHostService.superOnCreate();
        } else {
            super.onCreate();
        }
    }

    @Override
    public void thisOnCreate() {
        onCreate();
    }

    @Override
    public void onDestroy() {
        if (this.mHostService != null) {
            this.mHostService.superOnDestroy();
        } else {
            super.onDestroy();
        }
    }

    @Override
    public void thisOnDestroy() {
        onDestroy();
    }

    @Override
    public void onLowMemory() {
        if (this.mHostService != null) {
            this.mHostService.superOnLowMemory();
        } else {
            super.onLowMemory();
        }
    }

    @Override
    public void thisOnLowMemory() {
        onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {
        if (this.mHostService != null) {
            this.mHostService.superOnRebind(intent);
        } else {
            super.onRebind(intent);
        }
    }

    @Override
    public void thisOnRebind(Intent intent) {
        onRebind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (this.mHostService != null) {
            this.mHostService.superOnStart(intent, startId);
        } else {
            super.onStart(intent, startId);
        }
    }

    @Override
    public void thisOnStart(Intent intent, int startId) {
        onStart(intent, startId);
    }

    /**
     * The host's superOnStartCommand result comes back here, and GenHostService.onStartCommand
     * hands it to the system when this object is its delegate.
     */
    @Override
    public int onStartCommand(Intent intent, int startFlags, int startId) {
        if (this.mHostService != null) {
            return this.mHostService.superOnStartCommand(intent, startFlags, startId);
        }
        return super.onStartCommand(intent, startFlags, startId);
    }

    @Override
    public int thisOnStartCommand(Intent intent, int startFlags, int startId) {
        return onStartCommand(intent, startFlags, startId);
    }

    @Override
    public void onTaskRemoved(Intent targetActivityIntent) {
        if (this.mHostService != null) {
            this.mHostService.superOnTaskRemoved(targetActivityIntent);
        } else {
            super.onTaskRemoved(targetActivityIntent);
        }
    }

    @Override
    public void thisOnTaskRemoved(Intent intent) {
        onTaskRemoved(intent);
    }

    @Override
    public void onTrimMemory(int level) {
        if (this.mHostService != null) {
            this.mHostService.superOnTrimMemory(level);
        } else {
            super.onTrimMemory(level);
        }
    }

    @Override
    public void thisOnTrimMemory(int level) {
        onTrimMemory(level);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (this.mHostService != null) {
            return this.mHostService.superOnUnbind(intent);
        }
        return super.onUnbind(intent);
    }

    @Override
    public boolean thisOnUnbind(Intent intent) {
        return onUnbind(intent);
    }

    /**
     * Unlike thisStartForeground, this form has no version check of its own: below Q it depends on
     * the host's superStartForeground doing nothing, and without a host it throws through
     * GenStubService.
     */
    @Override
    public void startForeground(int id, Notification notification, int foregroundServiceType) {
        if (this.mHostService != null) {
            this.mHostService.superStartForeground(id, notification, foregroundServiceType);
        } else {
            super.startForeground(id, notification, foregroundServiceType);
        }
    }

    /**
     * Below Q this returns without starting anything, so no foreground notification is posted
     * through it; the two-argument thisStartForeground further down has no such gate.
     */
    public void thisStartForeground(int id, Notification notification, int foregroundServiceType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(id, notification, foregroundServiceType);
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (this.mHostService != null) {
            this.mHostService.superStopForeground(removeNotification);
        } else {
            super.stopForeground(removeNotification);
        }
    }

    /**
     * This has the same Q gate as thisStartForeground; together with the host's own gate,
     * stopForeground(boolean) is reached only on Q and later.
     */
    public void thisStopForeground(boolean removeNotification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            stopForeground(removeNotification);
        }
    }

    @Override
    public void stopSelf() {
        if (this.mHostService != null) {
            this.mHostService.superStopSelf();
        } else {
            super.stopSelf();
        }
    }

    public void thisStopSelf() {
        stopSelf();
    }

    /**
     * The host's result for this start id tells the plugin whether the service was actually
     * stopped; without a host the fallback throws.
     */
    @Override
    public boolean stopSelfResult(int startId) {
        if (this.mHostService != null) {
            return this.mHostService.superStopSelfResult(startId);
        }
        return super.stopSelfResult(startId);
    }

    public boolean thisStopSelfResult(int startId) {
        return stopSelfResult(startId);
    }


    @Override
    public void startForeground(int id, Notification notification) {
        if (this.mHostService != null) {
            this.mHostService.superStartForeground(id, notification);
        } else {
            super.startForeground(id, notification);
        }
    }

    public void thisStartForeground(int id, Notification notification) {
        startForeground(id, notification);
    }

    @Override
    public void stopForeground(int flags) {
        if (this.mHostService != null) {
            this.mHostService.superStopForeground(flags);
        } else {
            super.stopForeground(flags);
        }
    }

    public void thisStopForeground(int flags) {
        stopForeground(flags);
    }

    @Override
    public void stopSelf(int startId) {
        if (this.mHostService != null) {
            this.mHostService.superStopSelf(startId);
        } else {
            super.stopSelf(startId);
        }
    }

    public void thisStopSelf(int startId) {
        stopSelf(startId);
    }


    /**
     * The host is stored without any check, and every forwarding method reads the field on each
     * call, so attaching takes effect at once and attaching null brings back the throwing
     * fallback.
     */
    @Override
    public void attachHost(ServiceSuperCalls hostService) {
        this.mHostService = hostService;
    }

    /**
     * thisAttachBaseContext receives the Context for this wrapper's base, and PluginService
     * implements it with attachBaseContext; onBind stays abstract so each concrete plugin returns
     * its own binder.
     */
    @Override
    public abstract void thisAttachBaseContext(Context context);

    @Override
    public abstract IBinder onBind(Intent intent);
}
