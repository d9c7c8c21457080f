/*
 * Describes a loaded plugin APK as a Parcelable. Paths, ApplicationInfo and action name live in a
 * Bundle under fixed string keys, and activity, service and provider infos are kept in three
 * lists. PluginContext casts its parcel-form APK info to this type and sends it along in intents.
 * Activity lookups scan the activity list by class name and return a sentinel when there is no
 * match. Parceling writes the bundle, then the three lists, and the parcel constructor reads them
 * back in that order.
 */
package com.oplus.navi.internal;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import strings.StringConcat;
import com.oplus.navi.ipc.ParcelableListUtils;
import core.PluginApkInfo;

import java.util.ArrayList;
import java.util.List;

public class PluginLoadedApk implements Parcelable, PluginApkInfo {
    public static final Parcelable.Creator<PluginLoadedApk> CREATOR = new Parcelable.Creator<PluginLoadedApk>() {
        public PluginLoadedApk createFromParcel(Parcel parcel) {
            return new PluginLoadedApk(parcel, (ConnectionToken) null);
        }

        public PluginLoadedApk[] newArray(int size) {
            return new PluginLoadedApk[size];
        }
    };
    private final List<ActivityInfo> mActivities;
    private final Bundle mData;
    private final List<ProviderInfo> mProviders;
    private final List<ServiceInfo> mServices;

    /**
     * Copies the given bundle into a new one owned by this object and starts with empty component
     * lists.
     */
    private PluginLoadedApk(Bundle bundle) {
        this.mData = new Bundle();
        this.mActivities = new ArrayList();
        this.mServices = new ArrayList();
        this.mProviders = new ArrayList();
        this.mData.putAll(bundle);
    }

    /**
     * The keys used here are the ones the getters read back.
     */
    private static Bundle loadBundleFromParams(String apkPath, String odexPath, String libraryPath, ApplicationInfo applicationInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("APK_PATH", apkPath);
        bundle.putString("ODEX_PATH", odexPath);
        bundle.putString("LIBRARY_PATH", libraryPath);
        bundle.putParcelable("APPLICATION_INFO", applicationInfo);
        return bundle;
    }

    /**
     * The first activity whose name matches wins; -1 means no such activity.
     */
    public int getLaunchMode(String str) {
        for (ActivityInfo next : this.mActivities) {
            if (next.name.equals(str)) {
                return next.launchMode;
            }
        }
        return -1;
    }

    /**
     * Matches on the component's class name only, ignoring its package; -1 when absent.
     */
    public int getTheme(ComponentName componentName) {
        for (ActivityInfo next : this.mActivities) {
            if (next.name.equals(componentName.getClassName())) {
                return next.theme;
            }
        }
        return -1;
    }

    /**
     * Tests the exclude-from-recents flag bit; an unknown activity gives false.
     */
    public boolean isExcludeFromRecents(String str) {
        for (ActivityInfo next : this.mActivities) {
            if (next.name.equals(str)) {
                return (next.flags & ActivityInfo.FLAG_EXCLUDE_FROM_RECENTS) != 0;
            }
        }
        return false;
    }

    public String toString() {
        return StringConcat.builder("PluginLoadedApk {").append(getApkFilePath()).append(" }").toString();
    }

    /**
     * Field order is fixed and must match the parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(this.mData);
        ParcelableListUtils.writeParcelableListCompat(parcel, this.mActivities, flags);
        ParcelableListUtils.writeParcelableListCompat(parcel, this.mServices, flags);
        ParcelableListUtils.writeParcelableListCompat(parcel, this.mProviders, flags);
    }

    private PluginLoadedApk(Parcel parcel) {
        // Reads the bundle with this class's loader so the parcelables inside it can be
        // unmarshalled.
        this(parcel.readBundle(PluginLoadedApk.class.getClassLoader()));
        ParcelableListUtils.readParcelableListCompat(parcel, this.mActivities);
        ParcelableListUtils.readParcelableListCompat(parcel, this.mServices);
        ParcelableListUtils.readParcelableListCompat(parcel, this.mProviders);
    }

    public PluginLoadedApk(String apkPath, String odexPath, String libraryPath, ApplicationInfo applicationInfo) {
        this(loadBundleFromParams(apkPath, odexPath, libraryPath, applicationInfo));
    }

    public PluginLoadedApk(Parcel parcel, ConnectionToken token) {
        this(parcel);
    }

    public Parcelable asParcelable() {
        return this;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Null until setActionName has stored one.
     */
    public String getActionName() {
        return this.mData.getString("ACTION_NAME");
    }

    /**
     * Returns a copy, so changes by the caller do not reach this object.
     */
    public List<ActivityInfo> getActivities() {
        return new ArrayList(this.mActivities);
    }

    public String getApkFilePath() {
        return this.mData.getString("APK_PATH");
    }

    public ApplicationInfo getApplicationInfo() {
        return (ApplicationInfo) this.mData.getParcelable("APPLICATION_INFO");
    }

    public String getLibraryPath() {
        return this.mData.getString("LIBRARY_PATH");
    }

    public String getOdexPath() {
        return this.mData.getString("ODEX_PATH");
    }

    public List<ProviderInfo> getProviders() {
        return new ArrayList(this.mProviders);
    }

    /**
     * Unlike getServices, this returns the backing list, so changes by the caller modify this
     * object.
     */
    public List<ServiceInfo> getService() {
        return this.mServices;
    }

    public List<ServiceInfo> getServices() {
        return new ArrayList(this.mServices);
    }

    public void setActionName(String actionName) {
        this.mData.putString("ACTION_NAME", actionName);
    }

    /**
     * Appends rather than replaces, so calling it twice keeps both lists' entries, duplicates
     * included; the same holds for the other two setters.
     */
    public void setActivities(List<ActivityInfo> list) {
        this.mActivities.addAll(list);
    }

    public void setProviders(List<ProviderInfo> list) {
        this.mProviders.addAll(list);
    }

    public void setServices(List<ServiceInfo> list) {
        this.mServices.addAll(list);
    }
}
