/*
 * Exposes PowerManager operations as Epona provider actions. Each static action refuses a null
 * request, or a request without a bundle, with the default error response. Otherwise it reads its
 * arguments from fixed bundle keys, calls the PowerManager taken from EponaCore's context and
 * answers with a Response bundle. Actions that return a value put it under the "result" key; the
 * others answer with an empty bundle. Only goToSleep and shutdown turn an exception into an error
 * response carrying the exception text; in the other actions an exception leaves the method.
 */
package com.oplus.appplatform.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.PowerManager;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.Logger;

@Provider
public class PowerManagerProvider {

    private static final String TAG = "PowerManagerProvider";

    /**
     * Bundle key shared by every action here that returns a value, so callers read the result
     * under the same key whichever action they called.
     */
    private static final String RESULT = "result";

    @Action
    public static Response getLastSleepReason(Request request) {
        // The bundle is required here even though this action reads no argument from it, so a
        // request without one gets an error instead of the reason.
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }

        int reason = ((PowerManager) EponaCore.getContext().getSystemService(Context.POWER_SERVICE)).getLastSleepReason();
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT, reason);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response goToSleep(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        try {
            Bundle bundle = request.getBundle();
            // A missing "time" key reads as 0, since Bundle.getLong defaults to 0.
            long time = bundle.getLong("time");
            ((PowerManager) EponaCore.getContext().getSystemService(Context.POWER_SERVICE)).goToSleep(time);
            return Response.newResponse(new Bundle());
        } catch (Exception e) {
            Logger.c(TAG, e.toString());
            return Response.errorResponse(e.toString());
        }
    }

    @SuppressLint("MissingPermission")
    @Action
    public static Response reboot(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle bundle = request.getBundle();
        // A missing "reason" key reads as null and is passed to reboot as it is.
        String reason = bundle.getString("reason");
        ((PowerManager) EponaCore.getContext().getSystemService(Context.POWER_SERVICE)).reboot(reason);
        return Response.newResponse(new Bundle());
    }

    @Action
    public static Response setPowerSaveModeEnabled(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle bundle = request.getBundle();
        // A missing "mode" key reads as false, which asks for power saving to be turned off; the
        // boolean PowerManager returns is sent back under "result".
        boolean mode = bundle.getBoolean("mode");
        boolean result = ((PowerManager) EponaCore.getContext().getSystemService(Context.POWER_SERVICE)).setPowerSaveModeEnabled(mode);
        Bundle resultBundle = new Bundle();
        resultBundle.putBoolean(RESULT, result);
        return Response.newResponse(resultBundle);
    }

    @Action
    public static Response shutdown(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        try {
            BaseBundle bundle = request.getBundle();
            // Missing keys read as false, null and false respectively, and those defaults are
            // passed on to shutdown.
            boolean confirm = bundle.getBoolean("confirm");
            String reason = bundle.getString("reason");
            boolean wait = bundle.getBoolean("wait");
            ((PowerManager) EponaCore.getContext().getSystemService(Context.POWER_SERVICE)).shutdown(confirm, reason, wait);
            return Response.newResponse(new Bundle());
        } catch (Exception e) {
            return Response.errorResponse(e.toString());
        }
    }

    @Action
    public static Response userActivity(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        BaseBundle bundle = request.getBundle();
        // Missing keys read as 0 for when, event and flags alike.
        long when = bundle.getLong("when");
        int event = bundle.getInt("event");
        int flags = bundle.getInt("flags");
        ((PowerManager) EponaCore.getContext().getSystemService(Context.POWER_SERVICE)).userActivity(when, event, flags);
        return Response.newResponse(new Bundle());
    }

}
