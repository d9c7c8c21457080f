/*
 * Starts CheckUpdateService from the current application and holds no state, so one shared
 * instance serves every post.
 */
package com.oplus.appplatform.gc;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;

import com.oplus.appplatform.sau.CheckUpdateService;

/** Starts the self-update check again; posted by CheckUpdateService's callback. */
public final class RecheckTask implements Runnable {
    public static final RecheckTask DEFAULT = new RecheckTask();

    @Override
    public void run() {
        Context context = ActivityThread.currentApplication();
        // If the service is already running, this only delivers another start command to it.
        context.startService(new Intent(context, CheckUpdateService.class));
    }
}
