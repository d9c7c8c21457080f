/*
 * Carries a stack trace across a Parcel by storing each StackTraceElement as a Serializable in a
 * Bundle under an indexed key, with the frame count kept beside it. The array constructor fills
 * the bundle, writeToParcel writes the count and then the bundle, and the Parcel constructor reads
 * them back in that same order. equals and toString then walk the indexes from 0 to count minus
 * one.
 */
package com.oplus.navi.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import strings.StringConcat;

public class CrashStack implements Parcelable {
    private static final String STACK_ELEMENT = "stack_element";
    private final Bundle mStackTrace = new Bundle();
    /**
     * Frame count; every loop is bounded by it rather than by the bundle's size, and a null array
     * gives 0, so a null trace produces no entries at all.
     */
    private final int mStackSize;

    public CrashStack(StackTraceElement[] stackTrace) {
        mStackSize = stackTrace == null ? 0 : stackTrace.length;
        for (int i = 0; i < mStackSize; i++) {
            mStackTrace.putSerializable(
                    StringConcat.concat(STACK_ELEMENT, i), stackTrace[i]);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CrashStack)) {
            return false;
        }
        CrashStack other = (CrashStack) obj;
        // Differing counts settle the result before any entry is read.
        if (other.mStackSize != mStackSize) {
            return false;
        }
        for (int i = 0; i < mStackSize; i++) {
            // Any exception while reading an entry, such as one raised while the bundle unparcels
            // its contents, makes the stacks unequal instead of propagating.
            try {
                // Keys are the prefix followed by the index, e.g. "stack_element3" for the fourth
                // frame.
                String key = STACK_ELEMENT + i;
                if (!Objects.equals(mStackTrace.get(key), other.mStackTrace.get(key))) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mStackSize; i++) {
            // A missing entry appends the text "null", so each index still yields exactly one
            // line.
            sb.append(mStackTrace.get(STACK_ELEMENT + i));
            sb.append("\n");
        }
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Count first, then bundle: the Parcel constructor reads in this order, so both sides must
        // change together.
        dest.writeInt(mStackSize);
        dest.writeBundle(mStackTrace);
    }

    public CrashStack(Parcel in) {
        mStackSize = in.readInt();
        // Passing this class's loader lets the bundle resolve the serialized elements when they
        // are read back.
        mStackTrace.putAll(in.readBundle(CrashStack.class.getClassLoader()));
    }

    public static final Creator<CrashStack> CREATOR = new Creator<CrashStack>() {
        @Override
        public CrashStack createFromParcel(Parcel source) {
            return new CrashStack(source);
        }

        @Override
        public CrashStack[] newArray(int size) {
            return new CrashStack[size];
        }
    };
}
