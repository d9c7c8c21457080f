/*
 * Forwards tethering and airplane-mode requests from Epona callers to ConnectivityManager.
 * startTethering is asynchronous: it wraps the caller's callback so that the platform's started or
 * failed event comes back as a response whose action value names the event. getConstant supplies
 * the tethering type value that callers use for Wi-Fi.
 */
package com.oplus.appplatform.providers;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.oplus.epona.Call;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

@Provider
public class ConnectivityManagerProvider {
    private static final String ACTION = "action";
    private static final String CONSTANT_TETHERING_WIFI = "TETHERING_WIFI";

    /**
     * Relays each tethering outcome to the single callback it was created with.
     */
    public static class OnStartTetheringCallbackProvider extends ConnectivityManager.OnStartTetheringCallback {
        private final Call.Callback mCallback;

        private OnStartTetheringCallbackProvider(Call.Callback callback) {
            this.mCallback = callback;
        }

        public OnStartTetheringCallbackProvider(Call.Callback callback, Void ignored) {
            this(callback);
        }

        @Override // android.net.ConnectivityManager.OnStartTetheringCallback
        public void onTetheringStarted() {
            super.onTetheringStarted();
            Bundle actionData = new Bundle();
            actionData.putString(ConnectivityManagerProvider.ACTION, "onTetheringStarted");
            this.mCallback.onReceive(Response.newResponse(actionData));
        }

        @Override // android.net.ConnectivityManager.OnStartTetheringCallback
        public void onTetheringFailed() {
            super.onTetheringFailed();
            Bundle actionData = new Bundle();
            actionData.putString(ConnectivityManagerProvider.ACTION, "onTetheringFailed");
            this.mCallback.onReceive(Response.newResponse(actionData));
        }
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static void startTethering(Request request, Call.Callback callback) {
        Bundle actionData = request.getBundle();
        // A missing type key reads as 0 and a missing showProvisioningUi key reads as false,
        // following Bundle defaults.
        int type = actionData.getInt("type");
        boolean showProvisioningUi = actionData.getBoolean("showProvisioningUi");
        ConnectivityManager manager = (ConnectivityManager) EponaCore.getContext().getSystemService("connectivity");
        manager.startTethering(type, showProvisioningUi, new OnStartTetheringCallbackProvider(callback, null));
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response stopTethering(Request request) {
        Bundle actionData = request.getBundle();
        int type = actionData.getInt("type");
        ConnectivityManager manager = (ConnectivityManager) EponaCore.getContext().getSystemService("connectivity");
        // The response is an empty bundle returned right after the stop call, and it carries no
        // success flag.
        manager.stopTethering(type);
        Bundle data = new Bundle();
        return Response.newResponse(data);
    }

    @Action
    public static Response setAirplaneMode(Request request) {
        if (request == null) {
            return Response.defaultErrorResponse();
        }
        // A missing enable key reads as false, so such a request turns airplane mode off.
        boolean isEnable = request.getBundle().getBoolean("enable");
        ConnectivityManager manager = (ConnectivityManager) EponaCore.getContext().getSystemService("connectivity");
        manager.setAirplaneMode(isEnable);
        // Success is signalled by a response with no bundle at all.
        return Response.newResponse(null);
    }

    @Action
    public static Response getConstant(Request request) {
        Bundle data = new Bundle();
        // The value 0 is the Wi-Fi type that startTethering and stopTethering take as their type,
        // so callers can read it here rather than hardcode it.
        data.putInt(CONSTANT_TETHERING_WIFI, 0);
        return Response.newResponse(data);
    }
}
