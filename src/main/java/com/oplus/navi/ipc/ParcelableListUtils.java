/*
 * Writes and reads lists of Parcelables using the platform list methods on Android Q and newer,
 * and before that a matching hand-written format: an int size, -1 for a null list, then each
 * element through writeParcelable.
 */
package com.oplus.navi.ipc;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableListUtils {
    public static <T extends Parcelable> void writeParcelableListCompat(Parcel dest, List<T> list, int flags) {
        int size;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeParcelableList(list, flags);
            return;
        }
        if (list == null) {
            dest.writeInt(-1);
            return;
        }
        size = list.size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeParcelable((Parcelable) list.get(i), flags);
        }
    }

    /**
     * Reads into an existing list, reusing its slots. With count 2 into a list of 4, elements 0
     * and 1 are replaced and the last loop removes two; with count 5 into a list of 2, two are
     * replaced and three appended. A count of -1 clears the list.
     */
    public static <T extends Parcelable> void readParcelableListCompat(Parcel in, List<T> list) {
        int count;
        int size;
        ClassLoader classLoader = ParcelableListUtils.class.getClassLoader();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            in.readParcelableList(list, classLoader);
            return;
        }
        count = in.readInt();
        if (count == -1) {
            list.clear();
            return;
        }
        size = list.size();
        int index = 0;
        while (index < size && index < count) {
            list.set(index, (T) in.readParcelable(classLoader));
            index++;
        }

        while (index < count) {
            list.add((T) in.readParcelable(classLoader));
            index++;
        }
        while (index < size) {
            // Removing at index count each time works because later elements shift down into that
            // index.
            list.remove(count);
            index++;
        }
    }
}
