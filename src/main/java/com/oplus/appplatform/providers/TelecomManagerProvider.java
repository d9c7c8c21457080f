/*
 * Places an outgoing call for a remote caller from an Intent passed in the request bundle.
 * ReflectInfo binds TelecomManager's addNewOutgoingCall by reflection when the class is first
 * used. When that binding exists the intent is handed to it; otherwise the call goes through
 * placeCall with the intent's data and extras.
 */
package com.oplus.appplatform.providers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telecom.TelecomManager;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefMethod;

@Provider
public class TelecomManagerProvider {

    @Action
    public static Response addNewOutgoingCall(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }

        Bundle bundle = request.getBundle();
        Intent intent = (Intent) bundle.getParcelable("intent");
        TelecomManager telecomManager = (TelecomManager) EponaCore.getContext().getSystemService(Context.TELECOM_SERVICE);
        if (ReflectInfo.getAddNewOutgoingCall() != null) {
            ReflectInfo.getAddNewOutgoingCall().call(telecomManager, intent);
        } else {
            // TelecomManager of Android 15 has no addNewOutgoingCall: place the call the intent names
            telecomManager.placeCall(intent.getData(), intent.getExtras());
        }
        // Success is an empty bundle on either path; nothing from the call itself is returned.
        return Response.newResponse(new Bundle());
    }

    public static class ReflectInfo {
        static {
            // Runs once on first use of ReflectInfo and fills its static RefMethod field from
            // TelecomManager; the caller null-checks the getter before use.
            RefClass.load(ReflectInfo.class, "android.telecom.TelecomManager");
        }

        private static RefMethod<Void> addNewOutgoingCall;

        private ReflectInfo() {
        }

        public static RefMethod getAddNewOutgoingCall() {
            return addNewOutgoingCall;
        }

    }
}
