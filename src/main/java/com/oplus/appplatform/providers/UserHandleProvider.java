/*
 * Converts between a uid and its parts through UserHandle's static helpers. Each action reads ints
 * from the request bundle and returns one int under a single key. Taking getAppId's result and the
 * caller's user id through getUid rebuilds a uid.
 */
package com.oplus.appplatform.providers;

import android.os.Bundle;
import android.os.UserHandle;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;

@Provider
class UserHandleProvider {
    @Action
    public static Response getAppId(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        // A missing "uid" reads as 0 and is converted like any other value.
        int uid = request.getBundle().getInt("uid");
        int appId = UserHandle.getAppId(uid);
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appId);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response getUid(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        // Missing "userId" or "appId" keys both read as 0 before UserHandle combines them into one
        // uid.
        int userId = request.getBundle().getInt("userId");
        int appId = request.getBundle().getInt("appId");
        int uid = UserHandle.getUid(userId, appId);
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        return Response.newResponse(bundle);
    }

    public UserHandleProvider() {}
}
