/*
 * Lets remote callers read or write a short allow-list of settings through SettingsHelper, passing
 * along the caller's package name. Each action reads the setting name with key and its arguments
 * with value. A key outside the list gets the default error response, and any exception is logged
 * and turned into that same response.
 */
package com.oplus.appplatform.providers;

import android.os.Bundle;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.Logger;

import settings.SettingsHelper;

@Provider
public class SystemSettings {
    private static final String TAG = "SystemSettings";
    private static final String SETTINGS_KEY = "SETTINGS_KEY";
    private static final String SETTINGS_VALUE = "SETTINGS_VALUE";
    private static final String SETTINGS_VALUE_DEF = "def";
    private static final String SETTINGS_VALUE_USER_HANDLE = "userHandle";
    private static final String RESULT = "result";

    private static String key(Request request) {
        Bundle bundle = request.getBundle();
        return bundle.getString(SETTINGS_KEY);
    }

    private static <T> T value(Request request, T def) {
        return value(request, def, SETTINGS_VALUE);
    }

    /**
     * The cast to T is unchecked, so the entry is handed back as stored, and a missing entry comes
     * back as null rather than def.
     */
    private static <T> T value(Request request, T def, String key) {
        try {
            Bundle bundle = request.getBundle();
            return (T) bundle.get(key);
        } catch (ClassCastException e) {
            return def;
        }
    }

    @Action
    public static Response getIntForUser(Request request) {
        String key = key(request);
        try {
            if ("PASSWORD_LENGTH".equals(key)) {
                // Only PASSWORD_LENGTH is served; the default and the user handle come from the
                // def and userHandle entries of the same bundle, and the int read goes back under
                // RESULT.
                int value = SettingsHelper.getIntForUser(EponaCore.getContext().getContentResolver(), key,
                        value(request, 0, SETTINGS_VALUE_DEF),
                        value(request, 0, SETTINGS_VALUE_USER_HANDLE),
                        request.getCallerPackageName());
                Bundle result = new Bundle();
                result.putInt(RESULT, value);
                return Response.newResponse(result);
            }
            return Response.defaultErrorResponse();
        } catch (Exception e) {
            Logger.c(TAG, "getIntForUser key: " + key + " has exception: " + e);
            return Response.defaultErrorResponse();
        }
    }

    @Action
    public static Response putFloat(Request request) {
        String key = key(request);
        try {
            // Only screen_auto_brightness_adj may be written. The new value comes from the
            // SETTINGS_VALUE entry, and SettingsHelper's boolean is wrapped by result under
            // RESULT.
            if (!"screen_auto_brightness_adj".equals(key)) {
                return Response.defaultErrorResponse();
            }
            return result(SettingsHelper.putFloat(EponaCore.getContext().getContentResolver(), key,
                    (Float) value(request, null),
                    request.getCallerPackageName()));
        } catch (Exception e) {
            Logger.c(TAG, "putString key: " + key + " has exception: " + e);
            return Response.defaultErrorResponse();
        }
    }

    private static Response result(boolean result) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(RESULT, result);
        return Response.newResponse(bundle);
    }
}
