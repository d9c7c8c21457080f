/*
 * Exposes one Epona action that sets the system property sys.cotaimg.verify to a fixed value and
 * reports true on success.
 */
package com.oplus.appplatform.providers;

import android.os.Bundle;
import android.os.OplusSystemProperties;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.utils.Logger;

@Provider
public class OplusSystemPropertiesProvider {
    private static final String TAG = "OplusSystemPropertiesProvider";

    private static final String RESULT = "result";

    @Action
    public static Response notifyInitCotaDownloaded(Request request) {
        // A null request gets the default error response without touching the property. A failure
        // from set is logged and returned as an error response carrying the exception.
        if (request != null) {
            try {
                OplusSystemProperties.set("sys.cotaimg.verify", "1000");
                Bundle result = new Bundle();
                result.putBoolean(RESULT, true);
                return Response.newResponse(result);

            } catch (Exception e) {
                Logger.e(TAG, e.toString());
                return Response.errorResponse(e);
            }
        } else {
            return Response.defaultErrorResponse();
        }
    }
}
