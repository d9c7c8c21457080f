/*
 * For kind 2 only, adds the package list from PackageConfig to AppEnterListener's shared
 * allowedTargets, then registers the listener as an app-switch observer with its own context. Any
 * other kind does nothing.
 */
package com.oplus.appplatform.sau;

import app.sau.AppEnterListener;
import app.sau.PackageConfig;

import com.oplus.app.OplusAppSwitchManager;
import com.oplus.utils.Logger;

/**
 * Work App posts to run a while after start. Kind 2 arms the self-update check: it reads the
 * allowed packages and registers the listener for app starts.
 */
public final class DelayedTask implements Runnable {
    public final AppEnterListener listener;
    public final int kind;

    public DelayedTask(AppEnterListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 2) {
            // allowedTargets is reached through the class, so every listener sees these packages.
            AppEnterListener.allowedTargets.addAll(PackageConfig.getInstance().getAppPlatformPackages());
            // The registration result is only logged, not acted on.
            boolean registered = OplusAppSwitchManager.getInstance().registerAppSwitchObserver(listener.context, listener);
            Logger.info("DelayedTask", "app switch observer registered " + registered + ", targets " + AppEnterListener.allowedTargets);
        }
    }
}
