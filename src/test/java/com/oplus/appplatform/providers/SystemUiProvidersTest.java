/*
 * Calls the power, UI mode, status bar, rotation, context and clipboard providers through Epona
 * and reads the effect back from Robolectric's shadows. Each call is checked by the state it
 * leaves: a reboot reason, the night mode, disable flags, the rotation lock or the next started
 * activity. The clipboard test registers the same package twice. It checks that only the second
 * registration keeps receiving changes.
 */
package com.oplus.appplatform.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.StatusBarManager;
import android.app.UiModeManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.PowerManager;
import android.os.UserHandle;
import android.provider.Settings;

import com.oplus.epona.Call;
import com.oplus.epona.Request;
import com.oplus.epona.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowStatusBarManager;

import java.util.concurrent.LinkedBlockingQueue;

/** Power, UI mode, status bar, rotation, context and clipboard providers act on the services' state. */
@RunWith(RobolectricTestRunner.class)
public class SystemUiProvidersTest extends EponaCallTest {
    private static final String CLIPBOARD = "android.content.ClipboardManager";

    @Test
    public void powerUiModeAndStatusBar() {
        call("android.os.PowerManager", "reboot", "reason", "recovery");
        assertEquals("recovery", shadowOf(app.getSystemService(PowerManager.class)).getRebootReasons().get(0));
        call("android.app.UiModeManager", "setNightMode", "mode", UiModeManager.MODE_NIGHT_YES);
        assertEquals(UiModeManager.MODE_NIGHT_YES, app.getSystemService(UiModeManager.class).getNightMode());
        call("com.android.server.statusbar.StatusBarManagerService", "disable", "what", StatusBarManager.DISABLE_EXPAND);
        // StatusBarManager's shadow is taken with Shadow.extract rather than shadowOf.
        assertEquals(StatusBarManager.DISABLE_EXPAND,
                ((ShadowStatusBarManager) Shadow.extract(app.getSystemService(StatusBarManager.class))).getDisableFlags());
    }

    @Test
    public void rotationLockAndStartActivity() {
        // RotationPolicy reads the current user's setting
        Settings.System.putIntForUser(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0, UserHandle.USER_CURRENT);
        // The lock state comes back under the key "success": setting 0 reads as locked, and 1 as
        // unlocked.
        assertTrue(call("com.android.internal.view.RotationPolicy", "isRotationLocked").getBundle().getBoolean("success"));
        Settings.System.putIntForUser(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1, UserHandle.USER_CURRENT);
        assertFalse(call("com.android.internal.view.RotationPolicy", "isRotationLocked").getBundle().getBoolean("success"));

        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity.
        Intent intent = new Intent("com.example.SHOW").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        call("android.content.Context", "startActivity", "intent", intent);
        assertEquals("com.example.SHOW", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aSecondClipboardListenerOfAPackageReplacesTheFirst() throws Exception {
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // Each run sets a new plain-text primary clip, which is the change a listener hears.
        Runnable change = () -> clipboard.setPrimaryClip(ClipData.newPlainText("l", "x"));
        LinkedBlockingQueue<Response> first = new LinkedBlockingQueue<>();
        new Call(new Request(CLIPBOARD, "addPrimaryClipChangedListener", args("packagename", "caller")))
                .asyncExecute(first::add);
        assertNotNull(await(first, change));
        // The second registration for package "caller" must also hear a change.
        assertNotNull(callBack(change, CLIPBOARD, "addPrimaryClipChangedListener", "packagename", "caller"));
        // After the first queue is cleared, a further change must leave it empty, showing that the
        // first listener was replaced.
        first.clear();
        change.run();
        assertTrue(first.isEmpty());
    }
}
