/*
 * Answers six IMS capability questions for one phone slot, such as whether VoLTE, video calling or
 * Wi-Fi calling is enabled by the platform or by the user. Every action takes the same path:
 * getPhoneId reads the slot from the request, ImsManager.getInstance returns the manager for that
 * slot, and result wraps the boolean answer in a bundle under the result key.
 */
package com.oplus.appplatform.providers;

import android.os.Bundle;

import com.android.ims.ImsManager;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

@Provider
public class ImsManagerProvider {
    private static final String KEY_PHONE_ID = "phoneId";
    private static final String RESULT = "result";

    @Action
    public static Response isVolteEnabledByPlatform(Request request) {
        boolean result = ImsManager.getInstance(EponaCore.getContext(), getPhoneId(request)).isVolteEnabledByPlatform();
        return result(result);
    }

    @Action
    public static Response isEnhanced4gLteModeSettingEnabledByUser(Request request) {
        boolean result = ImsManager.getInstance(EponaCore.getContext(), getPhoneId(request)).isEnhanced4gLteModeSettingEnabledByUser();
        return result(result);
    }

    @Action
    public static Response isWfcEnabledByUser(Request request) {
        boolean result = ImsManager.getInstance(EponaCore.getContext(), getPhoneId(request)).isWfcEnabledByUser();
        return result(result);
    }

    @Action
    public static Response isVtEnabledByPlatform(Request request) {
        boolean result = ImsManager.getInstance(EponaCore.getContext(), getPhoneId(request)).isVtEnabledByPlatform();
        return result(result);
    }

    @Action
    public static Response isVtEnabledByUser(Request request) {
        boolean result = ImsManager.getInstance(EponaCore.getContext(), getPhoneId(request)).isVtEnabledByUser();
        return result(result);
    }

    @Action
    public static Response isWfcEnabledByPlatform(Request request) {
        boolean result = ImsManager.getInstance(EponaCore.getContext(), getPhoneId(request)).isWfcEnabledByPlatform();
        return result(result);
    }

    /**
     * Shared by all actions so that every answer has the same shape, one boolean under result.
     */
    private static Response result(boolean result) {
        Bundle data = new Bundle();
        data.putBoolean(RESULT, result);
        return Response.newResponse(data);
    }

    /**
     * Nothing is checked for null, so a null request or bundle throws, and a missing phoneId key
     * reads as 0, which selects slot 0.
     */
    private static int getPhoneId(Request request) {
        return request.getBundle().getInt(KEY_PHONE_ID);
    }
}
