/*
 * Travels through Call and across binder. Component, action and bundle are fixed at creation, and
 * the caller package is set afterwards.
 */
package com.oplus.epona;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One call to a provider: the component (provider) name, the action key, the arguments and the
 * package of the app that made the call.
 */
public final class Request implements Parcelable {
    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel source) {
            return new Request(source);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    private final String mComponentName;
    private final String mActionName;
    private final Bundle mBundle;
    /**
     * Null until setCallerPackageName is called; a parcel carries whatever value was set.
     */
    private String mCallerPackageName;

    public Request(String componentName, String actionName, Bundle bundle) {
        this.mComponentName = componentName;
        this.mActionName = actionName;
        // A null bundle becomes an empty one, so requests built here never carry a null bundle.
        this.mBundle = bundle == null ? new Bundle() : bundle;
    }

    private Request(Parcel parcel) {
        // Fields are read in exactly the order writeToParcel writes them: component, action,
        // bundle, caller. Changing one side alone misaligns every later field.
        this.mComponentName = parcel.readString();
        this.mActionName = parcel.readString();
        // Bundle contents are unparcelled with Request's class loader, so the classes inside must
        // be reachable by it.
        this.mBundle = parcel.readBundle(getClass().getClassLoader());
        this.mCallerPackageName = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mComponentName);
        dest.writeString(mActionName);
        dest.writeBundle(mBundle);
        dest.writeString(mCallerPackageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getComponentName() {
        return mComponentName;
    }

    public String getActionName() {
        return mActionName;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public String getCallerPackageName() {
        return mCallerPackageName;
    }

    public void setCallerPackageName(String callerPackageName) {
        this.mCallerPackageName = callerPackageName;
    }

    @Override
    public String toString() {
        // Before a caller is set, this reads like "Request{c#a from null}".
        return "Request{" + mComponentName + "#" + mActionName + " from " + mCallerPackageName + "}";
    }
}
