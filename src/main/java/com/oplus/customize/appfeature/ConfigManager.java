/*
 * Loads feature configuration into ConfigCache and writes it per slot through ConfigExecuter, with
 * all of the work running on one "config-worker" handler thread. Callers post message codes
 * through postMessage and sendDelayedMessage, or send bundles for 2026 and 2027. WorkHandler
 * dispatches each message to resetCacheAndLoad, loadTriggerDynamicConfig, or a per-slot rebuild
 * driven by the triggers in DynamicFeatureRegistry. Every write path ends by calling
 * notifyContentProviderUriChanged for the slot it wrote. Failed writes are retried by reposting
 * 2024, which writes only after triggerConfigLoaded is set.
 */
package com.oplus.customize.appfeature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.AtomicFile;
import android.util.Xml;

import strings.StringConcat;

import com.oplus.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ConfigManager {
    /**
     * The trigger file the system writes for single-SIM mode. A run may point it elsewhere
     * before the provider starts.
     */
    public static String ACTIVE_TRIGGER_FILE = "/data/system/active_trigger.xml";
    /**
     * Volatile so that the double-checked locking in getInstance never exposes a partly built
     * instance.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static volatile ConfigManager instance;
    /**
     * This is the same object as ConfigCache.InstanceHolder.INSTANCE, which the handler also uses
     * directly, so both names refer to one cache.
     */
    public final ConfigCache featureCache;
    public final ConfigExecuter featureWriter;
    /**
     * These are the slot ids 0, 1 and 2. setDynamicLoaded accepts only these values.
     */
    public final int[] featureIds = {0, 1, 2};
    public WorkHandler workHandler;
    public final Context context;
    public final FeatureConfigParser featureSource;
    public final DynamicFeatureRegistry dynamicStore;
    /**
     * Set after the first resetCacheAndLoad, whether that runs from 2023 or from
     * loadTriggerDynamicConfig. Until it is set, 2024 writes nothing.
     */
    public boolean triggerConfigLoaded = false;
    /**
     * These are per-slot flags. A callback load sets one and a table delete clears it.
     */
    public boolean loadedSim0 = false;
    public boolean loadedSim1 = false;
    public boolean loadedSim2 = false;

    /**
     * The shared executer receives the first non-null context and is marked running, and later
     * constructions leave it unchanged. workHandler is still null at this point, so a worker
     * thread is always started. If no looper is returned, workHandler stays null and
     * sendDelayedMessage logs and drops every message.
     */
    public ConfigManager(Context context2) {
        this.context = context2;
        this.featureCache = ConfigCache.InstanceHolder.INSTANCE;
        this.featureSource = new FeatureConfigParser(context2);
        ConfigExecuter executer = ConfigExecuter.ConfigExecuterHolder.INSTANCE;
        if (!executer.running && context2 != null) {
            executer.context = context2;
            executer.running = true;
        }
        this.featureWriter = executer;
        if (this.workHandler == null) {
            HandlerThread handlerThread = new HandlerThread("config-worker", Process.THREAD_PRIORITY_FOREGROUND);
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            if (looper != null) {
                this.workHandler = new WorkHandler(looper);
            }
        }
        this.dynamicStore = DynamicFeatureRegistry.getInstance(context2);
    }

    /**
     * The context passed on the first call is kept. Contexts passed on later calls are ignored.
     */
    public static ConfigManager getInstance(Context context2) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context2);
                }
            }
        }
        return instance;
    }

    /**
     * All messages run one at a time, in queue order, on the config-worker thread. The cases
     * therefore share cache and registry state without locking.
     */
    public final class WorkHandler extends Handler {
        public static final int MSG_DELETE_TABLE_FEATURE_CONFIG = 2027;
        public static final int MSG_LOAD_CALL_BACK_FEATURE_CONFIG = 2026;
        public static final int MSG_LOAD_STATIC_FEATURE_CONFIG = 2023;
        public static final int MSG_LOAD_WRITE_TRIGGER_FILE_FEATURE_CONFIG = 2025;
        public static final int MSG_RELOAD_FEATURE_CONFIG = 2028;
        public static final int MSG_WRITE_STATIC_FEATURE_CONFIG = 2024;

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            ConfigManager configManager;
            Logger.debug("AppFeature->ConfigManager", "handle message: " + message.what);
            switch (message.what) {
                case MSG_LOAD_STATIC_FEATURE_CONFIG /* 2023 */:
                    ConfigManager.this.resetCacheAndLoad();
                    ConfigManager.this.triggerConfigLoaded = true;
                    return;
                // Rewrites the static configuration of slots 0, 1 and 2. It does nothing until the
                // initial load has run.
                case 2024:
                    if (ConfigManager.this.triggerConfigLoaded) {
                        for (int slotId : ConfigManager.this.featureIds) {
                            ConfigManager.this.writeStaticFeatureConfig(slotId);
                        }
                        return;
                    }
                    return;
                case MSG_LOAD_WRITE_TRIGGER_FILE_FEATURE_CONFIG /* 2025 */:
                    ConfigManager.this.loadTriggerDynamicConfig();
                    return;
                case MSG_LOAD_CALL_BACK_FEATURE_CONFIG /* 2026 */:
                    BaseBundle data = message.getData();
                    String action = data.getString("_action");
                    String actionValue = data.getString("_action_value");
                    // Bundle.getInt returns 0 for a missing key, so a bundle without _sim_slot
                    // updates slot 0.
                    int simSlot = data.getInt("_sim_slot");
                    ConfigManager configManager2 = ConfigManager.this;
                    Objects.requireNonNull(configManager2);
                    ConfigCache configCache = ConfigCache.InstanceHolder.INSTANCE;
                    configCache.clearFeatures(simSlot);
                    FeatureConfigParser featureConfigParser = configManager2.featureSource;
                    // The new trigger is recorded first, so the folder list read next already
                    // includes the folders it activates.
                    featureConfigParser.configStore.addActiveTrigger(action, actionValue, simSlot);
                    List<String> dynamicFolders = featureConfigParser.configStore.getDynamicFeatureFolders(simSlot);
                    FeatureConfigParser.directoryByFile.forEach(new ConfigFolderLoader(featureConfigParser, dynamicFolders, simSlot, 1));
                    // Available entries that the slot's unavailable entries outrank are dropped
                    // before anything is written.
                    configCache.filterOutUnavailable(simSlot);
                    // The slot's table still holds the static rows of its last write, including
                    // those the new features override, so they are rewritten first.
                    configManager2.writeStaticFeatureConfig(simSlot);
                    // Entries in the global dynamic list also remove the slot entries they
                    // outrank, before the dynamic rows are written.
                    configCache.filterOutUnavailableAppFeature(configCache.availableFeatures.get(simSlot), configCache.dynamicFeatureList);
                    configManager2.featureWriter.writer.writeFeatures(configManager2.featureCache.availableFeatures.get(simSlot), simSlot);
                    // The flag is set only after the write, so it reflects a table that has
                    // actually been updated.
                    ConfigManager.this.setDynamicLoaded(simSlot, true);
                    ConfigManager.this.dynamicStore.notifyContentProviderUriChanged(ConfigManager.this.context, simSlot);
                    return;
                case MSG_DELETE_TABLE_FEATURE_CONFIG /* 2027 */:
                    // Clears the slot's triggers and cached features, then rewrites its table from
                    // the now-empty slot cache and marks it unloaded.
                    int deletedSimSlot = message.getData().getInt("_sim_slot");
                    ConfigManager configManager3 = ConfigManager.this;
                    List<DynamicFeatureRegistry.ActiveTrigger> list = configManager3.dynamicStore.actionsByFeature.get(deletedSimSlot);
                    if (!(list == null || list.isEmpty())) {
                        list.clear();
                    }
                    ConfigCache.InstanceHolder.INSTANCE.clearFeatures(deletedSimSlot);
                    configManager3.featureWriter.rewriteFeatureConfig(configManager3.featureCache, deletedSimSlot);
                    ConfigManager.this.setDynamicLoaded(deletedSimSlot, false);
                    ConfigManager.this.dynamicStore.notifyContentProviderUriChanged(ConfigManager.this.context, deletedSimSlot);
                    return;
                case MSG_RELOAD_FEATURE_CONFIG /* 2028 */:
                    // The dynamic entries of every slot are rebuilt first, and the static lists
                    // after them. All static tables are written before any dynamic rows, the same
                    // order that 2026 uses for one slot.
                    configManager = ConfigManager.this;
                    for (int slotId : ConfigManager.this.featureIds) {
                        ConfigCache configCache2 = ConfigCache.InstanceHolder.INSTANCE;
                        configCache2.clearFeatures(slotId);
                        FeatureConfigParser featureConfigParser2 = configManager.featureSource;
                        List<String> folders = featureConfigParser2.configStore.getDynamicFeatureFolders(slotId);
                        FeatureConfigParser.directoryByFile.forEach(new ConfigFolderLoader(featureConfigParser2, folders, slotId, 1));
                        configCache2.filterOutUnavailable(slotId);
                    }
                    ConfigManager.this.resetCacheAndLoad();
                    for (int slotId : ConfigManager.this.featureIds) {
                        ConfigManager.this.writeStaticFeatureConfig(slotId);
                    }
                    for (int slotId : ConfigManager.this.featureIds) {
                        configManager.featureWriter.writer.writeFeatures(configManager.featureCache.availableFeatures.get(slotId), slotId);
                        configManager.dynamicStore.notifyContentProviderUriChanged(configManager.context, slotId);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Only 0, 1 and 2 are accepted. Any other id is logged, and no flag changes.
     */
    public final void setDynamicLoaded(int i, boolean z) {
        if (i == 0) {
            this.loadedSim0 = z;
        } else if (i == 1) {
            this.loadedSim1 = z;
        } else if (i != 2) {
            Logger.debug("AppFeature->ConfigManager", "saveTableDynamicLoadedStatus invalid featureId");
        } else {
            this.loadedSim2 = z;
        }
    }

    /**
     * Sends with zero delay, but it still replaces any pending message with the same code.
     */
    public final void postMessage(int what, String logMessage) {
        sendDelayedMessage(what, logMessage, 0);
    }

    /**
     * A pending message with the same what is removed, so only the latest one stays queued and its
     * delay restarts. The message is sent empty, which rules this path out for 2026 and 2027
     * because they read bundle data. logMessage is used only for logging.
     */
    public final void sendDelayedMessage(int what, String logMessage, long delayMillis) {
        Logger.debug("AppFeature->ConfigManager", logMessage);
        if (this.workHandler == null) {
            Logger.error("AppFeature->ConfigManager", StringConcat.concat(logMessage, " null handler"));
            return;
        }
        if (this.workHandler.hasMessages(what)) {
            this.workHandler.removeMessages(what);
        }
        this.workHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * Rebuilds slot 0 from the triggers persisted in ACTIVE_TRIGGER_FILE. If nothing has been
     * loaded yet, it first loads the static lists, sets the flag and calls itself once. The inner
     * call takes the loaded branch and writes slot 0, and then the outer call writes and notifies
     * slot 0 again.
     */
    public final void loadTriggerDynamicConfig() {
        Logger.debug("AppFeature->ConfigManager", "startLoadAndWriteTriggerDynamicConfig start");
        if (this.triggerConfigLoaded) {
            FeatureConfigParser featureConfigParser = this.featureSource;
            Objects.requireNonNull(featureConfigParser);
            // The slot 0 cache and its triggers are cleared before the file is read, so the file
            // contents replace the existing state rather than add to it.
            ConfigCache.InstanceHolder.INSTANCE.clearFeatures(0);
            DynamicFeatureRegistry registry = featureConfigParser.configStore;
            if (registry != null) {
                List<DynamicFeatureRegistry.ActiveTrigger> triggers = registry.actionsByFeature.get(0);
                if (triggers != null && !triggers.isEmpty()) {
                    triggers.clear();
                }
                // Restore the triggers persisted in the active trigger file
                File file = new File(ACTIVE_TRIGGER_FILE);
                if (!file.exists()) {
                    Logger.debug("AppFeature->ConfigDynamicFeature", "active_trigger.xml not exist.");
                } else {
                    FileInputStream stream = null;
                    try {
                        // AtomicFile.openRead reads the last completely written version of the
                        // file.
                        stream = new AtomicFile(file).openRead();
                    } catch (FileNotFoundException e) {
                        Logger.debug("AppFeature->ConfigDynamicFeature", "No package operation state.");
                    }
                    if (stream != null) {
                        try {
                            XmlPullParser xmlParser = Xml.newPullParser();
                            // A null encoding lets the parser detect the encoding from the stream.
                            xmlParser.setInput(stream, null);
                            registry.parseActiveTriggers(xmlParser);
                        } catch (XmlPullParserException | IOException e) {
                            Logger.error("AppFeature->ConfigDynamicFeature", "Failed parsing file: " + file, e);
                        } finally {
                            // The stream is closed in finally, so it is released even when parsing
                            // fails.
                            try {
                                stream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
                List<String> folders = featureConfigParser.configStore.getDynamicFeatureFolders(0);
                // The folder loader runs only when the restored triggers yield at least one
                // folder.
                if (folders.size() > 0) {
                    FeatureConfigParser.directoryByFile.forEach(new ConfigFolderLoader(featureConfigParser, folders, 0, 0));
                }
            } else {
                Logger.debug("AppFeature->ConfigParser", "mDynamicAFCM is null");
            }
            // The slot 0 filter runs even when the registry is null, and it then applies only to
            // what the cache already holds.
            ConfigCache.InstanceHolder.INSTANCE.filterOutUnavailable(0);
        } else {
            resetCacheAndLoad();
            this.triggerConfigLoaded = true;
            loadTriggerDynamicConfig();
        }
        writeStaticFeatureConfig(0);
        this.featureWriter.writer.writeFeatures(this.featureCache.availableFeatures.get(0), 0);
        this.dynamicStore.notifyContentProviderUriChanged(this.context, 0);
    }

    /**
     * Clears only the two flat lists and reparses every file in directoryByFile. It then removes
     * static entries outranked by dynamic ones. The per-slot maps are not touched.
     */
    public final void resetCacheAndLoad() {
        ConfigCache configCache = this.featureCache;
        configCache.staticFeatureList.clear();
        configCache.dynamicFeatureList.clear();
        FeatureConfigParser featureConfigParser = this.featureSource;
        Objects.requireNonNull(featureConfigParser);
        FeatureConfigParser.directoryByFile.forEach(new ConfigFileLoader(featureConfigParser));
        ConfigCache cache = ConfigCache.InstanceHolder.INSTANCE;
        cache.filterOutUnavailableAppFeature(cache.staticFeatureList, cache.dynamicFeatureList);
    }

    /**
     * If the database cannot be opened or is in the wrong state, 2024 is reposted after 50 ms, and
     * that message rewrites all three slots, not only slot i. Repeated failures collapse into one
     * pending retry because sendDelayedMessage removes any queued 2024.
     */
    public final void writeStaticFeatureConfig(int i) {
        try {
            this.featureWriter.rewriteFeatureConfig(this.featureCache, i);
        } catch (IllegalStateException | SQLiteCantOpenDatabaseException e) {
            Logger.error("AppFeature->ConfigManager", "delay startWriteStaticFeatureConfig due to error: " + e);
            sendDelayedMessage(WorkHandler.MSG_WRITE_STATIC_FEATURE_CONFIG, "execStaticFeatureConfigDelay", 50);
        }
    }
}
