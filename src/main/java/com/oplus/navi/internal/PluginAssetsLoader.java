/*
 * Copies plugin APKs bundled under the assets folder "navi_plugin" into a private data directory,
 * then parses that directory into PluginInfoManager. startLoading sets the state to DOING, creates
 * a fresh latch, and posts LOAD_ASSETS_PLUGIN to a handler thread. There the directory is
 * prepared; if the host version changed, updatePluginApks deletes stale local APKs, copies missing
 * or newer ones on a thread pool, and saves the new host version. The handler's finally block then
 * releases loadLatch and sets FINISH, even when loading failed.
 */
package com.oplus.navi.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.UserManager;

import app.plugin.PackageArchiveParser;

import core.LogManager;

import thread.NamedThreadFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PluginAssetsLoader {
    /**
     * Guards against overlapping loads: startLoading refuses while DOING, and the handler sets
     * FINISH when a load ends.
     */
    public final AtomicReference<PluginState> state = new AtomicReference<>(PluginState.IDLE);
    /**
     * Captured once at construction and written to preferences only after every queued APK has
     * been handled.
     */
    public final int hostVersion = LogManager.versionCode;
    public boolean hostUpdated = false;
    /**
     * Replaced on each startLoading and counted down once by the handler, so callers can wait for
     * the load to end.
     */
    public CountDownLatch loadLatch;
    /**
     * Counted up here for each file that is skipped; the total is compared with the number of
     * files queued, to decide whether to save the host version.
     */
    public AtomicInteger updatedCount = new AtomicInteger(0);
    public Handler pluginHandler = null;
    public HandlerThread handlerThread = null;
    public File pluginDir;
    /**
     * Null means no restriction; it is consulted only in device-protected storage, and
     * startLoading resets it to null.
     */
    public List allowedPlugins = null;
    /**
     * Only this default name triggers the version check and the asset sync; any other folder is
     * scanned as it is.
     */
    public String pluginFolderName = "navi_plugin";

    /**
     * Pairs a plugin file with the integer version parsed from its name.
     */
    public final class PluginFile {
        public File file;
        public int version;

        public PluginFile(File file, int version) {
            this.version = version;
            this.file = file;
        }
    }

    public final class PluginCommand {
    }

    /**
     * Runs on handlerThread; a LOAD_ASSETS_PLUGIN message carries the Context in obj.
     */
    public class PluginHandler extends Handler {
        private static final int LOAD_ASSETS_PLUGIN = 1;
        private static final int ADD_PLUGIN_BY_FOLDER = 2;

        private PluginHandler(Looper looper) {
            super(looper);
        }

        /**
         * Returns whether the folder should be scanned: false if the directory can't be made, true
         * for a custom folder, and true when the host version is unchanged. Otherwise the result
         * is whatever the asset sync returns.
         */
        private boolean createPluginApk(Context context) {
            pluginDir = new File(context.getDataDir(), pluginFolderName);
            if (!pluginDir.exists()) {
                if (!pluginDir.mkdir()) {
                    LogManager.getLogger().warn("can not make directory for plugin: " + pluginDir);
                    return false;
                }
            }
            LogManager.getLogger().info("local plugin folder prepared: " + pluginDir);
            if (!pluginFolderName.equals("navi_plugin")) {
                return true;
            }
            // E.g. stored version 6 and current 6 returns true without touching files; stored 5
            // and current 6 hands the decision to isPluginApkCreated.
            return !isPluginApkNeedToUpdate(context) || isPluginApkCreated(context);
        }

        private boolean isPluginApkNeedToUpdate(final Context context) {
            final int mHostVersion = LogManager.versionCode;
            // A version of 0 is treated as unknown and never triggers an update.
            if (mHostVersion == 0) {
                LogManager.getLogger().info("get host application version code 0");
                return false;
            }
            // The preference file is named from the package name plus a fixed suffix, the same one
            // setHostVersion writes; a missing key reads as -1, so any positive version counts as
            // newer on first run.
            SharedPreferences sp = context.getSharedPreferences(context.getApplicationInfo().packageName + "navi_preference_file_key", 0);
            if (mHostVersion > sp.getInt("navi_host_version", -1)) {
                LogManager.getLogger().info("isPluginApkNeedToUpdate true");
                return true;
            }

            LogManager.getLogger().info("isPluginApkNeedToUpdate false");
            return false;
        }

        /**
         * Returns false, which skips scanning, when the folder can't be listed, when the assets
         * are empty or unreadable, or on any exception, such as a version in a file name that is
         * not a number.
         */
        private boolean isPluginApkCreated(Context context) {
            try {
                File[] pluginFiles = pluginDir.listFiles();
                if (pluginFiles == null) {
                    LogManager.getLogger().info("isPluginApkCreated pluginFiles is null");
                    return false;
                }
                // Starts empty so that an IOException falls into the branch below, which deletes
                // every local plugin.
                String[] assetFileNames = new String[0];
                try {
                    assetFileNames = context.getAssets().list("navi_plugin");
                } catch (IOException e) {
                    LogManager.getLogger().error("get Assets failed", e);
                }
                if (assetFileNames == null || assetFileNames.length == 0) {
                    if (pluginFiles.length != 0) {
                        for (File file: pluginFiles) {
                            file.delete();
                        }
                    }
                    return false;
                }
                return updatePluginApks(context, assetFileNames, pluginFiles);
            } catch (Exception e) {
                LogManager.getLogger().warn("isPluginApkCreated: " + e.toString());
                return false;
            }
        }

        /**
         * Parses every file in the folder on four threads; the filter accepts all files. Each
         * non-null result is stored in loadStates by its action, so a later plugin with the same
         * action replaces an earlier one.
         */
        private void scanLocalPlugin(Context context, File pluginFolder) {
            LoggerFactory loggerFactory = new LoggerFactory(1);
            PackageArchiveParser pluginInfoParser = new PackageArchiveParser(context, loggerFactory);
            ExecutorService pluginScanThreadPool = Executors.newFixedThreadPool(4, new NamedThreadFactory("navi-parsing-thread"));
            PluginFileScanner.scanPluginDir(pluginFolder, pluginInfoParser, pluginScanThreadPool, (file, parseResult) -> true,
                    (parsedPluginInfo, file) -> {
                        PluginInfoManager pluginInfoManager = PluginInfoManager.getInstance();
                        Objects.requireNonNull(pluginInfoManager);
                        if (null != parsedPluginInfo) {
                            pluginInfoManager.loadStates.put(parsedPluginInfo.getAction(), parsedPluginInfo);
                        }
                    });
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_ASSETS_PLUGIN:
                    try {
                        Context context = (Context) msg.obj;
                        // Before the user first unlocks, credential-encrypted storage is
                        // unavailable, so the device-protected context is used and the plugin
                        // directory and preferences live there instead.
                        boolean isCurrentUserUnlocked = null != context && ((UserManager) context.getSystemService(Context.USER_SERVICE)).isUserUnlocked();
                        if (false == isCurrentUserUnlocked) {
                            context = context.createDeviceProtectedStorageContext();
                        }
                        if (createPluginApk(context))
                            scanLocalPlugin(context, pluginDir);
                    } finally {
                        // Running in finally ensures waiters are released and the state leaves
                        // DOING even if preparing or scanning throws.
                        loadLatch.countDown();
                        state.set(PluginState.FINISH);
                    }
                    break;
                case PluginHandler.ADD_PLUGIN_BY_FOLDER:
                    PluginCommand command = (PluginCommand) msg.obj;
                    Objects.requireNonNull(command);
                    throw null;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * 检查版本并更新本地已有的插件
     * */
    public final boolean updatePluginApks(Context context, String[] assetFileNames, File[] pluginFiles) {
        // Names are matched against "id_V<version>.apk": e.g. "map_V12.apk" gives id "map" and
        // version 12. The greedy first group takes the last "_V", and a version that is not a
        // number makes parseInt throw.
        Map localPluginFileMap = new HashMap();
        Map assetPluginFileMap = new HashMap();
        ArrayList trimmedApkList = new ArrayList();
        String apkRegExp = "(.*)?_V(\\S*).apk$";
        Pattern apkPattern = Pattern.compile(apkRegExp);
        String pluginId, version;
        Integer versionInAsset;
        // Local files that don't match the pattern are deleted. If two local files share an id,
        // the later one in the listing replaces the earlier in the map, but both files stay on
        // disk.
        for (File pluginFile : pluginFiles) {
            Matcher pluginMatcher = apkPattern.matcher(pluginFile.getName());
            if (pluginMatcher.find()) {
                pluginMatcher.group(1);
                pluginId = pluginMatcher.group(1);
                version = pluginMatcher.group(2);
                versionInAsset = Integer.parseInt(Objects.requireNonNull(version));
                localPluginFileMap.put(pluginId, new PluginFile(pluginFile, versionInAsset));
            } else {
                pluginFile.delete();
            }
        }
        // Asset names without the pattern are always queued for copying; matched ones are mapped
        // by id, and the File only carries the name.
        for (String assetFileName : assetFileNames) {
            Matcher assetMatcher = apkPattern.matcher(assetFileName);
            if (assetMatcher.find()) {
                pluginId = assetMatcher.group(1);
                File pluginFile = new File(assetFileName);
                assetMatcher.group(1);
                version = assetMatcher.group(2);
                versionInAsset = Integer.parseInt(Objects.requireNonNull(version));
                assetPluginFileMap.put(pluginId, new PluginFile(pluginFile, versionInAsset));
            } else {
                trimmedApkList.add(assetFileName);
            }
        }
        Set<String> localPluginFileSet = localPluginFileMap.keySet();
        Set assetPluginFileSet = assetPluginFileMap.keySet();

        // Removing through the key set's iterator also removes the map entry. A local id missing
        // from the assets is deleted, and a local version older than the asset (e.g. 3 against 5)
        // is deleted so it is copied again; equal or newer local versions are kept.
        for (Iterator<String> iterator = localPluginFileSet.iterator(); iterator.hasNext(); ) {
            String key = iterator.next();
            if (!assetPluginFileSet.contains(key)) {
                ((PluginFile) Objects.requireNonNull(localPluginFileMap.get(key))).file.delete();
                iterator.remove();
            } else {
                final Integer localVersion = ((PluginFile) Objects.requireNonNull(localPluginFileMap.get(key))).version;
                final Integer assetVersion = ((PluginFile) Objects.requireNonNull(assetPluginFileMap.get(key))).version;
                if (localVersion < assetVersion) {
                    ((PluginFile) Objects.requireNonNull(localPluginFileMap.get(key))).file.delete();
                    iterator.remove();
                }
            }
        }

        // Every asset id no longer in the local map is either new or was just removed as outdated,
        // so it is queued.
        for (String key : (Set<String>) assetPluginFileSet) {
            if (!localPluginFileMap.containsKey(key)) {
                trimmedApkList.add(((PluginFile) Objects.requireNonNull(assetPluginFileMap.get(key))).file.getName());
            }
        }
        updatedCount.set(0); // reset updated count to 0
        if (!trimmedApkList.isEmpty()) {
            // One thread per queued file; the latch is sized to the queue and is counted down here
            // for skipped files and handed to each copy task.
            Executor updateExecutor = Executors.newFixedThreadPool(trimmedApkList.size(), new NamedThreadFactory("write-plugin-apk-thread-pool"));
            CountDownLatch updateApkLatch = new CountDownLatch(trimmedApkList.size());
            for (String fileName : (ArrayList<String>) trimmedApkList) {
                // In device-protected storage with an allow list, unlisted files are not copied
                // but are counted as handled, so they don't block saving the host version.
                if (context.isDeviceProtectedStorage() && ( null != allowedPlugins && !allowedPlugins.contains(fileName))) {
                    updatedCount.addAndGet(1);
                    updateApkLatch.countDown();
                } else {
                    AssetCopyTask assetPluginCopyTask = new AssetCopyTask(PluginAssetsLoader.this, fileName, context, updateApkLatch);
                    updateExecutor.execute(assetPluginCopyTask);
                }
            }

            try {
                // An interrupt is only logged, and the count check below then uses whatever has
                // been counted so far.
                updateApkLatch.await();
            } catch (InterruptedException e) {
                LogManager.getLogger().error("Failed to await", e);
            }
        }
        // An empty queue gives 0 == 0, so the version is saved. If any file isn't counted, the
        // version isn't saved and hostUpdated keeps its earlier value.
        if (updatedCount.get() == trimmedApkList.size()) {
            setHostVersion(context);
        }
        return hostUpdated;
    }

    /**
     * Writes to the same preference file and key that isPluginApkNeedToUpdate reads; apply()
     * commits asynchronously.
     */
    private void setHostVersion(Context context) {
        SharedPreferences savedHostPreference = context.getSharedPreferences(context.getApplicationInfo().packageName + "navi_preference_file_key", 0);
        SharedPreferences.Editor editor = savedHostPreference.edit();
        editor.putInt("navi_host_version", hostVersion);
        editor.apply();
        hostUpdated = true;
        LogManager.getLogger().info("host application update finished");
    }

    /**
     * Returns false for a null context or a load already in progress. Otherwise it queues a load
     * and returns true right away, so callers must await loadLatch for completion. The thread and
     * handler are created once and reused across calls.
     */
    public final boolean startLoading(Context context) {
        if (null == context) {
            return false;
        }
        if (state.get() != PluginState.DOING) {
            state.set(PluginState.DOING);
            loadLatch = new CountDownLatch(1);
            allowedPlugins = null;
            if (null == handlerThread) {
                handlerThread = new HandlerThread("assetsPlugin");
                handlerThread.start();
            }
            if (null == pluginHandler) {
                pluginHandler = new PluginHandler(handlerThread.getLooper());
            }
            pluginHandler.obtainMessage(PluginHandler.LOAD_ASSETS_PLUGIN, context).sendToTarget();
            return true;
        }
        return false;
    }

    public static enum PluginState {
        IDLE,
        DOING,
        FINISH;

        private PluginState() {
        }
    }
}
