package com.oplus.appplatform.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.Settings;

import com.oplus.epona.Call;
import com.oplus.epona.EponaCore;
import com.oplus.epona.Request;
import com.oplus.epona.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until App is in the build
public class SystemSettingsTest {
    private ContentResolver mResolver;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        mResolver = app.getContentResolver();
        EponaCore.instance = null;
        EponaCore.initialized.set(false);
        EponaCore.init(app);
    }

    private static Response call(String action, String key, Bundle bundle) {
        bundle.putString("SETTINGS_KEY", key);
        return new Call(new Request("Settings.System", action, bundle)).execute();
    }

    @Test
    public void answersItsAllowedKeysAndRefusesTheRest() throws Exception {
        Bundle put = new Bundle();
        put.putFloat("SETTINGS_VALUE", 0.5f);
        assertTrue(call("putFloat", "screen_auto_brightness_adj", put).getBundle().getBoolean("result"));
        assertEquals(0.5f, Settings.System.getFloat(mResolver, "screen_auto_brightness_adj"), 0f);
        assertFalse(call("putFloat", "screen_brightness", put).isSuccessful());
        assertEquals(-1f, Settings.System.getFloat(mResolver, "screen_brightness", -1f), 0f);

        Settings.System.putInt(mResolver, "PASSWORD_LENGTH", 6);
        Settings.System.putInt(mResolver, "screen_off_timeout", 6);
        Bundle get = new Bundle();
        get.putInt("def", 0);
        get.putInt("userHandle", 0);
        assertEquals(6, call("getIntForUser", "PASSWORD_LENGTH", get).getBundle().getInt("result"));
        assertFalse(call("getIntForUser", "screen_off_timeout", get).isSuccessful());
    }
}
