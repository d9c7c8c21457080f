/*
 * Serves feature configuration rows from up to three SQLite tables, picking the table from the URI
 * path, and on creation starts loading and writing static and dynamic config through
 * ConfigManager. onCreate sets up logging, the manager and the database helper before it posts the
 * load and write messages. When MultiSimSupport is off, it also registers a receiver that reruns
 * that same load and write sequence after a COTA mount broadcast. dump has two modes: with
 * arguments, multi-SIM support and the debug property set, it parses a simulated action for
 * FeatureUpdateObserver; otherwise it prints the registry, the caches and each table's rows, read
 * back through this provider's own query path.
 */
package com.oplus.customize.appfeature.configprovider;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.oplus.content.IOplusFeatureConfigManager;
import com.oplus.customize.appfeature.ConfigCache;
import com.oplus.customize.appfeature.ConfigData;
import com.oplus.customize.appfeature.ConfigManager;
import com.oplus.customize.appfeature.DynamicFeatureRegistry;
import com.oplus.customize.appfeature.FeatureUpdateObserver;
import com.oplus.customize.appfeature.SystemPropertiesRef;
import com.oplus.customize.appfeature.observer.CallbackFeatureObserver;
import com.oplus.customize.appfeature.observer.TriggerFileObserver;
import com.oplus.utils.Logger;

import strings.StringConcat;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

import platform.MultiSimSupport;

public class AppFeatureProvider extends ContentProvider {
    public static final String AUTHORITY = "com.oplus.customize.coreapp.configmanager.configprovider.AppFeatureProvider";
    private static final String ACTION_COTA_MOUNT_COMPLETED = "oplus.intent.action.COTA_MOUNT_COMPLETED";
    private static final String ARG_ACTION = "--action";
    private static final String ARG_ACTION_VALUE = "--actionValue";
    private static final String ARG_FEATURE_ID = "--featureID";
    private static final String COMPONENT_PERMISSION = "oplus.permission.OPLUS_COMPONENT_SAFE";
    private static final int APP_FEATURE_FIRST_URL_CODE = 2021;
    private static final int APP_FEATURE_SECOND_URL_CODE = 2022;
    private static final int APP_FEATURE_URL_CODE = 2020;
    /**
     * The -1 is the code returned for any URI that matches none of the three paths, and
     * getTableFromUri turns that into an IllegalArgumentException.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(-1);
    private static final String TAG = "AppFeature->provider";

    static {
        // Each path equals its table name in ConfigDbOpenHelper, so a URI built by appending a
        // table name, as dumpAppFeatureProvider does, maps back to the same table.
        uriMatcher.addURI("com.oplus.customize.coreapp.configmanager.configprovider.AppFeatureProvider", "app_feature", 2020);
        uriMatcher.addURI("com.oplus.customize.coreapp.configmanager.configprovider.AppFeatureProvider", "app_feature_first", 2021);
        uriMatcher.addURI("com.oplus.customize.coreapp.configmanager.configprovider.AppFeatureProvider", "app_feature_second", 2022);
    }

    /**
     * Set in onCreate and used later for receiver registration and for the resolver query in dump.
     */
    private Context mContext;
    private ConfigDbOpenHelper configDbOpenHelper;
    private ConfigManager mConfigManager;
    // Held so the file watcher is not collected while the provider lives.
    private TriggerFileObserver mTriggerFileObserver;

    /**
     * Logger and ConfigManager must exist before startWriteAppFeatureConfig posts messages to the
     * manager. The helper only records the database name here; SQLiteOpenHelper opens or creates
     * the file on the first get*Database call.
     */
    @Override
    public boolean onCreate() {
        mContext = getContext();
        Logger.getInstance().init(mContext);
        mConfigManager = ConfigManager.getInstance(mContext);
        configDbOpenHelper = new ConfigDbOpenHelper(mContext);
        startWriteAppFeatureConfig();
        registerCotaReceiver();
        return true;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {

        // Called outside the try, so an unknown URI throws IllegalArgumentException to the caller
        // instead of returning 0.
        String table = getTableFromUri(uri);
        Logger.info(TAG, getCallingPackage() + " bulkInsert values: " + Arrays.toString(values) + " in table: " + table);
        SQLiteDatabase database = configDbOpenHelper.getWritableDatabase();
        // All rows of one call share one transaction, so a batch is applied whole or not at all.
        database.beginTransaction();
        try {
            for (ContentValues cv : values) {
                // SQLiteDatabase.insert reports failure as -1 rather than throwing, so a failing
                // row is retried once before the batch is abandoned.
                if (database.insert(table, null, cv) < 0) {
                    Logger.info(TAG, "failed write feature: " + cv.get("featurename"));
                    //write feature failed try write again
                    if (database.insert(table, null, cv) < 0) {
                        // Returning here skips setTransactionSuccessful, and the finally block's
                        // endTransaction then rolls back every row already inserted in this call.
                        return 0;
                    }
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error(TAG, "Failure bulkInsert" + e);
            return 0;
        } finally {
            database.endTransaction();
        }
        // Reports every row as written, for example 5 for a batch of 5; an empty array commits
        // nothing and returns 0, the same value a failure returns.
        return values.length;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase database = configDbOpenHelper.getWritableDatabase();
        String table = getTableFromUri(uri);
        // Failure is only logged: the caller cannot tell success from failure, because the method
        // returns the request URI rather than a row URI.
        long rowId = database.insert(table, null, values);
        if (rowId < 0) {
            Logger.info(TAG, getCallingPackage() + " insert value in table: " + table + " with error values: " + values);
        }
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = getTableFromUri(uri);
        SQLiteDatabase sqLiteDatabase = configDbOpenHelper.getWritableDatabase();
        // A null selection deletes every row of the chosen table.
        int delNum = sqLiteDatabase.delete(table, selection, selectionArgs);
        Logger.info(TAG, StringConcat.concat("delete delNum:", delNum));
        return delNum;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase sqLiteDatabase = configDbOpenHelper.getReadableDatabase();
        String table = getTableFromUri(uri);
        // Only the first selection argument is logged, as the feature being queried.
        if (selectionArgs != null && selectionArgs.length > 0) {
            Logger.info(TAG, getCallingPackage() + " query feature:" + selectionArgs[0] + " from " + table + " table.");
        }

        // The cursor is returned open; the caller must close it, as dumpAppFeatureProvider does in
        // its finally block.
        return sqLiteDatabase.query(table, projection, selection, selectionArgs, null, null, sortOrder, null);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = getTableFromUri(uri);
        SQLiteDatabase sqLiteDatabase = configDbOpenHelper.getWritableDatabase();
        // A null selection updates every row of the chosen table.
        int updateNum = sqLiteDatabase.update(table, values, selection, selectionArgs);
        Logger.info(TAG, getCallingPackage() + " updateNum: " + updateNum);
        return updateNum;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // The command mode needs both arguments and multi-SIM support; any other call, including
        // one with arguments on a device without multi-SIM support, falls through to the plain
        // state dump.
        if (args.length > 0 && MultiSimSupport.isEnabled()) {
            // debug actions are only accepted when persist.sys.assert.panic is set
            boolean isDebugModel = SystemPropertiesRef.getBooleanGetter() != null ? SystemPropertiesRef.getBooleanGetter().call(null, "persist.sys.assert.panic", Boolean.FALSE).booleanValue() : false;
            if (!isDebugModel) {
                writer.println("Without in debug environment. \n");
                return;
            }
            int argsNum = args.length;
            // Three flag and value pairs are at most six arguments.
            if (argsNum > 6) {
                writer.println("Arguments number is beyond. \n");
                dumpUsage(writer);
                return;
            }
            String action = "";
            String actionValue = "";
            IOplusFeatureConfigManager.FeatureID featureName = IOplusFeatureConfigManager.FeatureID.INVALID;
            // Each flag consumes the next argument as its value. A flag given last keeps its
            // default, unknown arguments are skipped, and a repeated flag overwrites the earlier
            // value. For example, "--action simAbsent --featureID DYNAMIC_SIMSLOT_1" yields action
            // simAbsent, an empty actionValue and DYNAMIC_SIMSLOT_1, which passes checkArgument.
            for (int i = 0; i < args.length; i++) {
                String arg = args[i];
                if (ARG_ACTION.equals(arg)) {
                    i++;
                    if (i < args.length) {
                        action = args[i];
                    }
                } else if (ARG_ACTION_VALUE.equals(arg)) {
                    i++;
                    if (i < args.length) {
                        actionValue = args[i];
                    }
                } else if (ARG_FEATURE_ID.equals(arg)) {
                    i++;
                    if (i < args.length) {
                        featureName = getFeatureId(args[i]);
                    }
                }
            }

            if (!checkArgument(writer, action, actionValue, featureName)) {
                dumpUsage(writer);
                return;
            }

            writer.println("Args --action:" + action + " --actionValue:" + actionValue + " --featureID:" + featureName + " check pass.");

            // A fresh observer is built for each command, so no observer state carries over
            // between dump calls.
            FeatureUpdateObserver observer = new FeatureUpdateObserver(getContext());
            observer.onFeaturesActionUpdate(action, actionValue, featureName);

        } else {
            writer.println("---dump appfeature---");

            ConfigManager manager = mConfigManager;
            DynamicFeatureRegistry store = manager.dynamicStore;
            if (store != null) {
                writer.println("------   dump ActiveConfigMap:   ------");
                if (!store.actionsByFeature.isEmpty()) {
                    // Features whose action list is null or empty are skipped, so only features
                    // with at least one active trigger get a heading.
                    for (int key : store.actionsByFeature.keySet()) {
                        List<DynamicFeatureRegistry.ActiveTrigger> activeFeatures = store.actionsByFeature.get(key);
                        if (activeFeatures == null || activeFeatures.isEmpty()) {
                            continue;
                        }
                        writer.println("        featureId -> " + key);
                        for (DynamicFeatureRegistry.ActiveTrigger activeFeature : activeFeatures) {
                            writer.println(StringConcat.builder("            action: ").append(activeFeature.action).append(" actionValue: ").append(activeFeature.value).toString());
                        }
                    }
                }
                writer.println();
                store.dumpLoadFolders(writer, 0);
                store.dumpLoadFolders(writer, 1);
                store.dumpLoadFolders(writer, 2);
            }
            // These flags show which static and per-table dynamic parses ConfigManager has
            // finished.
            writer.println(StringConcat.builder("\nStaticFeature Parsed: ").append(manager.triggerConfigLoaded).toString());
            writer.println("Default Table DynamicFeature Parsed: " + manager.loadedSim0);
            writer.println("First Table DynamicFeature Parsed: " + manager.loadedSim1);
            writer.println("Second Table Dynamic Feature Parsed: " + manager.loadedSim2 + "\n");

            ConfigCache cache = manager.featureCache;
            if (cache != null) {
                writer.println("Component feature which in each partition etc/extension dir.Print config cache in AppPlatform ,caches as follows");
                if (cache.staticFeatureList.size() > 0) {
                    writer.println(StringConcat.builder("AvailableAppFeatureConfig size:").append(cache.staticFeatureList.size()).toString());
                    for (ConfigData configData : cache.staticFeatureList) {
                        writer.println("  " + configData);
                    }
                }
                writer.println();
                if (cache.dynamicFeatureList.size() > 0) {
                    writer.println(StringConcat.builder("UnavailableAppFeatureConfig size:").append(cache.dynamicFeatureList.size()).toString());
                    for (ConfigData configData : cache.dynamicFeatureList) {
                        writer.println("  " + configData);
                    }
                }
                writer.println();
                writer.println("Dynamic feature which switched in Settings area.Print config cache from AppPlatform ,caches as follows");
                cache.dump(writer, 0);
                cache.dump(writer, 1);
                cache.dump(writer, 2);
                writer.println();
            }
            // Prints the rows apps actually read, as opposed to the in-memory caches printed
            // above.
            dumpAppFeatureProvider(writer);
        }
    }

    private void dumpAppFeatureProvider(PrintWriter printWriter) {
        printWriter.println("   dump database table feature in AppPlatform , App final query from database");
        // Matches ConfigDbOpenHelper.onCreate, which creates the two slot tables only when
        // multi-SIM support is on; querying them otherwise would hit a missing table.
        if (MultiSimSupport.isEnabled()) {
            for (String table : ConfigDbOpenHelper.TABLES) {
                dumpAppFeatureProvider(printWriter, table);
            }
        } else {
            dumpAppFeatureProvider(printWriter, ConfigDbOpenHelper.APP_TABLE_NAME);
        }
    }

    /**
     * Goes through the content resolver rather than configDbOpenHelper, so the rows are read by
     * the same URI, matcher and query path that apps use.
     */
    private void dumpAppFeatureProvider(PrintWriter printWriter, String table) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.oplus.customize.coreapp.configmanager.configprovider.AppFeatureProvider").buildUpon().appendPath(table).build();
            cursor = mContext.getContentResolver().query(uri, null, null, null, null);
            // A null cursor and an empty table both print "none"; moveToFirst returns false when
            // there are no rows.
            if (cursor != null && cursor.moveToFirst()) {
                printWriter.println("-> AppFeature database table " + table + " feature size: " + cursor.getCount() + ",features as follows");
                do {
                    String feature = cursor.getString(cursor.getColumnIndexOrThrow("featurename"));
                    String params = cursor.getString(cursor.getColumnIndexOrThrow("parameters"));
                    String list = cursor.getString(cursor.getColumnIndexOrThrow("lists"));
                    printWriter.println("  feature: " + feature + " args: " + params + " list: " + list);
                } while (cursor.moveToNext());
            } else {
                printWriter.println("AppFeatures(db):");
                printWriter.println("  none");
            }
        } catch (Exception e) {
            printWriter.println("AppFeatures(db):");
            printWriter.println("  error: " + e);
            Logger.error(TAG, "dump appFeatureProvider error: " + e);
        } finally {
            printWriter.println();
            // Runs on every path, including after an exception, so the cursor is always closed and
            // each table's output ends with a blank line.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void dumpUsage(PrintWriter writer) {
        writer.println("Custom toggle appfeature directive");
        writer.println("Options:");
        writer.println(ARG_ACTION + ": action as follows");
        writer.println("\t\tcountrySwitch");
        writer.println("\t\tsimReadyRegion or simReady or simLoaded.If use these actions, --featureID parameter must be DYNAMIC_SIMSLOT_1 or DYNAMIC_SIMSLOT_2. --actionValue should not empty.");
        writer.println("\t\tsimAbsent: Simulate sim card pulling operation.If use this action, --featureID parameter must be DYNAMIC_SIMSLOT_1 or DYNAMIC_SIMSLOT_2.");
        writer.println("\t\tcotaMounted: Simulate cota mounted operation. No additional parameters are required.");

        writer.println(ARG_ACTION_VALUE + ":");
        writer.println("\t\trepresent action value.");
        writer.println(ARG_FEATURE_ID + ": parameters that must be specified, parameters as follows:");
        writer.println("\t\tSTATIC_COMPONENT" + ": represent appfeature table");
        writer.println("\t\tDYNAMIC_SIMSLOT_1: represent appfeature_first table");
        writer.println("\t\tDYNAMIC_SIMSLOT_2: represent appfeature_second table");
    }

    /**
     * Rules: simAbsent needs a feature ID and no value. cotaMounted needs neither. Any other
     * action needs the action and a feature ID, since it is applied to that ID's table.
     */
    private boolean checkArgument(PrintWriter writer, String action, String actionValue, IOplusFeatureConfigManager.FeatureID featureName) {

        if ("simAbsent".equals(action)) {
            if (!TextUtils.isEmpty(actionValue)) {
                writer.println("Invalid simAbsent action argument. " + ARG_ACTION_VALUE + " should empty. \n");
                return false;
            }
            // getFeatureId returns INVALID for any unrecognised name, so a misspelled --featureID
            // is treated the same as a missing one.
            if (featureName.equals(IOplusFeatureConfigManager.FeatureID.INVALID)) {
                writer.println("Invalid simAbsent action argument. " + ARG_FEATURE_ID + " should not empty. \n");
                return false;
            }

        } else if ("cotaMounted".equals(action)) {
            if (!TextUtils.isEmpty(actionValue)) {
                writer.println("Invalid cotaMounted action argument. " + ARG_ACTION_VALUE + " argument should empty. \n");
                return false;
            }

            if (!featureName.equals(IOplusFeatureConfigManager.FeatureID.INVALID)) {
                writer.println("Invalid cotaMounted action argument. " + ARG_FEATURE_ID + " argument should empty. \n");
                return false;
            }
        } else {
            // actionValue is not checked on this branch, so for example countrySwitch with
            // STATIC_COMPONENT and no value passes.
            if (TextUtils.isEmpty(action) || featureName.equals(IOplusFeatureConfigManager.FeatureID.INVALID)) {
                writer.println("Invalid action argument." + ARG_ACTION + " " + ARG_ACTION_VALUE + " and " + ARG_FEATURE_ID + " parameters should not empty. \n");
                return false;
            }
        }

        return true;
    }

    private IOplusFeatureConfigManager.FeatureID getFeatureId(String name) {
        IOplusFeatureConfigManager.FeatureID featureId;
        // Matching is exact and case-sensitive, so "dynamic_simslot_1" maps to INVALID.
        switch (name) {
            case "DYNAMIC_SIMSLOT_1":
                featureId = IOplusFeatureConfigManager.FeatureID.DYNAMIC_SIMSLOT_1;
                break;
            case "DYNAMIC_SIMSLOT_2":
                featureId = IOplusFeatureConfigManager.FeatureID.DYNAMIC_SIMSLOT_2;
                break;
            case "STATIC_COMPONENT":
                featureId = IOplusFeatureConfigManager.FeatureID.STATIC_COMPONENT;
                break;
            default:
                featureId = IOplusFeatureConfigManager.FeatureID.INVALID;
        }
        return featureId;
    }

    private String getTableFromUri(Uri uri) {
        // Every CRUD method resolves its table here, so only the three registered paths can reach
        // SQL.
        switch (AppFeatureProvider.uriMatcher.match(uri)) {
            case AppFeatureProvider.APP_FEATURE_URL_CODE:
                return ConfigDbOpenHelper.APP_TABLE_NAME;
            case AppFeatureProvider.APP_FEATURE_FIRST_URL_CODE:
                return ConfigDbOpenHelper.APP_TABLE_SLOT_FIRST_NAME;
            case AppFeatureProvider.APP_FEATURE_SECOND_URL_CODE:
                return ConfigDbOpenHelper.APP_TABLE_SLOT_SECOND_NAME;
            default:
                throw new IllegalArgumentException("Uri is not match");
        }
    }

    private void loadAndWriteDynamicConfig() {
        // Without multi-SIM support, the trigger-file dynamic config is also loaded and written
        // through the manager's message queue, with code 2025.
        if (!MultiSimSupport.isEnabled()) {
            mConfigManager.postMessage(2025, "execLoadAndWriteTriggerFileDynamicConfig");
        }
        DynamicFeatureRegistry dynamicStore = DynamicFeatureRegistry.getInstance(mContext);
        if (dynamicStore != null) {
            // With multi-SIM support, a new CallbackFeatureObserver is built on every call;
            // otherwise the single TriggerFileObserver kept in mTriggerFileObserver is reused.
            if (MultiSimSupport.isEnabled()) {
                new CallbackFeatureObserver(dynamicStore.context).onConfigChanged();
            } else {
                if (mTriggerFileObserver == null) {
                    mTriggerFileObserver = new TriggerFileObserver(dynamicStore.context);
                }
                mTriggerFileObserver.onConfigChanged();
            }
        }
    }

    private void registerCotaReceiver() {
        // The receiver is registered only without multi-SIM support; otherwise this only logs the
        // SDK level and returns.
        if (MultiSimSupport.isEnabled()) {
            Logger.info(TAG, StringConcat.builder("unSupportOperation registerCotaReceiver in: ").append(Build.VERSION.SDK_INT).toString());
            return;
        }

        CotaMountReceiver receiver = new CotaMountReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_COTA_MOUNT_COMPLETED);
        // Exported, so other apps can deliver the broadcast, but only senders holding
        // COMPONENT_PERMISSION are accepted.
        mContext.registerReceiver(receiver, filter, COMPONENT_PERMISSION, null, Context.RECEIVER_EXPORTED);
    }

    private void startWriteAppFeatureConfig() {
        Logger.debug(TAG, "startWriteAppFeatureConfig");
        // The static load message is posted before the static write message, and both are posted
        // before the dynamic step below runs.
        mConfigManager.postMessage(2023, "execLoadStaticFeatureConfig");
        mConfigManager.postMessage(2024, "execWriteStaticFeatureConfig");

        loadAndWriteDynamicConfig();
    }

    /**
     * Static entry point through which CotaMountReceiver reruns the whole startup load and write
     * sequence on its outer provider.
     */
    public static void triggerConfigWrite(AppFeatureProvider provider) {
        provider.startWriteAppFeatureConfig();
    }

    /**
     * An inner, non-static class, so each receiver holds its provider and reloads that instance's
     * config.
     */
    public class CotaMountReceiver extends BroadcastReceiver {
        private static final String TAG = "CotaMountReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug(TAG, "CotaMountReceiver:onReceive");
            triggerConfigWrite(AppFeatureProvider.this);
        }
    }
}
