/*
 * Metadata arrives as a Bundle at construction, and component lists are appended afterwards;
 * writeToParcel and the parcel constructor move both in one fixed order. Load state and crash
 * count are not written, so a copy rebuilt from a parcel starts at IDLE with a crash count of 0.
 * Getters return null for a missing Bundle key, and list getters return copies.
 */
package com.oplus.navi.ipc;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.oplus.navi.internal.PluginLoadState;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * A scanned plugin as handed to client apps: the "plugin_info_*" values in a Bundle and its
 * component lists, written in that order. Load state and crash count stay in this process.
 */
public class PluginInfo implements Parcelable {
    /**
     * Lets Parcel rebuild instances, for example after a Binder call, through the private parcel
     * constructor.
     */
    public static final Parcelable.Creator<PluginInfo> CREATOR = new Parcelable.Creator<PluginInfo>() {
        public PluginInfo createFromParcel(Parcel parcel) {
            return new PluginInfo(parcel);
        }

        public PluginInfo[] newArray(int size) {
            return new PluginInfo[size];
        }
    };
    private final Bundle mData = new Bundle();
    private final List<ActivityInfo> mActivities = new ArrayList<>();
    private final List<ServiceInfo> mServices = new ArrayList<>();
    private final List<ProviderInfo> mProviders = new ArrayList<>();
    /**
     * Volatile, so a state set on one thread reaches readers on other threads without a lock; the
     * crash count uses synchronized accessors instead.
     */
    private volatile PluginLoadState mLoadState = PluginLoadState.IDLE;
    private int mCrashCount = 0;

    /**
     * putAll takes the caller's entries, so later puts or removes on the caller's Bundle do not
     * reach this one.
     */
    public PluginInfo(Bundle bundle) {
        this.mData.putAll(bundle);
    }

    /**
     * Reads the Bundle, then activities, services and providers, the same sequence writeToParcel
     * writes; changing the order on either side misassigns the lists or breaks the read. The class
     * loader is handed to the Bundle for rebuilding its parcelable values.
     */
    private PluginInfo(Parcel parcel) {
        this(parcel.readBundle(PluginInfo.class.getClassLoader()));
        ParcelableListUtils.readParcelableListCompat(parcel, this.mActivities);
        ParcelableListUtils.readParcelableListCompat(parcel, this.mServices);
        ParcelableListUtils.readParcelableListCompat(parcel, this.mProviders);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(this.mData);
        ParcelableListUtils.writeParcelableListCompat(parcel, this.mActivities, flags);
        ParcelableListUtils.writeParcelableListCompat(parcel, this.mServices, flags);
        ParcelableListUtils.writeParcelableListCompat(parcel, this.mProviders, flags);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Appends without checking for duplicates, so adding the same list twice doubles its entries;
     * a null list throws NullPointerException.
     */
    public void addActivities(List<ActivityInfo> list) {
        this.mActivities.addAll(list);
    }

    public void addServices(List<ServiceInfo> list) {
        this.mServices.addAll(list);
    }

    public void addProviders(List<ProviderInfo> list) {
        this.mProviders.addAll(list);
    }

    public String getAction() {
        return this.mData.getString("plugin_info_action");
    }

    /** The folder that holds the APK. */
    public String getApkPath() {
        return this.mData.getString("plugin_info_path");
    }

    public String getApkName() {
        return this.mData.getString("plugin_info_name");
    }

    public String getSigSha256() {
        return this.mData.getString("plugin_info_signature");
    }

    public ApplicationInfo getApplicationInfo() {
        return (ApplicationInfo) this.mData.getParcelable("plugin_info_appinfo");
    }

    /**
     * Returns a fresh list on each call, so callers may sort or trim it freely; the ActivityInfo
     * elements themselves are shared with this object.
     */
    public List<ActivityInfo> getActivities() {
        return new ArrayList<>(this.mActivities);
    }

    public List<ServiceInfo> getServices() {
        return new ArrayList<>(this.mServices);
    }

    public List<ProviderInfo> getProviders() {
        return new ArrayList<>(this.mProviders);
    }

    public PluginLoadState getLoadState() {
        return this.mLoadState;
    }

    public void setLoadState(PluginLoadState state) {
        this.mLoadState = state;
    }

    public synchronized int getCrashCount() {
        return this.mCrashCount;
    }

    public synchronized void addCrashRecord() {
        this.mCrashCount++;
    }

    public void dump(PrintWriter writer, String prefix) {
        for (String key : this.mData.keySet()) {
            writer.println(prefix + key + " = " + this.mData.get(key));
        }
        writer.println(prefix + "activities = " + this.mActivities);
        writer.println(prefix + "services = " + this.mServices);
        writer.println(prefix + "providers = " + this.mProviders);
        writer.println(prefix + "loadState = " + this.mLoadState + ", crashCount = " + getCrashCount());
    }

    public String toString() {
        // With action a, path /data/p and name x.apk this yields "PluginInfo {a @ /data/p/x.apk}";
        // a missing value prints as null.
        return "PluginInfo {" + getAction() + " @ " + getApkPath() + "/" + getApkName() + "}";
    }
}
