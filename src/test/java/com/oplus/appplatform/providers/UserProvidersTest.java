/*
 * Calls the user handle, user manager and system health providers through Epona and checks their
 * answers against known values and Robolectric's shadow state.
 */
package com.oplus.appplatform.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.UserInfo;
import android.os.UserManager;
import android.os.Parcel;
import android.os.health.HealthStats;
import android.os.health.HealthStatsWriter;
import android.os.health.SystemHealthManager;
import android.os.health.UidHealthStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** User, user handle and system health providers answer from the services' state. */
@RunWith(RobolectricTestRunner.class)
public class UserProvidersTest extends EponaCallTest {
    private static final String USERS = "android.os.UserManager";

    @Test
    public void usersUidsAndHealthStats() {
        // Android places users 100000 uids apart, so user 10 with app id 10050 gives 10 * 100000 +
        // 10050 = 1010050.
        assertEquals(1010050, call("android.os.UserHandle", "getUid", "userId", 10, "appId", 10050).getBundle().getInt("uid"));
        // The reverse: 1010050 % 100000 = 10050.
        assertEquals(10050, call("android.os.UserHandle", "getAppId", "uid", 1010050).getBundle().getInt("appId"));

        shadowOf(app.getSystemService(UserManager.class)).addUser(10, "guest", UserInfo.FLAG_GUEST);
        assertEquals("guest", ((UserInfo) call(USERS, "getUserInfo", "userId", 10).getBundle().getParcelable("result")).name);
        assertTrue(call(USERS, "removeUser", "userId", 10).getBundle().getBoolean("result"));
        // Once removed, user 10 has no info, so the result is null.
        assertNull(call(USERS, "getUserInfo", "userId", 10).getBundle().getParcelable("result"));

        HealthStatsWriter writer = new HealthStatsWriter(UidHealthStats.CONSTANTS);
        writer.addTimer(UidHealthStats.TIMER_WIFI_SCAN, 4, 100);
        Parcel parcel = Parcel.obtain();
        writer.flattenToParcel(parcel);
        // The parcel is rewound so that HealthStats reads it from the start.
        parcel.setDataPosition(0);
        shadowOf(app.getSystemService(SystemHealthManager.class)).addHealthStatsForUid(10050, new HealthStats(parcel));
        // The timer was added with count 4 and time 100; the provider must return the count.
        assertEquals(4, call("android.os.health.SystemHealthManager", "getTimerCountFormTakeUidSnapshot",
                "uid", 10050, "key", UidHealthStats.TIMER_WIFI_SCAN).getBundle().getInt("result"));
    }
}
