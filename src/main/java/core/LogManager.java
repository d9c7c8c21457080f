/*
 * init must run with a host context before debug output appears and before versionCode is set;
 * until then debugEnabled is false and versionCode is 0.
 */
package core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.oplus.utils.log.Logger;

/**
 * Navi's process-wide logger and the host facts it is set up with: debug lines follow the host's
 * debuggable flag or a loggable "Navi" tag, and versionCode is the host's own version.
 */
public final class LogManager {
    private static final Logger LOGGER = new Logger("Navi.");
    public static int versionCode;

    public static Logger getLogger() {
        return LOGGER;
    }

    public static void init(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        LOGGER.debugEnabled = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                || Log.isLoggable("Navi", Log.DEBUG);
        try {
            // getLongVersionCode carries the major version in its high 32 bits and the int cast
            // keeps only the low 32, so 0x100000005 becomes 5; if the lookup fails, versionCode
            // keeps its previous value.
            versionCode = (int) context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.error("Failed to get host versionCode", e);
        }
    }
}
