/*
 * Lets callers ask whether the device is vibrating and subscribe to vibration state changes. The
 * single listener lives in the static mListener, shared by the add and remove actions. Adding
 * replaces any earlier listener, and every later state change is pushed through the callback given
 * at the most recent add. Removal unregisters that listener and clears the field.
 */
package com.oplus.appplatform.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import com.oplus.epona.Call;
import com.oplus.epona.EponaCore;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;

@Provider
public class VibratorProvider {
    /**
     * Holds at most one registered listener across all callers, and is null when none is
     * registered.
     */
    private static Vibrator.OnVibratorStateChangedListener mListener = null;

    @SuppressLint({"MissingPermission"})
    @Action
    public static void addVibratorStateListener(Request request, final Call.Callback callback) {
        if (request == null || request.getBundle() == null) {
            // This action has no return value, so a missing request or bundle is reported through
            // the callback instead.
            callback.onReceive(Response.defaultErrorResponse());
            return;
        }
        Context context = EponaCore.getContext();
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        // Unregistering the previous listener first makes a second add replace the earlier
        // subscriber instead of stacking two listeners.
        if (mListener != null) {
            vibrator.removeVibratorStateListener(mListener);
        }
        mListener = new Vibrator.OnVibratorStateChangedListener() {
            @Override
            public void onVibratorStateChanged(boolean isVibrating) {
                // Each state change goes out as a new response whose bundle carries "isVibrating".
                Bundle bundle = new Bundle();
                Response response = Response.newResponse(bundle);
                bundle.putBoolean("isVibrating", isVibrating);
                callback.onReceive(response);
            }
        };
        vibrator.addVibratorStateListener(mListener);
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response isVibrating(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        // The bundle is only checked for presence, and none of its entries are read.
        Vibrator vibrator = (Vibrator) EponaCore.getContext().getSystemService("vibrator");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVibrating", vibrator.isVibrating());
        return Response.newResponse(bundle);
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static void removeVibratorStateListener(Request request, Call.Callback callback) {
        // Without a bundle this returns without touching the listener, and the callback is never
        // invoked on any path.
        if (request == null || request.getBundle() == null) {
            return;
        }
        Context context = EponaCore.getContext();
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        if (mListener != null) {
            vibrator.removeVibratorStateListener(mListener);
            // Clearing the field lets a later add register afresh without trying to remove a
            // listener already gone.
            mListener = null;
        }
    }
}
