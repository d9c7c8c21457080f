/*
 * Forwards remote telephony requests to TelephonyManager and SubscriptionManager, reading
 * arguments from the request bundle and returning results under "result". Most actions are
 * one-shot reads or writes. listen is the one stateful path: it keeps PhoneStateListeners in the
 * static sPhoneStateListenerMap, keyed by a caller token and then by subscription id. A call with
 * non-zero events registers one listener per active subscription for that token. A later call with
 * LISTEN_NONE and the same token unregisters them all and forgets the token, so callers must reuse
 * the token to stop listening.
 */
package com.oplus.appplatform.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.PreciseCallState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.LongSparseArray;

import com.oplus.epona.Call;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Provider
public class TelephonyManagerProvider {
    private static final String TAG = "TelephonyManagerProvider";
    /**
     * TYPE_GET_DATA_ENABLED selects the no-argument getDataEnabled and TYPE_GET_DATA_ENABLED_INT
     * the per-subscription form, as read from the "type" entry.
     */
    private static final int TYPE_GET_DATA_ENABLED = 1;
    private static final int TYPE_GET_DATA_ENABLED_INT = 2;
    private static final int TYPE_GET_IMEI = 1;
    private static final int TYPE_GET_IMEI_INT = 2;
    private static final String RESULT = "result";
    private static final String KEY_APP_TYPE = "appType";
    private static final String KEY_DATA = "data";
    private static final String KEY_AUTH_TYPE = "authType";
    private static final String KEY_PHONE_ID = "phoneId";
    private static final String KEY_SUB_ID = "subId";
    private static final String KEY_SLOT_INDEX = "slotIndex";
    /**
     * Maps caller token to a map of subscription id to listener. It is created lazily on the first
     * registration and set back to null once the last token is removed, so every access checks for
     * null.
     */
    private static LongSparseArray<HashMap<Integer, PhoneStateListener>> sPhoneStateListenerMap;

    @SuppressLint("MissingPermission")
    @Action
    public static void listen(Request request, final Call.Callback phoneStateCallback) {
        if (request == null || request.getBundle() == null) {
            phoneStateCallback.onReceive(Response.defaultErrorResponse());
            return;
        }

        try {
            Bundle bundle = request.getBundle();
            long token = bundle.getLong("token");
            int events = bundle.getInt("events");

            // Any non-zero event mask registers; LISTEN_NONE is the unregister request for this
            // token.
            if (events != PhoneStateListener.LISTEN_NONE) {
                SubscriptionManager subscriptionManager = EponaCore.getContext()
                        .getSystemService(SubscriptionManager.class);
                List<SubscriptionInfo> list = subscriptionManager.getActiveSubscriptionInfoList();
                // A null subscription list registers nothing, and subscriptions with invalid ids
                // are skipped.
                if (list != null) {
                    for (SubscriptionInfo item : list) {
                        int subId = item.getSubscriptionId();
                        if (SubscriptionManager.isValidSubscriptionId(subId)) {
                            if (sPhoneStateListenerMap == null) {
                                sPhoneStateListenerMap = new LongSparseArray<>();
                            }
                            HashMap<Integer, PhoneStateListener> phoneStateMap = sPhoneStateListenerMap.get(token);
                            if (phoneStateMap == null) {
                                phoneStateMap = new HashMap<>();
                                sPhoneStateListenerMap.append(token, phoneStateMap);
                            }
                            // An existing listener for this token and subscription is reused, so
                            // repeating listen with new events updates the same registration
                            // instead of adding one. That listener keeps reporting to the callback
                            // it was created with.
                            PhoneStateListener phoneStateListener = phoneStateMap.get(subId);
                            if (phoneStateListener == null) {
                                phoneStateListener = createPhoneStateListener(phoneStateCallback);
                                phoneStateMap.put(subId, phoneStateListener);
                            }

                            TelephonyManager telephonyManager = EponaCore.getContext()
                                    .getSystemService(TelephonyManager.class);
                            // createForSubscriptionId scopes the registration to this one
                            // subscription.
                            telephonyManager.createForSubscriptionId(subId).listen(phoneStateListener, events);
                        }
                    }
                }
            } else if (sPhoneStateListenerMap != null) {
                // An unknown token is a no-op.
                HashMap<Integer, PhoneStateListener> phoneStateMap = sPhoneStateListenerMap.get(token);
                if (phoneStateMap != null) {
                    Iterator<Map.Entry<Integer, PhoneStateListener>> it = phoneStateMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<Integer, PhoneStateListener> entry = it.next();
                        int subId = entry.getKey();
                        PhoneStateListener phoneStateListener = entry.getValue();
                        TelephonyManager telephonyManager = EponaCore.getContext()
                                .getSystemService(TelephonyManager.class);
                        // events is LISTEN_NONE here, so this stops each stored listener on its
                        // own subscription.
                        telephonyManager.createForSubscriptionId(subId).listen(phoneStateListener, events);
                    }
                    // The token is forgotten only after all its listeners were stopped. Dropping
                    // the array when it empties lets the next registration start from null again.
                    sPhoneStateListenerMap.remove(token);
                    if (sPhoneStateListenerMap.size() == 0) {
                        sPhoneStateListenerMap = null;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception when listen " + e.getMessage());
        }
    }

    @Action
    public static Response getSubscriberId(Request request) {
        TelephonyManager telephonyManager = (TelephonyManager) EponaCore.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String result = telephonyManager.getSubscriberId();
        return getResponse(result);
    }

    @Action
    public static Response getSubscriberIdHasPara(Request request) {
        TelephonyManager telephonyManager = (TelephonyManager) EponaCore.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);

        // A missing subId reads as 0 and is passed on as is.
        int subId = request.getBundle().getInt(KEY_SUB_ID);
        String result = telephonyManager.getSubscriberId(subId);
        return getResponse(result);
    }

    @Action
    public static Response getSimSerialNumber(Request request) {
        int subId = request.getBundle().getInt(KEY_SUB_ID);
        TelephonyManager telephonyManager = (TelephonyManager) EponaCore.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String result = telephonyManager.getSimSerialNumber(subId);
        return getResponse(result);
    }

    @Action
    public static Response getIccAuthenticationByEpona(Request request) {
        int subId = request.getBundle().getInt(KEY_SUB_ID);
        int appType = request.getBundle().getInt(KEY_APP_TYPE);
        int authType = request.getBundle().getInt(KEY_AUTH_TYPE);
        String data = request.getBundle().getString(KEY_DATA);
        TelephonyManager telephonyManager = (TelephonyManager) EponaCore.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // subId, appType, authType and data are passed through unchanged; a missing data entry is
        // passed as null.
        String result = telephonyManager.getIccAuthentication(subId, appType, authType, data);
        return getResponse(result);
    }

    @Action
    public static Response getMeid(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }

        Bundle bundle = request.getBundle();
        int slotIndex = bundle.getInt(KEY_SLOT_INDEX);
        TelephonyManager telephonyManager = (TelephonyManager) EponaCore.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // A missing slotIndex reads as 0, the first slot index.
        String meid = telephonyManager.getMeid(slotIndex);
        Bundle result = new Bundle();
        result.putString(RESULT, meid);
        return Response.newResponse(result);
    }

    /**
     * Shared wrapper for the string-valued getters; a null result is stored as a null entry, not
     * turned into an error.
     */
    private static Response getResponse(String result) {
        Bundle bulk = new Bundle();
        bulk.putString(RESULT, result);
        return Response.newResponse(bulk);
    }

    @Action
    public static Response setDataEnabled(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }

        Bundle bundle = request.getBundle();
        boolean enable = bundle.getBoolean("enable");
        TelephonyManager telephonyManager = (TelephonyManager) EponaCore.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // A missing enable entry reads as false, so such a request turns data off.
        telephonyManager.setDataEnabled(enable);
        return Response.newResponse(new Bundle());
    }

    @Action
    public static Response getDataEnabled(Request request) {
        if (request == null) {
            return Response.defaultErrorResponse();
        }

        Bundle bundle = request.getBundle();
        boolean enabled;
        // The type entry picks the overload: 1 for the no-argument form, 2 for the subId from the
        // bundle. Any other value, including a missing one read as 0, gives the default error
        // response.
        switch (bundle.getInt("type")) {
            case TYPE_GET_DATA_ENABLED:
                enabled = getDataEnabled();
                break;
            case TYPE_GET_DATA_ENABLED_INT:
                int subId = bundle.getInt(KEY_SUB_ID);
                enabled = getDataEnabled(subId);
                break;
            default:
                return Response.defaultErrorResponse();
        }
        Bundle result = new Bundle();
        result.putBoolean(RESULT, enabled);
        return Response.newResponse(result);
    }

    @Action
    public static Response setPreferredNetworkType(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }

        try {
            Bundle bundle = request.getBundle();
            int subId = bundle.getInt(KEY_SUB_ID);
            int networkType = bundle.getInt("networkType");
            TelephonyManager telephonyManager = (TelephonyManager) EponaCore.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // networkType is passed on as read, the manager's boolean is returned, and exceptions
            // become an error response with their text.
            boolean result = telephonyManager.setPreferredNetworkType(subId, networkType);
            Bundle netResult = new Bundle();
            netResult.putBoolean(RESULT, result);
            return Response.newResponse(netResult);
        } catch (Exception e) {
            return Response.errorResponse(e.toString());
        }
    }

    @Action
    public static Response setDataRoamingEnabled(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }

        try {
            // A missing enabled entry reads as false.
            boolean enabled = request.getBundle().getBoolean("enabled");
            TelephonyManager telephonyManager = (TelephonyManager) EponaCore.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.setDataRoamingEnabled(enabled);
            return Response.newResponse(new Bundle());
        } catch (Exception exception) {
            Logger.c(TAG, exception.toString());
            return Response.errorResponse(exception.toString());
        }
    }

    private static boolean getDataEnabled() {
        TelephonyManager telephonyManager = (TelephonyManager) EponaCore.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDataEnabled();
    }

    private static boolean getDataEnabled(int subId) {
        TelephonyManager telephonyManager = (TelephonyManager) EponaCore.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDataEnabled(subId);
    }

    /**
     * The listener delivers its callbacks on the main looper and overrides only precise call state
     * changes. Each change sends the ringing, foreground and background call states as ints in a
     * fresh response, through the callback that was given to listen.
     */
    private static PhoneStateListener createPhoneStateListener(
            final Call.Callback phoneStateCallback) {
        return new PhoneStateListener(Looper.getMainLooper()) {
            @Override
            public void onPreciseCallStateChanged(PreciseCallState preciseCallState) {
                Bundle bundle = new Bundle();
                Response response = Response.newResponse(bundle);
                bundle.putInt("ringingCall", preciseCallState.getRingingCallState());
                bundle.putInt("foregroundCall", preciseCallState.getForegroundCallState());
                bundle.putInt("backgroundCall", preciseCallState.getBackgroundCallState());
                phoneStateCallback.onReceive(response);
            }
        };
    }
}
