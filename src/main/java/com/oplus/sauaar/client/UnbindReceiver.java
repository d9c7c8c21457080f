/*
 * Broadcast receiver that, on the unbind action, sends message 1002 to the agent's handler and
 * ignores every other action.
 */
package com.oplus.sauaar.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UnbindReceiver extends BroadcastReceiver {
    public final SauUpdateAgent agent;

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        String action = intent.getAction();
        // The handler message is sent without any data; the handler decides what to do with it.
        if ("com.oplusos.saujar.UNBIND_SERVICE".equals(action)) {
            SauLog.d("SauUpdateAgent", "will unbind service");
            this.agent.handler.sendEmptyMessage(1002);
        }

    }

    public UnbindReceiver(SauUpdateAgent agent) {
        super();
        this.agent = agent;
    }
}
