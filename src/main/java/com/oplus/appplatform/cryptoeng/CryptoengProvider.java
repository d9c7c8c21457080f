/*
 * Exposes a crypto-engine command channel as an Epona provider. A caller sends a byte array in the
 * request bundle, which is forwarded to the crypto engine service held by a shared RpmbChannel
 * singleton. The service's reply bytes come back in the response bundle. Both the synchronous and
 * the callback forms of onCall route to processCmdV2, and the provider asks for IPC so it can be
 * registered for cross-process calls.
 */
package com.oplus.appplatform.cryptoeng;

import android.os.Bundle;

import com.oplus.epona.Call;
import com.oplus.epona.IProvider;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.utils.Logger;

import java.util.ArrayList;

@Provider
public class CryptoengProvider implements IProvider {
    /**
     * The provider's name, used as its key in the provider map and for IPC registration.
     */
    private static final String COMPONENT_NAME = "com.oplus.appplatform.CryptoengProvider";
    /**
     * Bundle key that the command bytes are read from; result bytes go under RESULT_KEY.
     */
    private static final String PARAMS_KEY = "PARAMS_KEY";
    private static final String RESULT_KEY = "result";

    /**
     * Returns the default error response only when the request or its bundle is null. Otherwise it
     * returns a normal response whose result entry is null when the command is missing, no service
     * is reachable, both attempts fail, or the reply is empty. For example, a reply list of size 0
     * gives a null result, not an empty array.
     */
    @Action
    public static Response processCmdV2(Request request) {
        Response response = Response.defaultErrorResponse();
        if (request != null && request.getBundle() != null) {
            byte[] command = request.getBundle().getByteArray(PARAMS_KEY);
            // Lazily creates the shared channel, rechecking under the class lock so that
            // concurrent first calls create only one instance.
            if (RpmbChannel.instance == null) {
                synchronized (RpmbChannel.class) {
                    if (RpmbChannel.instance == null) {
                        RpmbChannel.instance = new RpmbChannel();
                    }
                }
            }
            RpmbChannel channel = RpmbChannel.instance;
            byte[] returnValue = null;
            if (command == null) {
                Logger.error("RpmbChannel", "processCmdV2: param is empty");
            } else {
                // The service connection is made on first use and reused by later calls.
                if (channel.service == null) {
                    channel.service = channel.getCryptoeng();
                }
                if (channel.service == null) {
                    Logger.error("RpmbChannel", "processCmdV2: mCryptoEngService = null");
                } else {
                    // The service takes a list of boxed bytes, so each command byte is copied in;
                    // for example, {0x01, 0x02} becomes [1, 2].
                    ArrayList<Byte> params = new ArrayList<>();
                    for (byte value : command) {
                        params.add(Byte.valueOf(value));
                    }
                    ArrayList<Byte> result;
                    try {
                        result = channel.service.cryptoeng_invoke_command(params);
                    } catch (Exception e) {
                        Logger.i("RpmbChannel", "processCmdV2 failed, try again, e = " + e);
                        // Reconnect to the service once and retry the command
                        try {
                            // Reconnects and retries only once; if the reconnect yields a null
                            // service, the result is null and no second exception is thrown.
                            ICryptoeng service = channel.getCryptoeng();
                            channel.service = service;
                            if (service != null) {
                                result = service.cryptoeng_invoke_command(params);
                            } else {
                                result = null;
                            }
                        } catch (Exception e1) {
                            // Clearing the service makes the next call reconnect from scratch.
                            channel.service = null;
                            Logger.error("RpmbChannel", "processCmdV2 failed again, e = " + e1);
                            result = null;
                        }
                    }
                    if (result != null) {
                        int size = result.size();
                        // An empty reply is treated like no reply and leaves returnValue null.
                        if (size > 0) {
                            returnValue = new byte[size];
                            for (int i = 0; i < size; i++) {
                                returnValue[i] = result.get(i).byteValue();
                            }
                        }
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putByteArray(RESULT_KEY, returnValue);
            response = Response.newResponse(bundle);
        }
        return response;
    }

    /**
     * Calls the callback on the calling thread with the synchronous result; nothing runs in the
     * background.
     */
    @Override
    public void onCall(Request request, Call.Callback callback) {
        callback.onReceive(onCall(request));
    }

    @Override
    public Response onCall(Request request) {
        return processCmdV2(request);
    }

    @Override
    public String getName() {
        return COMPONENT_NAME;
    }

    @Override
    public boolean needIPC() {
        // Always true, so App registers this provider for IPC whenever IpcSupport reports support.
        return true;
    }
}
