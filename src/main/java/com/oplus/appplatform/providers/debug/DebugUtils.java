/*
 * Holds a process-wide debug mode that relaxes caller checks, and only on devices whose
 * ro.boot.veritymode property reads "disabled". init reads that property once through Mirror. On
 * such devices it then loads the mode from the Secure setting oplus_appprovider_debug and
 * registers DebugObserver, so later edits overwrite the static mode. PermissionCheck and
 * SignatureCheck ask isSignatureCheckOnly and isPermissionCheckOnly: 1 means signature only, 2
 * permission only, and any other value, including the default 0, keeps both checks on.
 */
package com.oplus.appplatform.providers.debug;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.oplus.utils.Logger;
import com.oplus.utils.reflect.MethodName;
import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefMethod;

public class DebugUtils {
    private static final int PERMISSION_ONLY = 2;
    private static final int SIGNATURE_ONLY = 1;
    private static final String DEBUG_SETTINGS_KEY = "oplus_appprovider_debug";
    private static final String ROOT_PROPERTY = "ro.boot.veritymode";
    private static final String TAG = "AppProvider->DebugUtils";
    private static int sCurrentMode;
    /**
     * Starts true, but sCurrentMode is 0 until set, so both only-flags read false before init.
     */
    private static boolean sIsRootVersion = true;
    private static volatile DebugUtils sInstance;
    private Context mContext = null;
    private boolean mIsInitialized = false;

    private DebugUtils() {
    }

    /**
     * The volatile field plus the second null check under the lock keep concurrent first callers
     * to one instance.
     */
    public static DebugUtils getInstance() {
        if (sInstance == null) {
            synchronized (DebugUtils.class) {
                if (sInstance == null) {
                    sInstance = new DebugUtils();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        if (mIsInitialized) {
            return;
        }
        mIsInitialized = true;
        // Called with a null receiver and an empty default, so an absent property yields "" and
        // counts as not root; mContext then stays null and no observer is registered.
        sIsRootVersion = "disabled".equals(Mirror.getGet().call(null, ROOT_PROPERTY, ""));
        Logger.debug(TAG, "" + sIsRootVersion);
        if (!sIsRootVersion) return;
        mContext = context;
        sCurrentMode = getDebugMode();
        Uri uri = Settings.Secure.getUriFor(DEBUG_SETTINGS_KEY);
        context.getContentResolver().registerContentObserver(uri, false, new DebugObserver());
        Logger.debug(TAG, "Current MODE is debug mode : " + sCurrentMode);
    }

    /**
     * Needs a completed root-mode init, because getDebugMode dereferences mContext.
     */
    public static int readDebugMode(DebugUtils debugUtils) {
        return debugUtils.getDebugMode();
    }

    public static int getCurrentMode() {
        return sCurrentMode;
    }

    public static void setCurrentMode(int mode) {
        sCurrentMode = mode;
    }

    public boolean isPermissionCheckOnly() {
        return sIsRootVersion && sCurrentMode == PERMISSION_ONLY;
    }

    public boolean isSignatureCheckOnly() {
        return sIsRootVersion && sCurrentMode == SIGNATURE_ONLY;
    }

    /**
     * An absent setting reads as 0, which matches neither only-mode.
     */
    private int getDebugMode() {
        return Settings.Secure.getInt(mContext.getContentResolver(), DEBUG_SETTINGS_KEY, 0);
    }

    public static class Mirror {
        @MethodName(params = {String.class, String.class})
        private static RefMethod<String> get;

        static {
            RefClass.load(Mirror.class, "android.os.SystemProperties");
        }

        private Mirror() {
        }

        public static RefMethod getGet() {
            return get;
        }
    }

    /**
     * With a null Handler, onChange runs on the thread delivering the notification; it re-reads
     * the setting instead of using the Uri.
     */
    public class DebugObserver extends ContentObserver {
        private DebugObserver() {
            super(null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            int mode = readDebugMode(DebugUtils.this);
            setCurrentMode(mode);
            Log.d("AppProvider ", "Change MODE to debug mode : " + getCurrentMode());
        }
    }
}
