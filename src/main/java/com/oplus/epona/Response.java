/*
 * Instances come only from the factories: newResponse for success and errorResponse for failure.
 * The code decides isSuccessful. The optional ExceptionInfo travels in the parcel behind a
 * presence flag, so a receiver in another process can still rethrow the provider's exception with
 * checkThrowable.
 */
package com.oplus.epona;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to a Request: success with a Bundle (which may be null), or an error with a message
 * and, for a thrown exception, its ExceptionInfo.
 */
public final class Response implements Parcelable {
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel source) {
            return new Response(source);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    /**
     * Only CODE_SUCCESS counts as success, and every factory error uses CODE_FAILED.
     */
    private static final int CODE_SUCCESS = 1;
    private static final int CODE_FAILED = -1;
    private static final String DEFAULT_ERROR = "something wrong";

    private final int mCode;
    private final String mMessage;
    private final Bundle mBundle;
    private final ExceptionInfo mExceptionInfo;

    private Response(int code, String message, Bundle bundle, ExceptionInfo exceptionInfo) {
        this.mCode = code;
        this.mMessage = message;
        this.mBundle = bundle;
        this.mExceptionInfo = exceptionInfo;
    }

    private Response(Parcel parcel) {
        this.mCode = parcel.readInt();
        this.mMessage = parcel.readString();
        this.mBundle = parcel.readBundle(getClass().getClassLoader());
        // A 0 flag means no ExceptionInfo follows, matching writeToParcel.
        this.mExceptionInfo = parcel.readInt() == 0 ? null : ExceptionInfo.CREATOR.createFromParcel(parcel);
    }

    public static Response newResponse(Bundle bundle) {
        // A null bundle is allowed and still counts as success.
        return new Response(CODE_SUCCESS, null, bundle, null);
    }

    public static Response defaultErrorResponse() {
        return errorResponse(DEFAULT_ERROR);
    }

    public static Response errorResponse(String message) {
        return new Response(CODE_FAILED, message, null, null);
    }

    public static Response errorResponse(Throwable throwable) {
        // String.valueOf turns a null message into the text "null", and the throwable is kept as
        // ExceptionInfo.
        return new Response(CODE_FAILED, String.valueOf(throwable.getMessage()), null, new ExceptionInfo(throwable));
    }

    public boolean isSuccessful() {
        return mCode == CODE_SUCCESS;
    }

    public String getMessage() {
        return mMessage;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    /** Rethrows the provider's exception when it was of the given type. */
    public <T extends Throwable> void checkThrowable(Class<T> exceptionClass) throws T {
        // Without ExceptionInfo, as for a success or a message-only error, this returns normally.
        if (mExceptionInfo != null) {
            ParcelableException.create(mExceptionInfo).maybeRethrow(exceptionClass);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCode);
        dest.writeString(mMessage);
        dest.writeBundle(mBundle);
        // The presence flag comes first, then the info, in the order the parcel constructor reads
        // them.
        if (mExceptionInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            mExceptionInfo.writeToParcel(dest, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The ExceptionInfo is left out of this text.
        return "Response{code=" + mCode + ", message=" + mMessage + ", bundle=" + mBundle + "}";
    }
}
