/*
 * Calls the package manager and device policy providers through Epona against Robolectric's shadow
 * services. A package is installed and disabled, then read back through getPackageInfo and
 * getApplicationEnabledSetting. It is then deleted through a callback action and looked up again
 * under a missing name. A device admin is set active and then removed through the provider.
 */
package com.oplus.appplatform.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.oplus.epona.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Package manager and device policy providers answer from and act on the services' state. */
@RunWith(RobolectricTestRunner.class)
public class PackageProvidersTest extends EponaCallTest {
    private static final String PM = "android.content.pm.PackageManager";
    private static final String NOTES = "com.example.notes";

    @Test
    public void packageInfoEnabledStateAndDelete() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = NOTES;
        PackageManager pm = app.getPackageManager();
        shadowOf(pm).installPackage(info);
        pm.setApplicationEnabledSetting(NOTES, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        assertEquals(NOTES, ((PackageInfo) call(PM, "getPackageInfo", "packageName", NOTES)
                .getBundle().getParcelable("result")).packageName);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                call(PM, "getApplicationEnabledSetting", "packageName", NOTES).getBundle().getInt("result"));

        // The uninstall answer comes only once the shadow runs its pending uninstall callbacks, so
        // that is the trigger repeated while waiting.
        Response deleted = callBack(shadowOf(pm)::doPendingUninstallCallbacks, PM, "deletePackage", "packageName", NOTES);
        assertEquals(NOTES, deleted.getBundle().getString("packageName"));
        assertEquals(PackageManager.DELETE_SUCCEEDED, deleted.getBundle().getInt("returnCode"));

        try {
            // checkThrowable must rethrow the provider's NameNotFoundException; reaching the next
            // line means the response carried none.
            call(PM, "getPackageInfo", "packageName", "com.example.none").checkThrowable(PackageManager.NameNotFoundException.class);
            throw new AssertionError("no NameNotFoundException");
        } catch (PackageManager.NameNotFoundException expected) {
            // the caller gets the provider's exception back
        }
    }

    @Test
    public void removeActiveAdmin() {
        ComponentName admin = new ComponentName(NOTES, NOTES + ".Admin");
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        shadowOf(dpm).setActiveAdmin(admin);
        call("android.app.admin.DevicePolicyManager", "removeActiveAdmin", "component", admin);
        // The shadow may report no admins as null or as an empty list, so both pass.
        assertTrue(dpm.getActiveAdmins() == null || dpm.getActiveAdmins().isEmpty());
    }
}
