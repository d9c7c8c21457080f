/*
 * Holds a list of PluginDependency entries that can cross process boundaries as a Parcelable and
 * be rendered as a StringList. The list is filled either from a caller's list or from a parcel.
 * Both directions use the ParcelableListUtils compat helpers, so write and read stay symmetric.
 */
package com.oplus.navi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.oplus.navi.ipc.ParcelableListUtils;
import strings.StringList;
import strings.StringListConvertible;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PluginDependencies implements Parcelable, StringListConvertible {
    public static final Parcelable.Creator<PluginDependencies> CREATOR = new Parcelable.Creator<PluginDependencies>() {
        public PluginDependencies createFromParcel(Parcel parcel) {
            return new PluginDependencies(parcel);
        }

        public PluginDependencies[] newArray(int size) {
            return new PluginDependencies[size];
        }
    };
    /**
     * get() exposes this list itself, so callers' changes alter this object.
     */
    private final List<PluginDependency> mDependencies = new ArrayList();

    /**
     * The entries are added to a new list, so later changes to the caller's list are not seen; a
     * null list leaves it empty.
     */
    public PluginDependencies(List<PluginDependency> list) {
        if (list != null) {
            this.mDependencies.addAll(list);
        }
    }

    /**
     * One string per dependency in list order, e.g. "implementation(g:a:1)".
     */
    public StringList asStringList() {
        StringList stringList = new StringList();
        Iterator<PluginDependency> it = this.mDependencies.iterator();
        while (it.hasNext()) {
            stringList.add(it.next().toString());
        }
        return stringList;
    }

    public int describeContents() {
        return 0;
    }

    public List<PluginDependency> get() {
        return this.mDependencies;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableListUtils.writeParcelableListCompat(parcel, this.mDependencies, flags);
    }

    /**
     * Reads entries back in the order writeToParcel wrote them.
     */
    public PluginDependencies(Parcel parcel) {
        ParcelableListUtils.readParcelableListCompat(parcel, this.mDependencies);
    }
}
