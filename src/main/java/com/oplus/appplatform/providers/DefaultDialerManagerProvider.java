/*
 * Lets an Epona caller make a given package the default dialer and returns the platform's boolean
 * outcome under result; a request without a bundle gets the default error response.
 */
package com.oplus.appplatform.providers;

import android.os.Bundle;
import android.telecom.DefaultDialerManager;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

@Provider
public class DefaultDialerManagerProvider {
    @Action
    public static Response setDefaultDialerApplication(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle action = request.getBundle();
        // A missing packageName key yields null, which is passed on unchanged.
        String packageName = action.getString("packageName");
        boolean result = DefaultDialerManager.setDefaultDialerApplication(EponaCore.getContext(), packageName);
        Bundle data = new Bundle();
        data.putBoolean("result", result);
        return Response.newResponse(data);
    }
}
