/*
 * Copies the rows of a settings table into a SettingsState. loadFromSettingsProvider queries every
 * row of tableUri through a content provider client and picks out the name and value of each row.
 * Rows with an empty name or value, and rows with a sensitive name, are skipped. Each remaining
 * row goes to loadSetting, which inserts it with "android" as the package.
 */
package com.oplus.appplatform.providers;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import com.oplus.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsHelper {

    private static final String TAG = "AppProvider->SettingsHelper";

    private static final String BLUETOOTH_ADDRESS = "bluetooth_address";
    
    /**
     * Names never copied: bluetooth_address and Settings.Secure.ANDROID_ID are skipped whichever
     * table is loaded.
     */
    private static final List<String> SECURE_SENSITIVE_SETTINGS = new ArrayList<>(Arrays.asList(
            BLUETOOTH_ADDRESS,
            Settings.Secure.ANDROID_ID));

    public static void loadFromSettingsProvider(
            SettingsState settingsState, ContentResolver resolver, Uri tableUri) {
        ContentProviderClient provider = resolver.acquireContentProviderClient(tableUri.getAuthority());
        if (provider == null) {
            Logger.i(TAG, "loadFromSettingsProvider acquireContentProviderClient is null");
            return;
        }
        // Try-with-resources closes the client and the cursor on every exit, including the early
        // return for a null cursor.
        try (provider) {
            try (Cursor cursor = provider.query(tableUri, null, null, null, null)) {
                if (cursor == null) {
                    Logger.i(TAG, "loadFromSettingsProvider Can't get cursor from " + tableUri);
                    return;
                }

                // The generic name and value column constants serve for whichever settings table
                // tableUri points at.
                final String nameColumn = Settings.Secure.NAME;
                final String valueColumn = Settings.Secure.VALUE;

                // Columns are matched by name on each row, not by a fixed index, so their order in
                // the cursor does not matter. A row lacking either column leaves that variable
                // null and is skipped.
                final int columnCount = cursor.getColumnCount();

                while (cursor.moveToNext()) {
                    String name = null;
                    String value = null;
                    for (int i = 0; i < columnCount; i++) {
                        String column = cursor.getColumnName(i);
                        if (nameColumn.equals(column)) {
                            name = cursor.getString(i);
                        } else if (valueColumn.equals(column)) {
                            value = cursor.getString(i);
                        }
                    }
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                        if (!isSensitiveSettings(name)) {
                            loadSetting(settingsState, name, value);
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            // A RemoteException ends the load, and rows inserted before it stay in settingsState.
            e.printStackTrace();
        }
    }

    private static boolean isSensitiveSettings(String name) {
        return SECURE_SENSITIVE_SETTINGS.contains(name);
    }

    private static void loadSetting(SettingsState settingsState, String name, String value) {
        // Every row is inserted with the same fixed null and true arguments and the package
        // "android".
        settingsState.insertSettingLocked(name, value, null, true,
                "android");
    }
}
