/*
 * Returns the storage health information map from the "storage_healthinfo" system service to an
 * Epona caller. A null request or null bundle gets the default error response. Otherwise the map
 * is placed in the reply bundle under "HealthInfoMap".
 */
package com.oplus.appplatform.providers;

import android.os.Bundle;
import android.os.storage.StorageHealthInfoManager;
import android.util.Log;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

@Provider
public class StorageHealthInfoProvider {
    private static final String TAG = "StorageHealthInfoProvider";
    private static final String ACTION_NAME = "getStorageHealthInfoMap";
    private static final String RESULT = "HealthInfoMap";

    @Action
    public static Response getStorageHealthInfoMap(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        try {
            Bundle bundle = new Bundle();
            StorageHealthInfoManager storageHealthInfoManager =
                    (StorageHealthInfoManager) EponaCore.getContext().getSystemService(
                            "storage_healthinfo");
            // If the service is unavailable, or an exception is caught and logged, the reply is
            // still a successful response with an empty bundle. Callers can detect failure only by
            // the absence of the "HealthInfoMap" key.
            if (storageHealthInfoManager != null) {
                bundle.putObject(RESULT, storageHealthInfoManager.getStorageHealthInfoMap());
                return Response.newResponse(bundle);
            }

        } catch (Exception e) {
            Log.e(TAG, "getStorageHealthInfoMap error ", e);
        }
        return Response.newResponse(new Bundle());

    }

}
