/*
 * Read-only view of a plugin APK plus a settable action name; from is a plain cast, so a
 * parcelable of another type throws ClassCastException and null yields null.
 */
package core;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.os.Parcelable;

/** A plugin APK as the loaders see it: its files, its action and its application. */
public interface PluginApkInfo {
    /** The loaded-APK parcelable carried in "extra_loadedapk". */
    static PluginApkInfo from(Parcelable parcelable) {
        return (PluginApkInfo) parcelable;
    }

    String getApkFilePath();

    String getOdexPath();

    String getLibraryPath();

    String getActionName();

    void setActionName(String actionName);

    ApplicationInfo getApplicationInfo();

    int getTheme(ComponentName componentName);
}
