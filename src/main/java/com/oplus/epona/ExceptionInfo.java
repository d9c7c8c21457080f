/*
 * Carries a throwable's class name and message through a Parcel so the receiving side can rebuild
 * it with ParcelableException.create.
 */
package com.oplus.epona;

import android.os.Parcel;
import android.os.Parcelable;

class ExceptionInfo implements Parcelable {
    public static final Creator<ExceptionInfo> CREATOR = new Creator<ExceptionInfo>() {
        @Override
        public ExceptionInfo createFromParcel(Parcel source) {
            return new ExceptionInfo(source);
        }

        @Override
        public ExceptionInfo[] newArray(int size) {
            return new ExceptionInfo[size];
        }
    };
    private String mName;
    private String mMessage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name is written before message, and the parcel constructor reads them in that same
        // order; changing one side alone swaps the fields.
        dest.writeString(mName);
        dest.writeString(mMessage);
    }

    /**
     * Only the class name and message are kept; the stack trace and cause are dropped.
     */
    public ExceptionInfo(Throwable throwable) {
        this.mName = throwable.getClass().getName();
        this.mMessage = throwable.getMessage();
    }

    private ExceptionInfo(Parcel parcel) {
        this.mName = parcel.readString();
        this.mMessage = parcel.readString();
    }

    public String getMessage() {
        return this.mMessage;
    }

    public String getName() {
        return this.mName;
    }

}
