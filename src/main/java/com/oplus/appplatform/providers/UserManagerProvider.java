/*
 * Forwards user-management queries and changes to the "user" system service obtained from
 * EponaCore's context. Each action takes any argument straight from the request bundle and makes
 * one UserManager call. It returns that call's value in a fresh bundle under "result", either as a
 * boolean or as a parcelable UserInfo. No state is kept between calls.
 */
package com.oplus.appplatform.providers;

import android.content.pm.UserInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.UserHandle;
import android.os.UserManager;

import com.oplus.epona.EponaCore;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;

@Provider
public class UserManagerProvider {
    private static final String RESULT = "result";

    @Action
    public static Response canAddMoreUsers(Request request) {
        // The request's content is never read, and the service answers on its own.
        boolean result = ((UserManager) EponaCore.getContext().getSystemService("user")).canAddMoreUsers();
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", result);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response createUser(Request request) {
        // A missing "flags" key reads as 0 and a missing "name" as null, and both go to createUser
        // as read.
        BaseBundle baseBundle = request.getBundle();
        UserInfo userInfo = ((UserManager) EponaCore.getContext().getSystemService("user"))
                .createUser(baseBundle.getString("name"), baseBundle.getInt("flags"));
        Bundle bundle = new Bundle();
        // Whatever createUser returns, including null, is stored as the parcelable result.
        bundle.putParcelable("result", userInfo);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response getUserInfo(Request request) {
        // The user is looked up by the int under "userId", and a missing key reads as 0.
        UserInfo userInfo = ((UserManager) EponaCore.getContext().getSystemService("user"))
                .getUserInfo(request.getBundle().getInt("userId"));
        Bundle bundle = new Bundle();
        bundle.putParcelable("result", userInfo);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response isGuestUser(Request request) {
        // The request names no user, so the answer concerns the user of the context the service
        // was obtained from.
        boolean result = ((UserManager) EponaCore.getContext().getSystemService("user")).isGuestUser();
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", result);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response isUserUnlockingOrUnlocked(Request request) {
        // The UserHandle parcelable under "userHandle" is handed straight to the service.
        boolean result = ((UserManager) EponaCore.getContext().getSystemService("user"))
                .isUserUnlockingOrUnlocked((UserHandle) request.getBundle().getParcelable("userHandle"));
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", result);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response removeUser(Request request) {
        // The boolean from removeUser is returned as is, and a missing "userId" reads as 0.
        boolean result = ((UserManager) EponaCore.getContext().getSystemService("user"))
                .removeUser(request.getBundle().getInt("userId"));
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", result);
        return Response.newResponse(bundle);
    }
}
