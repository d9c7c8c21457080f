/*
 * redirectIntent copies a plugin-bound intent and points it at HostActivity. It adds flags from
 * two checks: whether loadedApk, when it is a PluginLoadedApk, marks the original class as
 * excluded from recents, and whether context is an activity. isComponentEnabled asks
 * PluginInfoManager about one class name and reads any failure as disabled.
 */
package activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.oplus.navi.component.HostActivity;
import com.oplus.navi.internal.PluginInfoManager;
import com.oplus.navi.internal.PluginLoadedApk;

import core.LogManager;

/**
 * Turns an intent for a plugin activity into one for the host's proxy activity, which then loads
 * the plugin activity named in its extras.
 */
public final class ActivityPluginHelper {
    public final Context context;
    public final Parcelable loadedApk;

    public ActivityPluginHelper(Context context, Parcelable loadedApk) {
        this.context = context;
        this.loadedApk = loadedApk;
    }

    /**
     * A copy of the intent aimed at HostActivity, with the intent's extras and flags; a context
     * that is not an activity starts it in a new task.
     */
    public Intent redirectIntent(Intent intent) {
        // The copy keeps the original component and extras, and only redirect is retargeted, so
        // intent.getComponent below still names the plugin class.
        Intent redirect = new Intent(intent);
        redirect.setComponent(new ComponentName(context, HostActivity.class));
        ComponentName component = intent.getComponent();
        if (component != null && loadedApk instanceof PluginLoadedApk
                && ((PluginLoadedApk) loadedApk).isExcludeFromRecents(component.getClassName())) {
            redirect.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        // Android throws when a context that is not an activity starts an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            redirect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return redirect;
    }

    public boolean isComponentEnabled(String className) {
        try {
            return PluginInfoManager.getInstance().isComponentEnabled(className);
        } catch (Exception e) {
            LogManager.getLogger().error("Failed to checkPluginComponentEnabledValue : " + className, e);
            return false;
        }
    }
}
