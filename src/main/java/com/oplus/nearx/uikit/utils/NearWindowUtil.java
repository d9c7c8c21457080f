/*
 * Static helpers that size bottom panels from the screen, the window's visible frame and the
 * status bar. Both panel heights subtract the status bar height, which is looked up by name and is
 * 0 when missing.
 */
package com.oplus.nearx.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;

/** Window sizes a bottom panel fits itself to. */
public final class NearWindowUtil {
    private NearWindowUtil() {
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen height (of the given configuration, else the current one) less the status bar. */
    public static int getPanelMaxHeight(Context context, Configuration config) {
        Resources res = context.getResources();
        // A given configuration is converted from dp with the current display density. For
        // example, screenHeightDp 640 at density 3 gives 1920, and with a 72 px status bar the
        // result is 1848.
        int height = config == null ? getScreenHeight(context)
                : (int) (config.screenHeightDp * res.getDisplayMetrics().density);
        return height - getStatusBarHeight(context);
    }

    /** A panel in a window of this height may take all of it but the status bar. */
    public static int getPanelMaxHeightInWindow(Activity activity, int windowViewHeight) {
        // Clamped at 0, so a window shorter than the status bar yields no negative height.
        return Math.max(0, windowViewHeight - getStatusBarHeight(activity));
    }

    /** The height of the window's visible frame; the frame goes to rect when one is given. */
    public static int getWindowViewHeight(Activity activity, Rect rect) {
        if (activity == null) {
            return 0;
        }
        // Without a caller's rect, a scratch rect receives the frame and is then discarded.
        Rect frame = rect != null ? rect : new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    /** The activity the context belongs to, or null. */
    public static Activity getActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity is met. A base context that is not a
        // wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        // A null activity counts as not being in multi-window mode.
        return activity != null && activity.isInMultiWindowMode();
    }

    private static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
