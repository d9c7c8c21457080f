/*
 * Calls the telephony, subscription and telecom providers through Epona against Robolectric's
 * shadow services. Identifiers are set on the shadow and read back, user data is enabled, a
 * subscription list is returned and an outgoing call is placed.
 */
package com.oplus.appplatform.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.List;

/** Telephony, subscription and telecom providers answer from and act on the services' state. */
@RunWith(RobolectricTestRunner.class)
public class TelephonyProvidersTest extends EponaCallTest {
    private static final String TELEPHONY = "android.telephony.TelephonyManager";

    @Test
    public void telephonyStateSubscriptionsAndOutgoingCall() {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSubscriberId("460001234");
        shadowOf(telephony).setMeid(1, "A1000");
        assertEquals("460001234", call(TELEPHONY, "getSubscriberId").getBundle().getString("result"));
        // The MEID was set for slot 1, so slotIndex 1 must return it.
        assertEquals("A1000", call(TELEPHONY, "getMeidForSlot", "slotIndex", 1).getBundle().getString("result"));
        // The flag set by the provider is read back from the TelephonyManager shadow.
        call(TELEPHONY, "setUserDataEnabled", "enable", true);
        assertTrue(telephony.isDataEnabled());

        shadowOf(app.getSystemService(SubscriptionManager.class)).setAvailableSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(7).buildSubscriptionInfo());
        // The result is read as a plain list whose first entry must be the subscription with id 7.
        List<?> infos = (List<?>) call("android.telephony.SubscriptionManager", "getAvailableSubscriptionInfoList")
                .getBundle().get("result");
        assertEquals(7, ((SubscriptionInfo) infos.get(0)).getSubscriptionId());

        Uri number = Uri.parse("tel:10086");
        // The intent carries ACTION_CALL and the tel: uri; the shadow telecom manager must then
        // hold exactly one outgoing call with that address.
        assertTrue(call("android.telecom.TelecomManager", "addNewOutgoingCall",
                "intent", new Intent(Intent.ACTION_CALL, number)).isSuccessful());
        assertEquals(number, shadowOf(app.getSystemService(TelecomManager.class)).getOnlyOutgoingCall().address);
    }
}
