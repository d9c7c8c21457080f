/*
 * Drives AppSettings and its provider through the content resolver under Robolectric. A stub of
 * Android's settings provider is registered under the "settings" authority. It returns the same
 * three rows for every table, so the import on first start can be checked. setUp grants the
 * component-safe permission, signs packages so that only com.example.other differs from "android",
 * and makes the app the calling package. put and get reach the provider's call methods directly
 * and choose the table by method name.
 */
package com.oplus.appplatform.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.oplus.appplatform.providers.settings.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsProviderTest {
    /** Android's settings provider, which the host lacks: each table holds these three rows. */
    public static class AndroidSettings extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri and projection, so reads of system, secure and global all see these
            // rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "name", "value"});
            cursor.addRow(new Object[]{1, "screen_brightness", "100"});
            cursor.addRow(new Object[]{2, "android_id", "0123"});
            // A row with an empty value, which the import is expected to skip.
            cursor.addRow(new Object[]{3, "empty", ""});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application mApp;
    private ContentResolver mResolver;
    private ContentProvider mProvider;

    /**
     * The app holds the component-safe permission and is signed like "android", whose digest the
     * provider adds to its list on create; by default the app itself is the caller.
     */
    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mResolver = mApp.getContentResolver();
        shadowOf(mApp).grantPermissions("oplus.permission.OPLUS_COMPONENT_SAFE");
        // The app shares the signature of "android"; com.example.other gets a different one and so
        // is not listed.
        sign("android", "0102");
        sign(mApp.getPackageName(), "0102");
        sign("com.example.other", "0304");
        // Registers AndroidSettings under the authority "settings", which the provider imports
        // from.
        Robolectric.setupContentProvider(AndroidSettings.class, "settings");
        // The provider instance itself is needed so that its shadow can set the calling package.
        mProvider = mResolver.acquireContentProviderClient(AppSettings.AUTHORITY).getLocalContentProvider();
        shadowOf(mProvider).setCallingPackage(mApp.getPackageName());
    }

    private void sign(String packageName, String signature) {
        // Reuses the package if the shadow already knows it, otherwise installs an empty one, then
        // sets its only signature.
        PackageInfo info = shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(packageName);
        if (info == null) {
            info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(mApp.getPackageManager()).installPackage(info);
        }
        info.signatures = new Signature[]{new Signature(signature)};
    }

    private void put(String table, String name, String value) {
        Bundle args = new Bundle();
        args.putString(AppSettings.VALUE, value);
        // The table is picked by method name: put("system", "a", "1") calls PUT_system with arg a
        // and VALUE 1, while the uri stays that of System.
        mResolver.call(AppSettings.System.CONTENT_URI, "PUT_" + table, name, args);
    }

    private String get(String table, String name) {
        // Reads VALUE from the call's result; a missing key gives null, and a null result bundle
        // would throw.
        return mResolver.call(AppSettings.System.CONTENT_URI, "GET_" + table, name, null)
                .getString(AppSettings.VALUE);
    }

    /** AppSettings keeps its first provider client for the process: only this test uses it. */
    @Test
    public void appSettingsPutAndGetEachTable() throws Exception {
        AppSettings.System.putInt(mResolver, "s", 7);
        AppSettings.Secure.putString(mResolver, "k", "old");
        // Secure is written twice, so the second value must replace the first.
        AppSettings.Secure.putString(mResolver, "k", "secure");
        AppSettings.Global.putString(mResolver, "k", "global");
        AppSettings.Nonpersist.putString(mResolver, "k", "nonpersist");
        assertEquals(7, AppSettings.System.getInt(mResolver, "s"));
        assertEquals("secure", AppSettings.Secure.getString(mResolver, "k"));
        assertEquals("global", AppSettings.Global.getString(mResolver, "k"));
        assertEquals("nonpersist", AppSettings.Nonpersist.getString(mResolver, "k"));
        assertNull(AppSettings.System.getString(mResolver, "k"));
        // the pre-Q write path inserts into the table
        AppSettings.NameValueTable.putString(mResolver, AppSettings.Global.getUriFor("i"), "i", "inserted");
        assertEquals("inserted", AppSettings.Global.getString(mResolver, "i"));
        // screen_off_timeout is rounded down to an allowed step
        AppSettings.System.putInt(mResolver, "screen_off_timeout", 45000);
        assertEquals(30000, AppSettings.System.getInt(mResolver, "screen_off_timeout", 0));
    }

    /** The first start copies Android's settings in, less empty values and device identifiers. */
    @Test
    public void firstStartImportsAndroidSettings() {
        // Because the stub answers every table alike, the same value lands in both system and
        // global.
        assertEquals("100", get("system", "screen_brightness"));
        assertEquals("100", get("global", "screen_brightness"));
        assertNull(get("secure", "android_id"));
        assertNull(get("system", "empty"));
    }

    @Test
    public void bootCompletedEmptiesNonpersistOnly() {
        put("nonpersist", "a", "1");
        put("nonpersist", "b", "2");
        put("system", "a", "1");
        // The receiver is called directly with a boot intent; no broadcast is sent.
        new BootCompleteReceiver().onReceive(mApp, new Intent(Intent.ACTION_BOOT_COMPLETED));
        try (Cursor c = mResolver.query(AppSettings.Nonpersist.CONTENT_URI, null, null, null, null)) {
            // Every nonpersist row is gone, while the same key in system keeps its value.
            assertEquals(0, c.getCount());
        }
        assertEquals("1", get("system", "a"));
    }

    @Test
    public void writeFromUnlistedCallerIsRefused() {
        shadowOf(mProvider).setCallingPackage("com.example.other");
        // com.example.other's signature is not on the provider's list, so the write throws.
        assertThrows(SecurityException.class, () -> put("global", "a", "1"));
        // Reads are still answered for this caller and show that the refused write stored nothing.
        assertNull(get("global", "a"));
    }
}
