/*
 * Carries one package's update state across the binder between the update service and its client.
 * writeToParcel and the private Parcel constructor handle the eight fields in the same order, and
 * the other process must use that order too. CREATOR is the entry point the Parcel framework uses
 * to rebuild an instance.
 */
package com.oplus.sauaar.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** What the SAU service knows about the newest version of one package. */
public final class AppUpdateInfo implements Parcelable {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_DOWNLOADED = 3;
    /** downloadFlags bit: a network is there to download over. */
    public static final int FLAG_NETWORK = 2;

    public int status;
    /** 1 when the SAU app installs the update by itself. */
    public int installFlag;
    /**
     * Stays -1 until set. The agent's getUpdateInfo returns -1 both for this default and for a
     * package with no info.
     */
    public int updateType = -1;
    public int downloadFlags;
    /** 1 when the update is forced. */
    public int forceUpdate;
    /**
     * Stays -1 until a size is set.
     */
    public long fileSize = -1;
    public String title;
    public String summary;

    public AppUpdateInfo() {
    }

    private AppUpdateInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Adding a field means changing both
        // methods and the other side of the binder together.
        status = in.readInt();
        installFlag = in.readInt();
        updateType = in.readInt();
        downloadFlags = in.readInt();
        forceUpdate = in.readInt();
        fileSize = in.readLong();
        title = in.readString();
        summary = in.readString();
    }

    public boolean isDownloaded() {
        return status == STATUS_DOWNLOADED;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(status);
        out.writeInt(installFlag);
        out.writeInt(updateType);
        out.writeInt(downloadFlags);
        out.writeInt(forceUpdate);
        out.writeLong(fileSize);
        out.writeString(title);
        out.writeString(summary);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<AppUpdateInfo> CREATOR = new Creator<AppUpdateInfo>() {
        @Override
        public AppUpdateInfo createFromParcel(Parcel in) {
            return new AppUpdateInfo(in);
        }

        @Override
        public AppUpdateInfo[] newArray(int size) {
            return new AppUpdateInfo[size];
        }
    };
}
