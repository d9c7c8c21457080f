/*
 * Forwards Wi-Fi Direct operations to the "wifip2p" system service. deletePersistentGroup needs a
 * channel, which it creates on first use and keeps in the static sChannel. The channel listener
 * re-initializes that channel through setChannel whenever the framework reports a disconnect, so
 * later calls reuse the replacement. The action answers at once with an empty response and reports
 * the real outcome later through the callback. setMiracastMode needs no channel and returns as
 * soon as its call is made.
 */
package com.oplus.appplatform.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;

import com.oplus.epona.Call;
import com.oplus.epona.EponaCore;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.utils.Logger;

@Provider
public class WifiP2pManagerProvider {
    private static final String ACTION = "action";
    private static final String KEY_MODE = "mode";
    private static final String TAG = "WifiP2pManagerProvider";
    /**
     * Shared across calls. It stays null until the first deletePersistentGroup and is replaced
     * through setChannel on each disconnect.
     */
    private static WifiP2pManager.Channel sChannel;

    @Action
    public static Response deletePersistentGroup(Request request, final Call.Callback callback) {
        // A missing "netId" reads as 0 and is passed to the service unchanged.
        int netId = request.getBundle().getInt("netId");
        try {
            Context context = EponaCore.getContext();
            final WifiP2pManager wifiP2pManager = (WifiP2pManager) context.getSystemService("wifip2p");
            // initialize runs only while no channel exists, and later calls reuse sChannel.
            if (sChannel == null) {
                sChannel = wifiP2pManager.initialize(context, context.getMainLooper(),
                    new WifiP2pManager.ChannelListener() {
                        @Override
                        public void onChannelDisconnected() {
                            // The same listener is registered on the new channel, so a later
                            // disconnect also triggers re-initialization.
                            Logger.debug(WifiP2pManagerProvider.TAG, "onChannelDisconnected");
                            WifiP2pManagerProvider.setChannel(wifiP2pManager.initialize(context,
                                    context.getMainLooper(), this));
                        }
                    });
            }
            // Guards against initialize having produced no channel, and fails before any request
            // reaches the service.
            if (sChannel == null) {
                Logger.error(WifiP2pManagerProvider.TAG, "sChannel is null");
                return Response.errorResponse("can not get Channel");
            }
            // The listener sends a second response through the callback. Its "action" is
            // "onSuccess", or "onFailure" together with the framework's "reason" code.
            wifiP2pManager.deletePersistentGroup(sChannel, netId, new WifiP2pManager.ActionListener() {
                @Override
                public void onFailure(int reason) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "onFailure");
                    bundle.putInt("reason", reason);
                    callback.onReceive(Response.newResponse(bundle));
                }

                @Override
                public void onSuccess() {
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "onSuccess");
                    callback.onReceive(Response.newResponse(bundle));
                }
            });
            // This is returned as soon as the request is handed to the service, before the
            // listener fires, so it does not mean the group was deleted.
            return Response.newResponse(null);
        } catch (Exception e) {
            // A setup failure is logged and answered with the default error, and the callback is
            // not invoked.
            Logger.error(TAG, e.toString());
            return Response.defaultErrorResponse();
        }
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response setMiracastMode(Request request) {
        if (request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        // A missing "mode" key reads as 0 and is forwarded unchanged.
        int mode = request.getBundle().getInt(KEY_MODE);
        WifiP2pManager manager = (WifiP2pManager) EponaCore.getContext().getApplicationContext()
                .getSystemService("wifip2p");
        manager.setMiracastMode(mode);
        return Response.newResponse(new Bundle());
    }

    /**
     * The channel listener calls this to install the replacement channel, and whatever is set here
     * is the channel every later deletePersistentGroup uses.
     */
    public static void setChannel(WifiP2pManager.Channel channel) {
        sChannel = channel;
    }
}
