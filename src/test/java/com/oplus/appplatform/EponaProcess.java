/*
 * Relaunches App under test as it would start in the master provider's process, after clearing the
 * state that a previous start left behind.
 */
package com.oplus.appplatform;

import android.app.Application;
import android.app.Instrumentation;

import com.oplus.epona.EponaCore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts App from the manifest as Android starts the Epona process: the process the master
 * provider is declared in. Robolectric itself boots App as the main process.
 */
public final class EponaProcess {
    private EponaProcess() {
    }

    public static App start() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        // The process name comes from the manifest's provider entry; if that authority is not
        // declared, this throws a NullPointerException.
        ShadowApplication.setProcessName(host.getPackageManager()
                .resolveContentProvider("com.oplus.appplatform.master.provider", 0).processName);
        // Epona's singleton and its init flag are cleared so that onCreate sets Epona up again.
        EponaCore.instance = null;
        EponaCore.initialized.set(false);
        // Puts back the handler that CrashHandler had replaced, so the next start finds the
        // handler a new process would have.
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.Holder.INSTANCE.defaultHandler);
        }
        App app = (App) Instrumentation.newApplication(
                Class.forName(host.getApplicationInfo().className), host.getBaseContext());
        app.onCreate();
        return app;
    }
}
