/*
 * Keeps onBind abstract and implements thisAttachBaseContext by calling ContextWrapper's protected
 * attachBaseContext. ContextWrapper accepts a base only once, so a second call throws
 * IllegalStateException.
 */
package com.oplus.navi.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class PluginService extends GenPluginService {
    @Override
    public abstract IBinder onBind(Intent intent);

    @Override
    public void thisAttachBaseContext(Context newBase) {
        attachBaseContext(newBase);
    }
}
