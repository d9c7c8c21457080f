/*
 * Opens config_feature.db at version 2, with feature tables that each have _id, featurename,
 * parameters and lists columns. Without multi-SIM support only app_feature is created; with it,
 * all three tables are created. Upgrading from version 1 reruns onCreate, and "if not exists"
 * keeps existing tables and their rows.
 */
package com.oplus.customize.appfeature.configprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oplus.utils.Logger;

import platform.MultiSimSupport;

public class ConfigDbOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "AppFeature->DbOpenHelper";

    private static final String DATA_BASE_NAME = "config_feature.db";
    private static final int OLD_DATE_BASE_VERSION = 1;
    private static final int NEW_DATE_BASE_VERSION = 2;

    public static final String APP_TABLE_NAME = "app_feature";
    public static final String APP_TABLE_SLOT_FIRST_NAME = "app_feature_first";
    public static final String APP_TABLE_SLOT_SECOND_NAME = "app_feature_second";
    /**
     * The order here matches the provider's URI codes 2020, 2021 and 2022, and dump walks the
     * tables in this order.
     */
    public static final String[] TABLES = new String[]{APP_TABLE_NAME, APP_TABLE_SLOT_FIRST_NAME, APP_TABLE_SLOT_SECOND_NAME};

    public ConfigDbOpenHelper(Context context) {
        super(context, DATA_BASE_NAME, null, NEW_DATE_BASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.info(TAG, "onCreate");
        if (!MultiSimSupport.isEnabled()) {
            createTable(db, APP_TABLE_NAME);
        } else {
            for (String table : TABLES) {
                createTable(db, table);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.info(TAG, "onUpgrade");
        // Moving from version 1 to 2 runs onCreate again, which adds the slot tables on multi-SIM
        // devices while leaving the existing app_feature rows in place.
        if (OLD_DATE_BASE_VERSION == oldVersion) {
            onCreate(db);
        }
    }

    private void createTable(SQLiteDatabase db, String table) {
        // The table name is joined into the SQL text; the only callers pass names from TABLES.
        String sql = "create table if not exists " + table + "("
                + "_id integer primary key, "
                + "featurename text, "
                + "parameters text, "
                + "lists text)";
        db.execSQL(sql);
    }
}
