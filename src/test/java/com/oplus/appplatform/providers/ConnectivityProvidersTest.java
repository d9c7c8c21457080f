/*
 * Calls the connectivity and wifi providers through Epona and checks the effect on Android's
 * state. Airplane mode is checked in Settings.Global, the hotspot configuration is read back, and
 * a connect answers through its callback.
 */
package com.oplus.appplatform.providers;

import static org.junit.Assert.assertEquals;

import android.net.wifi.WifiConfiguration;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Connectivity and wifi providers act on the services' state. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityProvidersTest extends EponaCallTest {
    private static final String WIFI = "android.net.wifi.WifiManager";

    @Test
    public void airplaneMode() {
        call("android.net.ConnectivityManager", "setAirplaneMode", "enable", true);
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0));
    }

    @Test
    public void wifiApConfigurationAndConnect() throws Exception {
        WifiConfiguration config = new WifiConfiguration();
        // The SSID keeps its quotes, as WifiConfiguration holds quoted names.
        config.SSID = "\"hotspot\"";
        call(WIFI, "setWifiApConfiguration", "WifiConfiguration", config);
        assertEquals(config.SSID, ((WifiConfiguration) call(WIFI, "getWifiApConfiguration").getBundle()
                .getParcelable("result")).SSID);
        // The empty trigger only waits; the answer's bundle names the callback that fired.
        assertEquals("onSuccess", callBack(() -> { }, WIFI, "connect", "WifiConfiguration", config).getBundle().getString("action"));
    }
}
