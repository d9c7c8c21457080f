package com.oplus.appplatform.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.Bundle;

import com.oplus.appplatform.providers.settings.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until App is in the build
public class AppSettingsProviderTest {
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
        sign("android", "0102");
        sign(mApp.getPackageName(), "0102");
        sign("com.example.other", "0304");
        mProvider = mResolver.acquireContentProviderClient(AppSettings.AUTHORITY).getLocalContentProvider();
        shadowOf(mProvider).setCallingPackage(mApp.getPackageName());
    }

    private void sign(String packageName, String signature) {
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
        mResolver.call(AppSettings.System.CONTENT_URI, "PUT_" + table, name, args);
    }

    /** AppSettings keeps its first provider client for the process: only this test uses it. */
    @Test
    public void appSettingsPutAndGetEachTable() throws Exception {
        AppSettings.System.putInt(mResolver, "s", 7);
        AppSettings.Secure.putString(mResolver, "k", "secure");
        AppSettings.Global.putString(mResolver, "k", "global");
        AppSettings.Nonpersist.putString(mResolver, "k", "nonpersist");
        assertEquals(7, AppSettings.System.getInt(mResolver, "s"));
        assertEquals("secure", AppSettings.Secure.getString(mResolver, "k"));
        assertEquals("global", AppSettings.Global.getString(mResolver, "k"));
        assertEquals("nonpersist", AppSettings.Nonpersist.getString(mResolver, "k"));
        assertNull(AppSettings.System.getString(mResolver, "k"));
        // screen_off_timeout is rounded down to an allowed step
        AppSettings.System.putInt(mResolver, "screen_off_timeout", 45000);
        assertEquals(30000, AppSettings.System.getInt(mResolver, "screen_off_timeout", 0));
    }

    @Test
    public void bootCompletedEmptiesNonpersistOnly() {
        put("nonpersist", "a", "1");
        put("nonpersist", "b", "2");
        put("system", "a", "1");
        new BootCompleteReceiver().onReceive(mApp, new Intent(Intent.ACTION_BOOT_COMPLETED));
        try (Cursor c = mResolver.query(AppSettings.Nonpersist.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        try (Cursor c = mResolver.query(AppSettings.System.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void writeFromUnlistedCallerIsRefused() {
        shadowOf(mProvider).setCallingPackage("com.example.other");
        assertThrows(SecurityException.class, () -> put("global", "a", "1"));
        Bundle value = mResolver.call(AppSettings.Global.CONTENT_URI, "GET_global", "a", null);
        assertNull(value.getString(AppSettings.VALUE));
    }
}
