/*
 * Exposes two fingerprint operations to Epona callers: checking whether a user has enrolled
 * fingerprints, and removing one fingerprint. Each public action validates the request and reads
 * the user id, plus the Fingerprint parcelable for removal. It then delegates to a private helper
 * of the same name, which fetches FingerprintManager and makes the platform call.
 */
package com.oplus.appplatform.providers;

import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

@Provider
public class FingerprintManagerProvider {
    private static final String KEY_FINGER_PRINT = "fingerprint";
    private static final String KEY_USER_ID = "userId";
    private static final String RESULT = "result";

    @Action
    public static Response hasEnrolledTemplates(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle params = request.getBundle();
        // A missing userId key reads as 0.
        int userId = params.getInt(KEY_USER_ID);
        // This resolves to the private int overload, not to this action.
        boolean result = hasEnrolledTemplates(userId);
        Bundle data = new Bundle();
        data.putBoolean(RESULT, result);
        return Response.newResponse(data);
    }

    @Action
    public static Response remove(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle params = request.getBundle();
        int userId = params.getInt(KEY_USER_ID);
        Fingerprint fp = (Fingerprint) params.getParcelable(KEY_FINGER_PRINT);
        remove(fp, userId);
        return Response.newResponse(new Bundle());
    }

    private static boolean hasEnrolledTemplates(int id) {
        FingerprintManager fingerprintManager = (FingerprintManager) EponaCore.getContext().getSystemService("fingerprint");
        return fingerprintManager.hasEnrolledTemplates(id);
    }

    private static void remove(Fingerprint fp, int id) {
        FingerprintManager fingerprintManager = (FingerprintManager) EponaCore.getContext().getSystemService("fingerprint");
        // The removal callback is null, so the outcome is never reported, and the action's empty
        // response only means the call was made.
        fingerprintManager.remove(fp, id, null);
    }
}
