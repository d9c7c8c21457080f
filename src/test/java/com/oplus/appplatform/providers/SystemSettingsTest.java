/*
 * Checks that the Settings.System provider reached through Epona acts only on the keys it allows,
 * for writes and for reads.
 */
package com.oplus.appplatform.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingsTest extends EponaCallTest {
    private static final String SETTINGS = "Settings.System";

    @Test
    public void answersItsAllowedKeysAndRefusesTheRest() throws Exception {
        ContentResolver resolver = app.getContentResolver();
        assertTrue(call(SETTINGS, "putFloat", "SETTINGS_KEY", "screen_auto_brightness_adj", "SETTINGS_VALUE", 0.5f)
                .getBundle().getBoolean("result"));
        assertEquals(0.5f, Settings.System.getFloat(resolver, "screen_auto_brightness_adj"), 0f);
        // screen_brightness is refused: the call fails and the setting keeps no value, so the
        // default -1 comes back.
        assertFalse(call(SETTINGS, "putFloat", "SETTINGS_KEY", "screen_brightness", "SETTINGS_VALUE", 0.5f)
                .isSuccessful());
        assertEquals(-1f, Settings.System.getFloat(resolver, "screen_brightness", -1f), 0f);

        Settings.System.putInt(resolver, "PASSWORD_LENGTH", 6);
        // Both keys are written straight to Settings, so only the provider's key check can make
        // the second read fail.
        Settings.System.putInt(resolver, "screen_off_timeout", 6);
        // The arguments carry the key, a default of 0 and user 0.
        assertEquals(6, call(SETTINGS, "getIntForUser", "SETTINGS_KEY", "PASSWORD_LENGTH", "def", 0, "userHandle", 0)
                .getBundle().getInt("result"));
        assertFalse(call(SETTINGS, "getIntForUser", "SETTINGS_KEY", "screen_off_timeout", "def", 0, "userHandle", 0)
                .isSuccessful());
    }
}
