/*
 * Maps each table name to a SettingsState over one shared database. call() takes the table from
 * the text after GET_ or PUT_, and the other methods take it from the URI's first path segment.
 * Every write goes through putSetting or delete, which check the caller before touching rows and
 * notify observers afterwards. update always throws.
 */
package com.oplus.appplatform.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.oplus.appplatform.providers.debug.DebugUtils;
import com.oplus.appplatform.providers.debug.ICheck;
import com.oplus.appplatform.providers.debug.PermissionCheck;
import com.oplus.appplatform.providers.debug.SignatureCheck;
import com.oplus.appplatform.providers.settings.AppSettings;
import com.oplus.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves the app's system, secure, global and nonpersist tables at AppSettings.AUTHORITY. Anyone
 * may read; a write must pass the caller checks (permission and signature, one of them switched off
 * in a debug mode).
 */
public class AppSettingsProvider extends ContentProvider {
    private static final String TAG = Constant.BASE_TAG + "AppSettingsProvider";
    private static final String PERMISSION_COMPONENT_SAFE = "oplus.permission.OPLUS_COMPONENT_SAFE";
    /**
     * call() method names are a prefix plus a table name: "GET_x" reads table "x" and "PUT_x"
     * writes it.
     */
    private static final String CALL_METHOD_GET_PREFIX = "GET_";
    private static final String CALL_METHOD_PUT_PREFIX = "PUT_";
    /**
     * This list drives both the state map in onCreate and the table creation in
     * DatabaseHelper.onCreate.
     */
    private static final String[] TABLES = {SettingsFilter.TABLE_SYSTEM,
            SettingsFilter.TABLE_SECURE, SettingsFilter.TABLE_GLOBAL, SettingsFilter.TABLE_NONPERSIST};

    private final Map<String, SettingsState> mSettingsStates = new HashMap<>();

    /** The binder caller (or this app itself) holds the component-safe permission. */
    public static boolean checkOplusComponentSafe(Context context) {
        return context.checkCallingOrSelfPermission(PERMISSION_COMPONENT_SAFE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // These are set up before the tables open, and so before any call reaches checkCaller.
        DebugUtils.getInstance().init(context);
        SignatureCheckUtil.loadOplusSignature(context);
        // On first start this creates settings.db and runs DatabaseHelper.onCreate. All four
        // states share this one handle.
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        for (String table : TABLES) {
            mSettingsStates.put(table, new SettingsState(db, table));
        }
        return true;
    }

    @Override
    public Bundle call(String method, String name, Bundle extras) {
        // An absent row gives a Bundle whose VALUE is null, and an unknown table throws
        // IllegalArgumentException.
        if (method.startsWith(CALL_METHOD_GET_PREFIX)) {
            String table = method.substring(CALL_METHOD_GET_PREFIX.length());
            Bundle result = new Bundle();
            result.putString(AppSettings.VALUE, getSettingsState(table).getSettingLocked(name));
            return result;
        }
        if (method.startsWith(CALL_METHOD_PUT_PREFIX)) {
            String table = method.substring(CALL_METHOD_PUT_PREFIX.length());
            // The method string serves as the check mode, so a refusal is logged as "PUT_x
            // refused: ...".
            putSetting(method, table, name, extras.getString(AppSettings.VALUE),
                    extras.getString(AppSettings.CALL_METHOD_TAG_KEY),
                    extras.getBoolean(AppSettings.CALL_METHOD_MAKE_DEFAULT_KEY));
            return null;
        }
        return super.call(method, name, extras);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // A URI with no path segments gives a null table, which getSettingsState rejects.
        return getSettingsState(getTable(uri)).querySettingsLocked(projection, selection,
                selectionArgs, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = getTable(uri);
        String name = values.getAsString(AppSettings.NAME);
        // This uses check mode "insert", with no tag and no default flag. The returned URI names
        // the stored row.
        putSetting("insert", table, name, values.getAsString(AppSettings.VALUE), null, false);
        return getUriFor(table, name);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = getTable(uri);
        // The caller is checked before the table lookup, so a refused caller gets
        // SecurityException even for an unknown table.
        checkCaller("delete", getCallingPackage());
        int count = getSettingsState(table).deleteSettingsLocked(selection, selectionArgs);
        // Observers are notified only when rows went away, and on the table URI, since the
        // selection may match many names.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(getUriFor(table, null), null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Throwing here leaves call and insert as the only write paths, and both go through
        // putSetting.
        throw new UnsupportedOperationException("update is not supported, write through call or insert");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Looks up the table first, then checks the caller, filters the value, stores it and notifies.
     * Any throw stops the write before the row changes.
     */
    private void putSetting(String checkMode, String table, String name, String value, String tag,
                            boolean makeDefault) {
        SettingsState state = getSettingsState(table);
        String callingPackage = getCallingPackage();
        checkCaller(checkMode, callingPackage);
        // Screen-off-timeout writes are rounded to the allowed steps; the filtered writer is kept
        // on the back-up list.
        SettingsFilter filter = new SettingsFilter(getContext());
        SettingsFilter.SettingsBean bean = new SettingsFilter.SettingsBean(callingPackage, table, name, value);
        String filteredValue = filter.valueFilter(bean);
        if (filter.getResult()) {
            filter.backUp(bean, 0);
        }
        // A null from the filter keeps the value as given, and the calling package is stored as
        // the row's writer.
        state.insertSettingLocked(name, filteredValue != null ? filteredValue : value, tag,
                makeDefault, bean.packageName);
        // Sent on the row's URI, so an observer of the table URI gets it only if it registered for
        // descendants.
        getContext().getContentResolver().notifyChange(getUriFor(table, name), null);
    }

    /**
     * Runs the permission check first, then the signature check. A disabled check is skipped, and
     * the first enabled check that fails throws SecurityException, so with both disabled every
     * caller passes.
     */
    private void checkCaller(String checkMode, String callingPackage) {
        Context context = getContext();
        ICheck[] checks = {new PermissionCheck(checkMode, context, callingPackage),
                new SignatureCheck(checkMode, context, callingPackage)};
        for (ICheck check : checks) {
            if (check.isEnabled() && !check.execute()) {
                Logger.info(TAG, checkMode + " refused: " + check.getExceptionType() + check.getPackageName());
                throw new SecurityException(check.getExceptionType() + check.getPackageName());
            }
        }
    }

    private SettingsState getSettingsState(String table) {
        // A null or unlisted table name throws rather than returning null.
        SettingsState state = mSettingsStates.get(table);
        if (state == null) {
            throw new IllegalArgumentException("Unknown settings table: " + table);
        }
        return state;
    }

    private static String getTable(Uri uri) {
        return uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
    }

    private static Uri getUriFor(String table, String name) {
        Uri tableUri = Uri.parse("content://" + AppSettings.AUTHORITY + "/" + table);
        // A null name, as passed from delete, gives the table URI; otherwise NameValueTable builds
        // the row URI.
        return name == null ? tableUri : AppSettings.NameValueTable.getUriFor(tableUri, name);
    }

    /** Holds the four tables in settings.db; the first start copies Android's own values in. */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        private static final String DATA_BASE_NAME = "settings.db";
        private static final int DATA_BASE_VERSION = 1;
        private final Context mContext;

        DatabaseHelper(Context context) {
            super(context, DATA_BASE_NAME, null, DATA_BASE_VERSION);
            mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String table : TABLES) {
                SettingsState.createTable(db, table);
            }
            // Runs only when settings.db is first made: system, secure and global copy their
            // platform tables, while nonpersist starts empty.
            SettingsHelper.loadFromSettingsProvider(new SettingsState(db, SettingsFilter.TABLE_SYSTEM),
                    mContext.getContentResolver(), Settings.System.CONTENT_URI);
            SettingsHelper.loadFromSettingsProvider(new SettingsState(db, SettingsFilter.TABLE_SECURE),
                    mContext.getContentResolver(), Settings.Secure.CONTENT_URI);
            SettingsHelper.loadFromSettingsProvider(new SettingsState(db, SettingsFilter.TABLE_GLOBAL),
                    mContext.getContentResolver(), Settings.Global.CONTENT_URI);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
