/*
 * Discovers plugins by walking a fixed list of search roots on a handler thread and records each
 * plugin's descriptor in the shared PluginCache under its action. The root list is built once in
 * the static block. A START_SCAN message carrying a PluginParser runs handleScan, which does the
 * following in order: it resolves each root's directory, hands it to PluginFileScanner with two
 * callbacks, marks the state FINISH, notifies and drops every queued ScanListener, and reports
 * timing and plugin counts. The first callback deduplicates plugin directories by name, and the
 * second registers descriptors by action. The scanThread and scanHandler fields are public and
 * start null, so the looper thread and handler must be created and assigned outside this class
 * before a message can be sent.
 */
package com.oplus.navi.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.oplus.utils.log.Logger;
import app.plugin.PluginParser;
import app.animation.model.TypedPair;
import stats.StatsContext;
import stats.StatsContextProvider;
import thread.NamedThreadFactory;
import stats.report.StatsReporter;
import core.LogManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PluginScan {

    /**
     * state starts as IDLE, and handleScan sets it to FINISH once every root has been handed to
     * the scanner.
     */
    public enum ScanState {
        IDLE,
        DOING,
        FINISH
    }

    /**
     * Immutable ordered root list. The system directories are passed to addScanPaths first,
     * followed by either the custom directories (when PluginSearchPaths.isCustomized is set) or
     * the overlay directories (otherwise), never both. handleScan walks this list from the end.
     */
    public static final List<ScanTarget> sources;

    static {
        ArrayList<ScanTarget> scans = new ArrayList<>();

        PluginSearchPaths.addScanPaths(scans, PluginSearchPaths.systemDirs);

        if (PluginSearchPaths.isCustomized) {
            PluginSearchPaths.addScanPaths(scans, PluginSearchPaths.customDirs);
        } else {
            PluginSearchPaths.addScanPaths(scans, PluginSearchPaths.overlayDirs);
        }

        sources = Collections.unmodifiableList(scans);
    }

    public final PluginCache cache;
    /**
     * Atomic because it is read outside the scan thread; handleScan moves it to FINISH before any
     * listener runs.
     */
    public final AtomicReference<ScanState> state = new AtomicReference<>(ScanState.IDLE);
    public HandlerThread scanThread = null;
    public ScanHandler scanHandler = null;
    /**
     * Listeners waiting for a scan, guarded by synchronizing on the list itself; each is removed
     * as it is notified, so a listener hears about one completed scan only.
     */
    public final ArrayList<ScanListener> callbacks = new ArrayList<>();

    public PluginScan(PluginCache cache) {
        this.cache = cache;
    }

    public class ScanHandler extends Handler {

        /**
         * Maps a plugin directory name to the first directory claimed with that name, so
         * same-named directories under later roots are skipped; it is cleared at the start of each
         * scan so a rescan starts empty.
         */
        private final Map<String, File> mPluginFiles = new HashMap<>();

        public ScanHandler(Looper looper) {
            super(looper);
        }

        public static final int START_SCAN = 0x01;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_SCAN:
                    handleScan((PluginParser) msg.obj);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }

        /**
         * Sends two navi_scan events: the elapsed time and the number of plugins now in the cache.
         * Each report is gated on the global StatsContext.enabled flag, so with stats disabled
         * nothing is sent, although the value maps are still built.
         */
        private void addStatisticsData(long timeConsume) {
            Map<String, String> timeConsumeValues = new HashMap<>();
            timeConsumeValues.put("timeConsume", String.valueOf(timeConsume));
            Map<String, String> pluginTotalValues = new HashMap<>();
            pluginTotalValues.put("pluginTotal", String.valueOf(cache.plugins.size()));
            StatsContext timeConsumeContext = StatsContextProvider.get();
            AtomicBoolean enabled = StatsContext.enabled;
            if (enabled.get()) {
                StatsReporter.report(timeConsumeContext.context, "navi_scan", "time_consume", timeConsumeValues);
            }
            StatsContext pluginTotalContext = StatsContextProvider.get();
            if (enabled.get()) {
                StatsReporter.report(pluginTotalContext.context, "navi_scan", "plugin_total", pluginTotalValues);
            }
        }

        private void handleScan(PluginParser pluginParser) {
            // currentThreadTimeMillis counts CPU time of this thread only, so the duration
            // excludes waiting and any work done on the parsing pool.
            long d = SystemClock.currentThreadTimeMillis();
            LogManager.getLogger().debug("startScan : start");

            mPluginFiles.clear();

            // Parsing is spread over up to four pool threads; this handler thread only drives the
            // directory walk.
            int maxParsingThreadNumber = 4;
            ExecutorService executorService = Executors.newFixedThreadPool(maxParsingThreadNumber, new NamedThreadFactory("navi-parsing-thread"));

            // Walks sources backwards, so roots added after the system directories get the first
            // chance to claim a plugin directory name or an action; the name and action checks
            // below keep whichever was claimed first.
            for (int i = sources.size() - 1; 0 <= i; i--) {
                PluginSearchPaths.PluginDir canonicalDir = sources.get(i).dirInfo;
                final File sourceDir;
                if (canonicalDir == null) {
                    sourceDir = null;
                } else if (canonicalDir.scanned) {
                    sourceDir = canonicalDir.dir;
                } else {
                    // resolve the canonical path only once, keeping the original path on failure
                    canonicalDir.scanned = true;
                    try {
                        canonicalDir.dir = canonicalDir.dir.getCanonicalFile();
                    } catch (IOException ignored) {
                    }
                    sourceDir = canonicalDir.dir;
                }

                // A root with no dirInfo is skipped entirely.
                if (null != sourceDir) {
                    // The first callback decides whether to parse a plugin directory. A name
                    // already in mPluginFiles is logged through that plugin's own logger and
                    // rejected with false; otherwise the directory is recorded and accepted with
                    // true.
                    PluginFileScanner.scanPluginDir(sourceDir, pluginParser, executorService, (dir, dirParser) -> {
                        String pluginDirName = dir.getName();
                        if (mPluginFiles.containsKey(pluginDirName)) {
                            pluginParser.getLoggerFactory().getLogger(pluginDirName).write("PluginScan", String.format("plugin file exist : skip %s", PluginFileScanner.findApkFile(dir)));
                            return false;
                        }
                        mPluginFiles.put(pluginDirName, dir);
                        return true;
                    }, (descriptor, pluginFile) -> {
                        // The second callback receives each parse result; a null descriptor is
                        // ignored, so nothing is registered or reported for it.
                        if (null != descriptor) {
                            PluginCache registry = cache;
                            String action = descriptor.getAction();
                            // An action already in the cache keeps its first descriptor and the
                            // newcomer is only logged; the plugin_info event below is still
                            // reported for skipped descriptors.
                            if (registry.plugins.containsKey(action)) {
                                Logger logger = LogManager.getLogger();
                                Log.w(logger.getTag(), String.format("Plugin action exist : skip %s", descriptor));
                            } else {
                                registry.plugins.put(action, descriptor);
                                // actions gets an entry only when a descriptor was newly stored,
                                // so this path adds each action to it once.
                                synchronized (registry.actions) {
                                    registry.actions.add(action);
                                }
                                LogManager.getLogger().debugFormat("add Plugin : %s => %d", descriptor, registry.plugins.size());
                            }

                            Map<String, String> pluginInfoValues = new HashMap<>();
                            String pluginFilePath = pluginFile.getAbsolutePath();
                            // The event maps the APK file name to its absolute path and stores the
                            // action under actionName.
                            pluginInfoValues.put(pluginFile.getName(), pluginFilePath);
                            pluginInfoValues.put("actionName", descriptor.getAction());
                            StatsContext statsContext = StatsContextProvider.get();
                            if (StatsContext.enabled.get()) {
                                StatsReporter.report(statsContext.context, "navi_scan", "plugin_info", pluginInfoValues);
                            }
                        }
                    });
                }
            }

            // FINISH is set before listeners run, so a listener that reads state sees the scan as
            // done.
            state.set(ScanState.FINISH);

            // The callbacks lock is held through the loop, so a listener added concurrently waits
            // until this batch is notified; removing through the iterator leaves the list empty.
            synchronized (callbacks) {
                Iterator<ScanListener> iterator = callbacks.iterator();
                while (iterator.hasNext()) {
                    ScanListener callback = iterator.next();
                    // Each listener receives its own copy of the cache.
                    callback.onScanned(new TypedPair(cache));
                    iterator.remove();
                }
            }
            // Elapsed thread time; for example, 120 at the start and 450 here gives 330 ms, which
            // is reported and logged.
            long timeConsume = SystemClock.currentThreadTimeMillis() - d;
            addStatisticsData(timeConsume);
            LogManager.getLogger().debugFormat("startScan : end (%d ms)", timeConsume);
        }
    }

    /**
     * Wraps a SearchRoot; toString gives just the root's absolute path, which is what logs print
     * for a target.
     */
    public static final class ScanTarget extends PluginSearchPaths.SearchRoot {
        public ScanTarget(PluginSearchPaths.SearchRoot searchRoot) {
            super(searchRoot);
        }

        @Override
        public final String toString() {
            return root.getAbsolutePath();
        }
    }

}
