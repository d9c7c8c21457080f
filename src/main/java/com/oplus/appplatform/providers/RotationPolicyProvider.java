/*
 * Lets callers query and set the rotation lock through two Epona actions that call RotationPolicy
 * with EponaCore's context. isRotationLocked ignores its request, and setRotationLock reads its
 * "enabled" flag straight from the request bundle.
 */
package com.oplus.appplatform.providers;

import android.content.Context;
import android.os.Bundle;

import com.android.internal.view.RotationPolicy;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.Logger;

/**
 * com.android.internal.view.RotationPolicy->for AppPlatform
 */
@Provider
public class RotationPolicyProvider {

    private static final String TAG = "RotationPolicyProvider";

    /**
     * The lock state goes back under "success" rather than "result", so callers must read that
     * key.
     */
    private static final String SUCCESS = "success";

    @Action
    public static Response isRotationLocked(Request request) {
        Context context = EponaCore.getContext();
        boolean isRotationLocked = RotationPolicy.isRotationLocked(context);
        Bundle bundle = new Bundle();
        bundle.putBoolean(SUCCESS, isRotationLocked);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response setRotationLock(Request request) {
        // A missing "enabled" key reads as false, which unlocks rotation; TAG is passed as
        // RotationPolicy's third argument.
        RotationPolicy.setRotationLock(EponaCore.getContext(), request.getBundle().getBoolean("enabled"), TAG);
        Logger.c(TAG, "RotationPolicy.setRotationLock invoked successfully in AppPlatform");
        Bundle bundle = new Bundle();
        return Response.newResponse(bundle);
    }

}
