/*
 * Exposes two UI-mode actions to Epona callers. Each static action reads its arguments from the
 * request bundle, fetches the "uimode" system service through EponaCore's context, makes one call
 * and wraps the outcome in a Response. The two actions share no state and can be called in any
 * order.
 */
package com.oplus.appplatform.providers;

import android.app.UiModeManager;
import android.os.Bundle;

import com.oplus.epona.EponaCore;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.utils.Logger;

@Provider
public class UiModeManagerProvider {
    private static final String TAG = "UiModeManagerProvider";

    @Action
    public static Response setNightMode(Request request) {
        // A missing request or bundle gets the default error response before the service is
        // touched.
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        try {
            // An absent "mode" key reads as 0 and is still forwarded.
            int mode = request.getBundle().getInt("mode");
            UiModeManager manager = (UiModeManager) EponaCore.getContext().getSystemService("uimode");
            manager.setNightMode(mode);
            return Response.newResponse(new Bundle());
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            return Response.errorResponse(e.toString());
        }
    }

    @Action
    public static Response setNightModeActivated(Request request) {
        // A request without a bundle gets the default error. Otherwise the service's boolean
        // return goes back under "result", and an absent "active" key reads as false.
        if (request.getBundle() != null) {
            boolean active = request.getBundle().getBoolean("active");
            boolean result = ((UiModeManager) EponaCore.getContext().getSystemService("uimode"))
                    .setNightModeActivated(active);
            Bundle bundle = new Bundle();
            bundle.putBoolean("result", result);
            return Response.newResponse(bundle);
        }
        return Response.defaultErrorResponse();
    }
}
