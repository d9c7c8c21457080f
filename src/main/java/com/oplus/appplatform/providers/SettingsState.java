/*
 * Wraps one SQL table and holds only the database handle and table name, so several instances on
 * one table see the same rows. createTable must have run before any read or write.
 */
package com.oplus.appplatform.providers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.oplus.appplatform.providers.settings.AppSettings;

/**
 * One table of the app's settings store: a name to value row per setting, with the package that
 * wrote it. Rows live in the provider's database, so every table, nonpersist too, outlasts a process
 * restart; BootCompleteReceiver empties nonpersist after each boot.
 */
public class SettingsState {
    /**
     * Column holding the package that wrote the row.
     */
    public static final String PACKAGE = "package";
    private static final String NAME_EQ_PLACEHOLDER = "name=?";

    private final SQLiteDatabase mDatabase;
    private final String mTable;

    public SettingsState(SQLiteDatabase database, String table) {
        mDatabase = database;
        mTable = table;
    }

    /** Creates the table when it does not exist yet; a name has one row. */
    public static void createTable(SQLiteDatabase db, String table) {
        // On conflict replace: writing name "a" twice leaves one row with the second value and a
        // new _id, so one insert both adds and updates.
        db.execSQL("create table if not exists " + table + "("
                + "_id integer primary key, "
                + AppSettings.NAME + " text unique on conflict replace, "
                + AppSettings.VALUE + " text, "
                + PACKAGE + " text)");
    }

    public String getSettingLocked(String name) {
        try (Cursor cursor = querySettingsLocked(new String[]{AppSettings.VALUE},
                NAME_EQ_PLACEHOLDER, new String[]{name}, null)) {
            // Returns null both when no row matches and when the stored value is null.
            // Try-with-resources closes the cursor.
            return cursor.moveToNext() ? cursor.getString(0) : null;
        }
    }

    /**
     * Stores the value under the name, replacing an earlier row. The tag and the default are not
     * kept: nothing resets a table to its defaults.
     */
    public boolean insertSettingLocked(String name, String value, String tag, boolean makeDefault,
                                       String packageName) {
        ContentValues values = new ContentValues();
        values.put(AppSettings.NAME, name);
        values.put(AppSettings.VALUE, value);
        values.put(PACKAGE, packageName);
        // insert returns -1 on failure. A duplicate name is replaced, which does not count as a
        // failure.
        return mDatabase.insert(mTable, null, values) != -1;
    }

    public Cursor querySettingsLocked(String[] projection, String selection, String[] selectionArgs,
                                      String sortOrder) {
        return mDatabase.query(mTable, projection, selection, selectionArgs, null, null, sortOrder);
    }

    public int deleteSettingsLocked(String selection, String[] selectionArgs) {
        // A null selection removes every row of the table.
        return mDatabase.delete(mTable, selection, selectionArgs);
    }
}
