/*
 * Rebuilds the stored feature rows of one table. rewriteFeatureConfig empties the table that an
 * index selects from ConfigDbOpenHelper.TABLES, copies the cached static feature list and filters
 * it against the cache's available and unavailable lists for that index. It then hands the result
 * to the inner ConfigWriter. The writer turns each config into a ContentValues row and inserts the
 * batch in one transaction, retrying once per row and once per batch. Both steps open database
 * helpers from the shared context field, so it must hold a usable Context before the first call.
 */
package com.oplus.customize.appfeature;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import strings.StringConcat;

import com.oplus.customize.appfeature.configprovider.ConfigDbOpenHelper;
import com.oplus.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

public final class ConfigExecuter
{
    public boolean running;

    public final ConfigWriter writer;

    /**
     * Null after construction. The delete and the insert both build their ConfigDbOpenHelper from
     * whatever value it holds at call time.
     */
    public Context context;

    /**
     * Lazy holder: INSTANCE is created the first time this nested class is used, and JVM class
     * initialisation makes it a single instance.
     */
    public static final class ConfigExecuterHolder
    {
        public static ConfigExecuter INSTANCE = new ConfigExecuter();
    }

    public ConfigExecuter()
    {
        context = null;
        running = false;
        writer = new ConfigWriter();
    }

    public final void rewriteFeatureConfig(final ConfigCache configCache, final int n) {
        final ConfigWriter writer = this.writer;
        Objects.requireNonNull(configCache);
        Objects.requireNonNull(this.writer);
        try (final ConfigDbOpenHelper configDbOpenHelper = new ConfigDbOpenHelper(this.context)) {
            // A failed delete is only logged and the write below still runs, so old rows can
            // remain beside the new ones.
            Logger.info("AppFeature->ConfigExecuter", "cleanAppConfigProvider delete delNum:" + configDbOpenHelper.getWritableDatabase().delete(ConfigDbOpenHelper.TABLES[n], null, null));
        }
        catch (Exception ex2) {
            Logger.error("AppFeature->ConfigExecuter", "Failure clearAppConfigDb: " + ex2);
        }
        // Filtering works on the cloned list, and that same list is the one that gets written.
        final List list = (List)configCache.staticFeatureList.clone();
        // Indexed by n, the same index that picks the table, so n must be valid for both the cache
        // lists and TABLES.
        final List<ConfigData> list2 = configCache.availableFeatures.get(n);
        final List<ConfigData> list3 = configCache.unavailableFeatures.get(n);
        configCache.filterOutUnavailableAppFeature(list, list2);
        configCache.filterOutUnavailableAppFeature(list, list3);
        Logger.info("AppFeature->ConfigCache", "executeDeleteAndWriteFeatureConfig write appFeatureSize: " + list.size());
        writer.writeFeatures(list, n);
    }

    public final class ConfigWriter
    {
        /**
         * Configs with a null or empty name, and configs with two or more parameters, are logged
         * and skipped. A config with no parameters gives a row holding only featurename. A null or
         * empty input list writes nothing.
         */
        public final void writeFeatures(final List<ConfigData> list, final int n) {
            final ArrayList list2 = new ArrayList();
            if (list != null && list.size() != 0) {
                final Iterator<ConfigData> iterator = list.iterator();
                ConfigData.ConfigParam configParam;
                while (iterator.hasNext()) {
                    final ConfigData configData = iterator.next();
                    final String extendFeatureName = configData.extendFeatureName;
                    if (extendFeatureName == null || extendFeatureName.isEmpty()) {
                        Logger.warn("AppFeature->ConfigExecuter", "onAppConfigRunning featureName is null");
                    }
                    else {
                        final ArrayList configParamList = configData.configParamList;
                        final ContentValues e = new ContentValues();
                        if (configParamList.size() == 0) {
                            e.put("featurename", extendFeatureName);
                        }
                        else {
                            if (configParamList.size() != 1) {
                                Logger.warn("AppFeature->ConfigExecuter", StringConcat.concat("configMgr does not support more than 1 parameter :", extendFeatureName));
                                continue;
                            }
                            configParam = (ConfigData.ConfigParam)configParamList.get(0);
                            // Example: a parameter of type "StringList" with value "on" gives
                            // parameters "StringList:on", and lists holds its string items as a
                            // JSON array.
                            final String string = configParam.paramType + ":" + configParam.paramValue;
                            final String string2 = new JSONArray(configParam.stringListArg).toString();
                            e.put("featurename", extendFeatureName);
                            e.put("parameters", string);
                            e.put("lists", string2);
                        }
                        list2.add(e);
                    }
                }
                final int size = list2.size();
                final ContentValues[] array = new ContentValues[size];
                list2.toArray(array);
                // If every config was skipped the batch is empty, so no insert runs and no count
                // is logged.
                if (size > 0) {
                    int n2;
                    // bulkInsert reports 0 for any failure, so the whole batch is tried a second
                    // time before giving up. After two failures the logged count is 0.
                    if ((n2 = this.bulkInsert(array, n)) == 0) {
                        Logger.warn("AppFeature->ConfigExecuter", "onAppConfigRunning retry write");
                        n2 = this.bulkInsert(array, n);
                        if (n2 == 0) {
                            Logger.error("AppFeature->ConfigExecuter", "write appFeature failed");
                        }
                    }
                    Logger.info("AppFeature->ConfigExecuter", StringConcat.concat("onAppConfigRunning insertCounts: ", n2));
                }
            }
            else {
                Logger.warn("AppFeature->ConfigExecuter", "onAppConfigRunning list is null");
            }
        }

        // Inserts all rows in one transaction; a row that fails twice rolls the whole batch back.
        public final int bulkInsert(final ContentValues[] array, final int n) {
            // A new helper is made on each call and closed in finally once the transaction has
            // ended.
            final ConfigDbOpenHelper configDbOpenHelper = new ConfigDbOpenHelper(ConfigExecuter.this.context);
            final SQLiteDatabase writableDatabase = configDbOpenHelper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                for (final ContentValues contentValues : array) {
                    if (writableDatabase.insert(ConfigDbOpenHelper.TABLES[n], null, contentValues) < 0L) {
                        Logger.info("AppFeature->ConfigExecuter", "failed write feature: " + contentValues.get("featurename"));
                        if (writableDatabase.insert(ConfigDbOpenHelper.TABLES[n], null, contentValues) < 0L) {
                            // Returning before setTransactionSuccessful lets endTransaction in
                            // finally discard the rows this batch already inserted.
                            return 0;
                        }
                    }
                }
                writableDatabase.setTransactionSuccessful();
            }
            catch (Exception ex) {
                Logger.error("AppFeature->ConfigExecuter", "Failure bulkInsert: " + ex);
                return 0;
            }
            finally {
                writableDatabase.endTransaction();
                configDbOpenHelper.close();
            }
            // On success the result is the number of rows passed in, not a count collected from
            // insert.
            return array.length;
        }
    }
}
