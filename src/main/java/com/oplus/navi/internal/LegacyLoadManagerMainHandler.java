/*
 * Runs on the main looper and dispatches by message.what. Codes 1, 2 and 3 each cast obj to
 * FailedLoadResult first, so an obj of another type fails with ClassCastException. Any other code
 * goes to Handler's default handleMessage, which does nothing. The constructor is private, so
 * instances come only from code inside this class.
 */
package com.oplus.navi.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Posts plugin load callbacks to the main looper. Messages 1 to 3 carry a FailedLoadResult in obj.
 */
class LegacyLoadManagerMainHandler extends Handler {
    private static final int PLUGIN_CONNECTED = 1;
    private static final int PLUGIN_DISCONNECTED = 2;
    private static final int PLUGIN_NOTFOUND = 3;
    private DeprecatedHolder mLoadNotifier;

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case PLUGIN_CONNECTED:
                FailedLoadResult connectedResult = (FailedLoadResult) message.obj;
                throw null;
            case PLUGIN_DISCONNECTED:
                FailedLoadResult disconnectedResult = (FailedLoadResult) message.obj;
                throw null;
            case PLUGIN_NOTFOUND:
                FailedLoadResult notFoundResult = (FailedLoadResult) message.obj;
                throw null;
            default:
                super.handleMessage(message);
        }
    }

    private LegacyLoadManagerMainHandler(DeprecatedHolder deprecatedHolder) {
        // Always bound to the main looper, whichever thread constructs it.
        super(Looper.getMainLooper());
    }
}
