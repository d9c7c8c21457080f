/*
 * Starts activities for Epona callers using the provider's own context, taking the intent, and
 * optionally the options and user, from the request bundle.
 */
package com.oplus.appplatform.providers;

import android.content.Intent;
import android.os.Bundle;
import android.os.UserHandle;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.Logger;

@Provider
public class ContextProvider {
    private static final String TAG = "ContextProvider";

    @Action
    public static Response startActivity(Request request) {
        try {
            Bundle actionData = request.getBundle();
            // Any exception from reading the bundle or starting the activity is returned as an
            // error response holding the exception text.
            Intent intent = (Intent) actionData.getParcelable("intent");
            EponaCore.getContext().startActivity(intent);
            return Response.newResponse(new Bundle());
        } catch (Exception e) {
            return Response.errorResponse(e.toString());
        }
    }

    @Action
    public static Response startActivityAsUser(Request request) {
        Bundle actionData = request.getBundle();
        // These keys are capitalized, unlike the intent key in startActivity, and nothing catches
        // exceptions here, so failures propagate to the caller of this action.
        Intent intent = (Intent) actionData.getParcelable("Intent");
        Bundle options = actionData.getBundle("Bundle");
        UserHandle user = (UserHandle) actionData.getParcelable("UserHandle");
        EponaCore.getContext().startActivityAsUser(intent, options, user);
        Logger.c(TAG, "startActivityAsUser: call success");
        return Response.newResponse(new Bundle());
    }
}
