/*
 * Answers on each call by asking the package manager, with no caching.
 */
package platform;

import android.app.ActivityThread;
import android.app.Application;

/**
 * The NearX kit's platform check: the device is the master platform when the master provider
 * (com.oplus.appplatform.master.provider, which the app platform declares) is installed.
 */
public final class PlatformCheck {
    private static final String MASTER_AUTHORITY = "com.oplus.appplatform.master.provider";

    private PlatformCheck() {
    }

    public static boolean isMasterPlatform() {
        // currentApplication is null before the process has an Application, and the check then
        // answers false; resolveContentProvider gives null when nothing declares the authority.
        Application app = ActivityThread.currentApplication();
        return app != null && app.getPackageManager().resolveContentProvider(MASTER_AUTHORITY, 0) != null;
    }
}
