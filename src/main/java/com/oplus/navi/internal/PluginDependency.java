/*
 * Describes one plugin dependency as a group, artifact and version, plus a kind string such as the
 * COMPILE_ONLY or IMPLEMENTATION constants. The constructor does not check the kind against them.
 * The four fields are written to a parcel and read back in the same fixed order, and toString
 * gives a compact readable form used by PluginDependencies.
 */
package com.oplus.navi.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class PluginDependency implements Parcelable {
    public static final String COMPILE_ONLY = "compileOnly";
    public static final Parcelable.Creator<PluginDependency> CREATOR = new Parcelable.Creator<PluginDependency>() {
        public PluginDependency createFromParcel(Parcel parcel) {
            return new PluginDependency(parcel);
        }

        public PluginDependency[] newArray(int size) {
            return new PluginDependency[size];
        }
    };
    public static final String IMPLEMENTATION = "implementation";
    private final String mArtifactId;
    private final String mDependency;
    private final String mGroupId;
    private final String mVersion;

    public PluginDependency(String groupId, String artifactId, String version, String dependency) {
        this.mGroupId = groupId;
        this.mArtifactId = artifactId;
        this.mVersion = version;
        this.mDependency = dependency;
    }

    public int describeContents() {
        return 0;
    }

    public String getArtifactId() {
        return this.mArtifactId;
    }

    public String getDependency() {
        return this.mDependency;
    }

    public String getGroupId() {
        return this.mGroupId;
    }

    public String getVersion() {
        return this.mVersion;
    }

    /**
     * Kind first, then the coordinates: ("g", "a", "1", "implementation") gives
     * "implementation(g:a:1)"; null fields print as "null".
     */
    public String toString() {
        return this.mDependency + "(" + this.mGroupId + ":" + this.mArtifactId + ":" + this.mVersion + ")";
    }

    /**
     * The order group, artifact, version, kind must match the parcel constructor exactly, since
     * strings carry no field tags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mGroupId);
        parcel.writeString(this.mArtifactId);
        parcel.writeString(this.mVersion);
        parcel.writeString(this.mDependency);
    }

    public PluginDependency(Parcel parcel) {
        this.mGroupId = parcel.readString();
        this.mArtifactId = parcel.readString();
        this.mVersion = parcel.readString();
        this.mDependency = parcel.readString();
    }
}
