/*
 * Answers one remote action with the count of a single timer from a fresh per-uid health snapshot.
 * The uid and timer key come from the request bundle, the count goes back under "result", and any
 * exception on the way becomes an error response carrying its message.
 */
package com.oplus.appplatform.providers;

import android.os.Bundle;
import android.os.health.SystemHealthManager;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

@Provider
public class SystemHealthManagerProvider {
    private static final String RESULT = "result";

    @Action
    public static Response getTimerCountFormTakeUidSnapshot(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle bundle = request.getBundle();
        // A missing uid or key reads as 0 through Bundle.getInt.
        int uid = bundle.getInt("uid");
        int timerKey = bundle.getInt("key");
        Bundle result = new Bundle();
        try {
            int timerCount = ((SystemHealthManager) EponaCore.getContext().getSystemService("systemhealth"))
                    .takeUidSnapshot(uid)
                    .getTimerCount(timerKey);
            result.putInt("result", timerCount);
        } catch (Exception e) {
            return Response.errorResponse(e.getMessage());
        }
        return Response.newResponse(result);
    }
}
