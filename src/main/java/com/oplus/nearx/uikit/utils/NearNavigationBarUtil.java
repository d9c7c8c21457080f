/*
 * Looks up framework entries by name in the android package, not the app's resources.
 * getIdentifier returns 0 when the device lacks the entry, which yields false or a height of 0.
 */
package com.oplus.nearx.uikit.utils;

import android.content.Context;
import android.content.res.Resources;

/** The system navigation bar: whether the device shows one, and its height. */
public final class NearNavigationBarUtil {
    private NearNavigationBarUtil() {
    }

    public static boolean isNavigationBarShow(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
