/*
 * Removes the active device admin named by the component parcelable in the request and answers
 * with a response that has no bundle.
 */
package com.oplus.appplatform.providers;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

@Provider
public class DevicePolicyManagerProvider {
    @Action
    public static Response removeActiveAdmin(Request request) {
        Bundle actionData = request.getBundle();
        Context context = EponaCore.getContext();
        // Nothing is checked for null here: the request and its bundle must be present, and the
        // component goes to the platform as read.
        ComponentName component = (ComponentName) actionData.getParcelable("component");
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService("device_policy");
        devicePolicyManager.removeActiveAdmin(component);
        return Response.newResponse(null);
    }
}
