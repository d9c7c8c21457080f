/*
 * Exposes two SubscriptionManager calls to Epona callers: listing the available subscriptions, and
 * turning a subscription's UICC applications on or off. Arguments come from the request bundle and
 * results go back in a new bundle.
 */
package com.oplus.appplatform.providers;

import android.content.Context;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

import java.util.List;

@Provider
public class SubscriptionManagerProvider {

    private static final String KEY_RESULT = "result";

    private static final String KEY_SUBSCRIPTION_ID = "subscriptionId";
    private static final String KEY_ENABLED = "enabled";

    @Action
    static public Response getAvailableSubscriptionInfoList(Request request) {
        List<SubscriptionInfo> subscriptionInfos;
        subscriptionInfos = ((SubscriptionManager) EponaCore.getContext().getSystemService(
            Context.TELEPHONY_SUBSCRIPTION_SERVICE)).getAvailableSubscriptionInfoList();
        Bundle bundle = new Bundle();
        // The subscription list goes back as parcelables under "result".
        bundle.putParcelableList(KEY_RESULT, subscriptionInfos);
        return Response.newResponse(bundle);
    }

    @Action
    static public Response setUiccApplicationsEnabled(Request request) {
        // Missing keys read as subscription id 0 and enabled false.
        int subscriptionId = request.getBundle().getInt(KEY_SUBSCRIPTION_ID);
        boolean enabled = request.getBundle().getBoolean(KEY_ENABLED);
        SubscriptionManager subscriptionManager;
        subscriptionManager = (SubscriptionManager) EponaCore.getContext().getSystemService(
            Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        subscriptionManager.setUiccApplicationsEnabled(subscriptionId, enabled);
        // Success always returns an empty bundle; exceptions from the call are not caught here and
        // reach the caller.
        return Response.newResponse(new Bundle());
    }

}
