/*
 * Process-wide entry point for plugin bookkeeping, owning one PluginCache and a PluginScan built
 * on it. Scanning is asynchronous: scanPlugins answers at once from the cache when a scan has
 * finished. Otherwise it queues the listener and, if no scan is running, starts one on a
 * background handler thread. The other methods prune pending crash records by plugin path and
 * reset a plugin's load state when its unload completes.
 */
package com.oplus.navi.internal;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.oplus.navi.ipc.PluginInfo;
import com.oplus.shield.utils.DebugUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import core.AppContextHolder;
import core.LogManager;
import app.animation.model.TypedPair;
import app.plugin.PackageArchiveParser;
import shieldcore.ShieldManager;

public final class PluginManager {
    public static volatile PluginManager instance;

    /**
     * Runs from NaviProvider.onCreate, before Application.onCreate: hands the application to the
     * scan and the caller checks, and starts loading the plugins bundled in assets (NaviInitProvider
     * has run LogManager.init, whose host versionCode the loader needs).
     */
    public static void init(Context context) {
        AppContextHolder.attach((Application) context.getApplicationContext());
        ShieldManager.getInstance().signatureVerifier.context = context;
        DebugUtils.getInstance().init(context);
        new PluginAssetsLoader().startLoading(context);
    }
    public final PluginCache pluginCache = new PluginCache();
    /**
     * Declared after pluginCache because field initializers run in textual order; swapping the two
     * lines would hand PluginScan a null cache.
     */
    public final PluginScan pluginScan = new PluginScan(pluginCache);

    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    public void removeCrashRecord(String path) {
        // Removes every pending entry whose value equals the path, not just the first one; keys
        // are not checked.
        Iterator it = this.pluginCache.pendingRecords.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (TextUtils.equals((CharSequence) entry.getValue(), path)) {
                LogManager.getLogger().info("Remove CrashRecord @ " + path);
                it.remove();
            }
        }
    }

    public void scanPlugins(ScanListener scanListener) {
        PluginScan pluginScan = this.pluginScan;
        // A finished scan answers synchronously on the caller's thread with the cached result and
        // starts no new scan.
        if (pluginScan.state.get() == PluginScan.ScanState.FINISH) {
            if (scanListener != null) {
                scanListener.onScanned(new TypedPair(pluginScan.cache));
                return;
            }
            return;
        }
        if (scanListener != null) {
            // The listener is added at most once, even if scanPlugins is called repeatedly before
            // the scan ends.
            synchronized (pluginScan.callbacks) {
                if (!pluginScan.callbacks.contains(scanListener)) {
                    pluginScan.callbacks.add(scanListener);
                }
            }
        }
        Application application = AppContextHolder.getInstance().application;
        // Only an IDLE scan starts work; while the state is DOING, a call just queues its listener
        // and returns.
        if (pluginScan.state.get() == PluginScan.ScanState.IDLE) {
            LogManager.getLogger().debug("startScan");
            pluginScan.state.set(PluginScan.ScanState.DOING);
            // The thread and handler are created lazily on the first scan and reused by later
            // ones.
            if (pluginScan.scanThread == null) {
                HandlerThread handlerThread = new HandlerThread("navi-scan-thread");
                pluginScan.scanThread = handlerThread;
                handlerThread.start();
            }
            if (pluginScan.scanHandler == null) {
                pluginScan.scanHandler = pluginScan.new ScanHandler(pluginScan.scanThread.getLooper());
            }
            LoggerFactory loggerFactory = new LoggerFactory(1);
            PackageArchiveParser parser = new PackageArchiveParser(application, loggerFactory);
            // Message what=1 carries the PluginParser to ScanHandler on navi-scan-thread.
            Message message = Message.obtain(pluginScan.scanHandler, 1, parser);
            message.sendToTarget();
        }
    }

    public void onUnloadFinished(String name, Bundle bundle) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.pluginCache.plugins).entrySet()) {
            if (((String) entry.getKey()).equals(name)) {
                PluginInfo pluginInfo = (PluginInfo) entry.getValue();
                // The died flag is only logged with the previous state; the state becomes IDLE
                // whether or not the plugin died.
                boolean died = bundle.getBoolean("extra_unload_die");
                LogManager.getLogger().debug("notifyUnloadFinished : " + died + " from " + pluginInfo.getLoadState());
                pluginInfo.setLoadState(PluginLoadState.IDLE);
            }
        }
    }
}
