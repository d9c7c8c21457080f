/*
 * Each static method logs the request at debug level with the caller, then hands it to
 * Settings.System unchanged.
 */
package settings;

import android.content.ContentResolver;
import android.provider.Settings;

import com.oplus.utils.Logger;

/**
 * Reads and writes Android's Settings.System for the Epona component "Settings.System". The
 * caller's package is only logged; SystemSettings decides which keys it may reach.
 */
public class SettingsHelper {
    private static final String TAG = "SettingsHelper";

    public static int getIntForUser(ContentResolver cr, String key, int def, int userHandle,
                                    String callerPkg) {
        Logger.debug(TAG, "getIntForUser " + key + " for user " + userHandle + " by " + callerPkg);
        // The per-user read returns def when the key is absent or its value is not an int.
        return Settings.System.getIntForUser(cr, key, def, userHandle);
    }

    public static boolean putFloat(ContentResolver cr, String key, Float value, String callerPkg) {
        Logger.debug(TAG, "putFloat " + key + " by " + callerPkg);
        // value is unboxed, so it must not be null; true means the write was stored.
        return Settings.System.putFloat(cr, key, value);
    }
}
