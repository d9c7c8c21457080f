/*
 * Exposes one receiver that requests a garbage collection on each screen-off broadcast. It has no
 * effect until it is registered for that action.
 */
package com.oplus.appplatform.gc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oplus.utils.Logger;

/** Frees memory while the user is away: a garbage collection each time the screen goes off. */
public final class GCTrigger {
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored, so a broader filter triggers nothing extra.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                Logger.info("GCTrigger", "screen off, gc");
                Runtime.getRuntime().gc();
            }
        }
    };
}
