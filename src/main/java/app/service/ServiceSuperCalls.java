/*
 * Pairs access to a Service instance with super-prefixed counterparts of lifecycle, dump and
 * foreground-control methods of android.app.Service. The counterparts keep Service's parameters
 * and return types. An onLoadCompleted callback that takes a Context is also part of the contract.
 */
package app.service;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ServiceSuperCalls {
    Service getService();

    void onLoadCompleted(Context context);

    void superDump(FileDescriptor fd, PrintWriter writer, String[] args);

    Application superGetApplication();

    int superGetForegroundServiceType();

    void superOnConfigurationChanged(Configuration configuration);

    void superOnCreate();

    void superOnDestroy();

    void superOnLowMemory();

    void superOnRebind(Intent intent);

    void superOnStart(Intent intent, int startId);

    int superOnStartCommand(Intent intent, int flags, int startId);

    void superOnTaskRemoved(Intent intent);

    void superOnTrimMemory(int level);

    boolean superOnUnbind(Intent intent);

    /**
     * The two startForeground overloads match Service's versions with and without an explicit
     * foreground service type.
     */
    void superStartForeground(int id, Notification notification);

    void superStartForeground(int id, Notification notification, int foregroundServiceType);

    /**
     * Both stopForeground forms are kept: this one takes int flags, the next takes a boolean.
     */
    void superStopForeground(int flags);

    void superStopForeground(boolean removeNotification);

    void superStopSelf();

    void superStopSelf(int startId);

    /**
     * Unlike the two void stopSelf forms, this one returns a boolean, as Service.stopSelfResult
     * does.
     */
    boolean superStopSelfResult(int startId);
}
