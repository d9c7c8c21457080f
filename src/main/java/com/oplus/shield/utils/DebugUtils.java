/*
 * Process-wide debug switch: init stores a context, and each isDebugMode call rereads the verity
 * boot property and the secure setting, so a change applies without a restart.
 */
package com.oplus.shield.utils;

import android.content.Context;
import android.os.SystemProperties;
import android.provider.Settings;

/**
 * The shield's debug mode, which lets callers in without the permission and signature checks.
 * It is honoured only on builds whose verity mode is "disabled", and is off before init.
 */
public final class DebugUtils {
    private static final String DEBUG_SETTINGS_KEY = "oplus_shield_debug";
    private static final DebugUtils INSTANCE = new DebugUtils();
    private volatile Context mContext;

    public static DebugUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
    }

    public boolean isDebugMode() {
        // Reading the volatile field once keeps the null check and the resolver lookup on the same
        // context.
        Context context = mContext;
        return context != null
                && "disabled".equals(SystemProperties.get("ro.boot.veritymode", ""))
                && Settings.Secure.getInt(context.getContentResolver(), DEBUG_SETTINGS_KEY, 0) == 1;
    }
}
