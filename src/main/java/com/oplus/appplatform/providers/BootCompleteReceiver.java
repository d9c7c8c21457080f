/*
 * On boot completion, this empties the non-persistent settings table. It queries every row through
 * a provider client and deletes each row by its name column. onReceive filters the broadcast
 * action, clearOplusSettingTable walks the cursor, and deleteOplusSettingKey issues one delete per
 * row through the content resolver, so a failing delete affects only its own row.
 */
package com.oplus.appplatform.providers;

import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import strings.StringConcat;

import com.oplus.appplatform.providers.settings.AppSettings;
import com.oplus.utils.Logger;

public class BootCompleteReceiver extends BroadcastReceiver {
    private static final String NAME_EQ_PLACEHOLDER = "name=?";
    private static final String TAG = "AppProvider->BootReceiver";

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are ignored, and any action other than boot completed also
        // falls through with no work.
        if (action == null) {
            return;
        }
        if ("android.intent.action.BOOT_COMPLETED".equals(action)) {
            Logger.debug(TAG, "Rec'd Boot Completed ,will clean Nonpersist table !");
            clearOplusSettingTable(context.getContentResolver());
        }
    }

    private void clearOplusSettingTable(ContentResolver resolver) {
        Uri CONTENT_URI = AppSettings.Nonpersist.CONTENT_URI;
        // A client is acquired on the table's authority so the query can run through it; when the
        // provider cannot be reached, nothing is cleared.
        ContentProviderClient contentProviderClient = resolver.acquireContentProviderClient(CONTENT_URI.getAuthority());
        if (contentProviderClient == null) {
            Logger.i(TAG, "clearOplusSettingTable acquireContentProviderClient is null");
            return;
        }
        // Both the client and the cursor are closed on every path
        try (ContentProviderClient client = contentProviderClient;
             Cursor cursor = client.query(CONTENT_URI, null, null, null, null)) {
            if (cursor == null) {
                Logger.i(TAG, "Can't get cursor from " + CONTENT_URI);
                return;
            }
            int columnCount = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                String key = null;
                // The index of the name column is found again on every row by scanning all column
                // names.
                for (int i = 0; i < columnCount; i++) {
                    if ("name".equals(cursor.getColumnName(i))) {
                        key = cursor.getString(i);
                    }
                }
                deleteOplusSettingKey(key, AppSettings.Nonpersist.CONTENT_URI, resolver);
            }
        } catch (RemoteException e) {
            Logger.debug(TAG, StringConcat.builder("Error happend for clear nonpersist table ").append(e.getMessage()).toString());
            e.printStackTrace();
        }
    }

    private void deleteOplusSettingKey(String key, Uri uri, ContentResolver resolver) {
        try {
            resolver.delete(uri, "name=?", new String[]{key});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
