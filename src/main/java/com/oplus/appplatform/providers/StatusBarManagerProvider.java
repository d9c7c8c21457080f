/*
 * Forwards Epona requests to the platform status bar so a caller can collapse the panels, disable
 * status bar features, or hide the authentication dialog. Every action first rejects a null
 * request or null bundle with the default error response, then reads its arguments from the
 * bundle. The two disable actions choose a path by whether a "token" binder is present. With a
 * token they call the status bar service directly for the caller's package and user, sharing one
 * service handle that is fetched lazily. Without a token they go through StatusBarManager.
 */
package com.oplus.appplatform.providers;

import android.annotation.SuppressLint;
import android.app.StatusBarManager;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.android.internal.statusbar.IStatusBarService;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

@Provider
@SuppressLint("WrongConstant")
public class StatusBarManagerProvider {

    /**
     * Bundle keys: "what" carries the disable flags and "token" carries the binder that identifies
     * the disabling client.
     */
    private static final String WHAT_KEY = "what", TOKEN_KEY = "token";

    @SuppressLint("MissingPermission")
    @Action
    static public Response collapsePanels(Request request) {
        // The bundle must be present even though nothing is read from it.
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        StatusBarManager sbm = (StatusBarManager) EponaCore.getContext()
            .getSystemService(Context.STATUS_BAR_SERVICE);
        sbm.collapsePanels();
        return Response.newResponse(new Bundle());
    }

    @Action
    static public Response disable(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle callingBundle = request.getBundle();
        Context context = EponaCore.getContext();
        try {
            // A missing "what" key reads as 0.
            int disableFlags = callingBundle.getInt(WHAT_KEY);
            // The path is chosen by whether the key is present, so a "token" entry holding null
            // still takes the service path.
            if (callingBundle.containsKey(TOKEN_KEY)) {
                IBinder token = callingBundle.getBinder(TOKEN_KEY);
                // The handle is fetched once and kept in the static field that disable2 also uses.
                if (sStatusBarService == null) {
                    sStatusBarService = getStatusBarService();
                }
                // This is the user of the incoming binder call, so the flags apply to the caller's
                // user rather than to this process's user.
                int userId = Binder.getCallingUserHandle().getIdentifier();
                sStatusBarService.disableForUser(disableFlags, token, request.getCallerPackageName(), userId);
            } else {
                StatusBarManager sbm = (StatusBarManager) context.getSystemService(Context.STATUS_BAR_SERVICE);
                sbm.disable(disableFlags);
            }
        } catch (Throwable t) {
            // Any failure, including a missing service, becomes an error response carrying the
            // throwable's text.
            return Response.errorResponse(t.toString());
        }
        // Success carries a null bundle, unlike collapsePanels, which returns an empty one.
        return Response.newResponse(null);
    }

    @Action
    static public Response disable2(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        } else {
            try {
                Bundle callingBundle = request.getBundle();
                Context context = EponaCore.getContext();
                int disableFlags = callingBundle.getInt(WHAT_KEY);
                // Same token and no-token split as disable, but this sends the second set of
                // disable flags.
                if (callingBundle.containsKey(TOKEN_KEY)) {
                    IBinder binder = callingBundle.getBinder(TOKEN_KEY);
                    if (sStatusBarService == null) {
                        sStatusBarService = getStatusBarService();
                    }

                    int userId = Binder.getCallingUserHandle().getIdentifier();
                    sStatusBarService.disable2ForUser(disableFlags, binder, request.getCallerPackageName(), userId);
                } else {
                    StatusBarManager statusbarmanager = (StatusBarManager) context.getSystemService(
                        Context.STATUS_BAR_SERVICE);
                    statusbarmanager.disable2(disableFlags);
                }
            } catch (Throwable throwable) {
                return Response.errorResponse(throwable.toString());
            }
            return Response.newResponse(null);
        }

    }

    /**
     * Filled on the first token request in disable or disable2 and reused after that;
     * hideAuthenticationDialog does not use it.
     */
    private static IStatusBarService sStatusBarService;
    private static IStatusBarService getStatusBarService() {
        return IStatusBarService.Stub.asInterface(ServiceManager.getService(Context.STATUS_BAR_SERVICE));
    }

    @Action
    static public Response hideAuthenticationDialog(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle callingBundle = request.getBundle();
        // A missing "requestId" reads as 0.
        long requestId = callingBundle.getLong("requestId");

        // The service is looked up again on every call instead of through the cached field.
        IStatusBarService statusBarService = IStatusBarService.Stub.asInterface(
            ServiceManager.getService(Context.STATUS_BAR_SERVICE));
        try {
            statusBarService.hideAuthenticationDialog(requestId);
        } catch (RemoteException e) {
            // Only RemoteException becomes an error response; other exceptions propagate to the
            // caller.
            return Response.errorResponse(e.getMessage());
        }
        return Response.newResponse(new Bundle());
    }
}
