/*
 * A single, eagerly built instance is returned by getInstance. init only logs the context's
 * package name through Logger and keeps no state; a null context throws NullPointerException at
 * getPackageName.
 */
package com.oplus.appplatform;

import android.content.Context;

import com.oplus.utils.Logger;

/**
 * The last start step of the Epona process. Its context is held by core.AppContextHolder and
 * EponaCore, so this step only logs.
 */
public final class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Logger.info("AppInitializer", "init in " + context.getPackageName());
    }
}
