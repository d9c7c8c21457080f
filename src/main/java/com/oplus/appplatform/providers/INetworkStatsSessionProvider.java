/*
 * Returns the device-wide network usage summary for a network template and time range. The data
 * comes from the netstats system service through a session opened for each request. The finally
 * block closes that session whenever it was opened, including when the query fails and an error
 * response is returned.
 */
package com.oplus.appplatform.providers;

import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.utils.Logger;

@Provider
public class INetworkStatsSessionProvider {
    private static final String TAG = "INetworkStatsSessionNative";

    @Action
    public static Response getDeviceSummaryForNetwork(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle actionData = request.getBundle();
        NetworkTemplate template = (NetworkTemplate) actionData.getParcelable("networkTemplate");
        // start and end read as 0 when their keys are absent.
        long start = actionData.getLong("start");
        long end = actionData.getLong("end");
        Bundle resultData = new Bundle();
        INetworkStatsService service = INetworkStatsService.Stub.asInterface(ServiceManager.getService("netstats"));
        INetworkStatsSession session = null;
        try {
            session = service.openSession();
            NetworkStats stats = session.getDeviceSummaryForNetwork(template, start, end);
            // The NetworkStats object goes back to the caller as a parcelable under result.
            resultData.putParcelable("result", stats);
        } catch (RemoteException e) {
            Logger.c(TAG, e.toString());
            return Response.errorResponse(e.getMessage());
        } finally {
            if (session != null) {
                try {
                    session.close();
                } catch (RemoteException e) {
                    Logger.c(TAG, e.toString());
                }
            }
        }
        return Response.newResponse(resultData);
    }
}
