/*
 * init stores the theme's nxTheme value in the static sTheme, replacing any earlier value, and
 * each isTheme method only compares against it.
 */
package com.oplus.nearx.uikit;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Records which of the kit's four theme kinds the app's theme belongs to. A theme names its kind
 * in the attribute nxTheme (1 to 4); before init, and for a theme that names none, it is kind 4.
 */
public final class NearManager {
    private static int sTheme = 0;

    private NearManager() {
    }

    public static void init(Context context, int themeResId) {
        TypedArray a = context.obtainStyledAttributes(themeResId, new int[]{R.attr.nxTheme});
        // Any value outside 1 to 3, such as the fallback 0 or a 7, makes only isTheme4 true.
        sTheme = a.getInt(0, 0);
        a.recycle();
    }

    public static boolean isTheme1() {
        return sTheme == 1;
    }

    public static boolean isTheme2() {
        return sTheme == 2;
    }

    public static boolean isTheme3() {
        return sTheme == 3;
    }

    public static boolean isTheme4() {
        return !isTheme1() && !isTheme2() && !isTheme3();
    }
}
