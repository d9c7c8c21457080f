/*
 * Exposes Wi-Fi and soft access point operations to Epona callers. Each one is forwarded to the
 * "wifi" system service, always looked up through the application context. Synchronous actions
 * return the service's answer under "result", mostly through the result helper, and read arguments
 * either directly or through the generic value helper. connect is asynchronous and reports back
 * through ActionListenerCallbackProvider, which turns WifiManager's success and failure callbacks
 * into responses. Nothing is cached, so every action looks the service up anew.
 */
package com.oplus.appplatform.providers;

import android.annotation.SuppressLint;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import com.oplus.epona.Call;
import com.oplus.epona.EponaCore;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.utils.Logger;

@Provider
public class WifiManagerProvider {
    /**
     * These keys belong to the callback bundles: ACTION holds "onSuccess" or "onFailure", and
     * ERROR_CODE holds the failure code.
     */
    private static final String ACTION = "action";
    private static final String ERROR_CODE = "errorCode";
    /**
     * KEY_ENABLED and KEY_WIFI_CONFIGURATION equal the literal keys that setWifiEnabled,
     * setWifiApConfiguration and startSoftAp pass to value.
     */
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_WIFI_CONFIGURATION = "WifiConfiguration";
    private static final String RESULT = "result";
    private static final String TAG = "WifiManagerProvider";

    /**
     * Adapts one Epona callback to WifiManager.ActionListener. Each listener outcome is sent to
     * the wrapped callback as its own response, told apart by the ACTION entry.
     */
    public static class ActionListenerCallbackProvider implements WifiManager.ActionListener {
        private final Call.Callback mCallback;

        /**
         * With a private constructor, instances are created only by the enclosing class, one per
         * connect call.
         */
        private ActionListenerCallbackProvider(Call.Callback callback) {
            mCallback = callback;
        }

        @Override
        public void onFailure(int errorCode) {
            Bundle bundle = new Bundle();
            bundle.putString(ACTION, "onFailure");
            // The framework's error code is passed through unchanged for the caller to interpret.
            bundle.putInt(ERROR_CODE, errorCode);
            mCallback.onReceive(Response.newResponse(bundle));
        }

        @Override
        public void onSuccess() {
            Bundle bundle = new Bundle();
            bundle.putString(ACTION, "onSuccess");
            mCallback.onReceive(Response.newResponse(bundle));
        }
    }

    @Action
    public static void connect(Request request, Call.Callback callback) {
        // connect returns nothing itself, so the caller learns the outcome only when the service
        // fires the listener.
        WifiConfiguration config = (WifiConfiguration) request.getBundle().getParcelable("WifiConfiguration");
        WifiManager manager = (WifiManager) EponaCore.getContext().getApplicationContext().getSystemService("wifi");
        manager.connect(config, new ActionListenerCallbackProvider(callback));
    }

    @Action
    public static Response getFactoryMacAddresses(Request request) {
        // Only a null request is rejected here, because no bundle entry is needed.
        if (request == null) {
            return Response.defaultErrorResponse();
        }
        try {
            WifiManager manager = (WifiManager) EponaCore.getContext().getApplicationContext().getSystemService("wifi");
            Bundle bundle = new Bundle();
            // The service's String array goes under "result", and exceptions are logged through
            // android.util.Log rather than Logger.
            bundle.putStringArray("result", manager.getFactoryMacAddresses());
            return Response.newResponse(bundle);
        } catch (Exception e) {
            Log.e("WifiManagerProvider", e.toString());
            return Response.errorResponse(e.toString());
        }
    }

    @Action
    public static Response getSoftApConfiguration(Request request) {
        if (request == null) {
            return Response.defaultErrorResponse();
        }
        try {
            WifiManager manager = (WifiManager) EponaCore.getContext().getApplicationContext().getSystemService("wifi");
            Bundle bundle = new Bundle();
            // The configuration is returned as a parcelable, and any exception becomes an error
            // response carrying its text.
            bundle.putParcelable("result", manager.getSoftApConfiguration());
            return Response.newResponse(bundle);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            return Response.errorResponse(e.toString());
        }
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response getWifiApConfiguration(Request request) {
        // This action does no request check, and the returned configuration may be null in the
        // bundle.
        WifiManager manager = (WifiManager) EponaCore.getContext().getApplicationContext().getSystemService("wifi");
        WifiConfiguration configuration = manager.getWifiApConfiguration();
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", configuration);
        return Response.newResponse(bundle);
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response isWifiApEnabled(Request request) {
        WifiManager manager = (WifiManager) EponaCore.getContext().getApplicationContext().getSystemService("wifi");
        return result(manager.isWifiApEnabled());
    }

    /**
     * Shared by the boolean actions, so every such answer has the same shape: one "result" boolean
     * in a fresh bundle.
     */
    private static Response result(boolean result) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", result);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response setSoftApConfiguration(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        try {
            // A missing "softApConfiguration" entry yields null, which is handed to the service as
            // is.
            SoftApConfiguration config = (SoftApConfiguration) request.getBundle()
                    .getParcelable("softApConfiguration");
            WifiManager manager = (WifiManager) EponaCore.getContext().getApplicationContext().getSystemService("wifi");
            Bundle bundle = new Bundle();
            bundle.putBoolean("result", manager.setSoftApConfiguration(config));
            return Response.newResponse(bundle);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            return Response.errorResponse(e.toString());
        }
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response setWifiApConfiguration(Request request) {
        // value returns the untyped "WifiConfiguration" entry as a WifiConfiguration, with null as
        // the fallback.
        WifiConfiguration config = value(request, null, "WifiConfiguration");
        WifiManager manager = (WifiManager) EponaCore.getContext().getApplicationContext().getSystemService("wifi");
        return result(manager.setWifiApConfiguration(config));
    }

    @Action
    public static Response setWifiEnabled(Request request) {
        // The object returned by value is unboxed to the primitive boolean passed to
        // setWifiEnabled.
        boolean enabled = value(request, null, "enabled");
        WifiManager manager = (WifiManager) EponaCore.getContext().getApplicationContext().getSystemService("wifi");
        return result(manager.setWifiEnabled(enabled));
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response startSoftAp(Request request) {
        // startSoftAp reads the same "WifiConfiguration" key as setWifiApConfiguration.
        WifiConfiguration config = value(request, null, "WifiConfiguration");
        WifiManager manager = (WifiManager) EponaCore.getContext().getApplicationContext().getSystemService("wifi");
        return result(manager.startSoftAp(config));
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response stopSoftAp(Request request) {
        // No argument is read, and the service's boolean comes back through result.
        WifiManager manager = (WifiManager) EponaCore.getContext().getApplicationContext().getSystemService("wifi");
        return result(manager.stopSoftAp());
    }

    /**
     * Fetches the raw entry with the untyped Bundle.get and returns it as the caller's type T,
     * which is inferred from the assignment. defaultValue is returned only when a
     * ClassCastException is caught inside this method. A missing key yields null rather than
     * defaultValue.
     */
    private static <T> T value(Request request, T defaultValue, String name) {
        try {
            return (T) request.getBundle().get(name);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
