/*
 * Handles messages on whatever looper the caller supplies, and keeps the main-thread handler and a
 * start time in final fields set at construction. Only message code 1 is handled here; every other
 * code goes to Handler's default handling.
 */
package com.oplus.navi.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handles LOAD_PLUGIN on the given looper. The message obj must be a String array with at least
 * two entries.
 */
class LegacyLoadManagerPluginHandler extends Handler {
    private static final int LOAD_PLUGIN = 1;
    private SpareHolder mLoadCore;
    private final Handler mMainHandler;
    private final long mTimeStart;


    @Override
    public void handleMessage(Message message) {
        if (message.what == LOAD_PLUGIN) {
            // A shorter array throws ArrayIndexOutOfBoundsException, and a null obj throws
            // NullPointerException.
            String[] params = (String[]) message.obj;
            String first = params[0];
            String second = params[1];
            throw null;
        } else {
            super.handleMessage(message);
        }
    }

    private LegacyLoadManagerPluginHandler(Looper looper, long timeStart, Handler handler, SpareHolder spareHolder) {
        super(looper);
        this.mTimeStart = timeStart;
        this.mMainHandler = handler;
    }
}
