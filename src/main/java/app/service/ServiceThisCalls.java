/*
 * Lists service lifecycle callbacks with Service's signatures; onBind keeps its plain name and
 * returns an IBinder, while the other eleven carry a this prefix.
 */
package app.service;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ServiceThisCalls {
    IBinder onBind(Intent intent);

    boolean thisOnUnbind(Intent intent);

    void thisOnRebind(Intent intent);

    void thisOnTaskRemoved(Intent rootIntent);

    void thisOnCreate();

    int thisOnStartCommand(Intent intent, int flags, int startId);

    void thisOnStart(Intent intent, int startId);

    void thisDump(FileDescriptor fd, PrintWriter writer, String[] args);

    void thisOnLowMemory();

    void thisOnTrimMemory(int level);

    void thisOnConfigurationChanged(Configuration newConfig);

    void thisOnDestroy();
}
