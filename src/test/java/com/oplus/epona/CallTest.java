/*
 * Exercises Epona's call routing: through helpers inherited from EponaCallTest (app, args, call
 * and callBack), each test names a component and an action and checks the Response that comes
 * back. Calls are made in-process, through the master provider's binder as another process would,
 * and directly through Call to check per-caller counting. A Response holds the action's output in
 * its bundle, or reports failure and carries any exception the action threw.
 */
package com.oplus.epona;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.oplus.epona.ipc.local.MasterBinderKey;

import com.oplus.appplatform.providers.EponaCallTest;
import com.oplus.epona.ipc.local.RemoteTransfer;
import com.oplus.statistics.StatisticsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CallTest extends EponaCallTest {
    private static Bundle uidArgs() {
        // userId 10 and appId 10001 give the uid checked below: 10 × 100000 + 10001 = 1010001,
        // Android's per-user uid range.
        return args("userId", 10, "appId", 10001);
    }

    @Test
    public void staticProviderReturnsTheClipboardText() {
        // The provider returns the clip's text as UTF-8 bytes under clipData.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("l", "hello"));
        Response response = call("android.content.ClipboardManager", "getPrimaryClip");
        assertTrue(response.isSuccessful());
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), response.getBundle().getByteArray("clipData"));
    }

    @Test
    public void callbackActionAnswersEachChange() throws Exception {
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // the listener is added on Epona's executor: change the clip until it answers
        Response response = callBack(() -> clipboard.setPrimaryClip(ClipData.newPlainText("l", "x")),
                "android.content.ClipboardManager", "addPrimaryClipChangedListener", "packagename", "caller");
        // The response's action names the callback that fired.
        assertEquals("onSuccess", response.getBundle().getString("action"));
    }

    @Test
    public void failuresComeBackAsErrorResponses() {
        // An unknown component and an unknown action both come back as unsuccessful responses, not
        // exceptions.
        assertFalse(call("no.such.Component", "x").isSuccessful());
        assertFalse(call("android.content.ClipboardManager", "noSuchAction").isSuccessful());
        // named in the table, but the class is not in the app
        assertFalse(call("android.app.AppOpsManager", "setMode").isSuccessful());
        // the action throws: its exception comes back to the caller
        Response thrown = call("android.content.Context", "startActivityAsUser");
        // checkThrowable rethrows the carried exception when it is of the given type.
        assertThrows(NullPointerException.class, () -> thrown.checkThrowable(NullPointerException.class));
    }

    @Test
    public void anotherProcessCallsThroughTheMasterBinder() throws Exception {
        // The process name is set to the package name before the master provider is asked for its
        // binder.
        ShadowApplication.setProcessName(app.getPackageName());
        Bundle answer = app.getContentResolver().call(
                Uri.parse("content://com.oplus.appplatform.master.provider"), "sendBinder", null, null);
        // The binder is stored in the reply under MasterBinderKey.get().
        IBinder binder = answer.getBinder(MasterBinderKey.get());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token goes first, then the request; the reply holds the exception status
        // followed by the response.
        data.writeInterfaceToken(RemoteTransfer.DESCRIPTOR);
        // a package-private provider class, reached only through Epona's table
        new Request("android.os.UserHandle", "getUid", uidArgs()).writeToParcel(data, 0);
        binder.transact(RemoteTransfer.TRANSACTION_CALL, data, reply, 0);
        reply.readException();
        // The uid worked out from uidArgs comes back in the response bundle.
        assertEquals(1010001, Response.CREATOR.createFromParcel(reply).getBundle().getInt("uid"));

        // an async call answers through the caller's ITransferCallback
        LinkedBlockingQueue<Response> received = new LinkedBlockingQueue<>();
        data = Parcel.obtain();
        data.writeInterfaceToken(RemoteTransfer.DESCRIPTOR);
        new Request("android.os.UserHandle", "getAppId", uidArgs()).writeToParcel(data, 0);
        // For the async transaction the callback binder follows the request in the parcel.
        data.writeStrongBinder(new ITransferCallback.Stub() {
            @Override
            public void onResponse(Response response) {
                received.add(response);
            }
        });
        // One-way with no reply parcel: the answer arrives only on the callback, and a poll that
        // times out after five seconds returns null and fails the test.
        binder.transact(RemoteTransfer.TRANSACTION_ASYNC_CALL, data, null, IBinder.FLAG_ONEWAY);
        assertTrue(received.poll(5, TimeUnit.SECONDS).isSuccessful());
    }

    @Test
    public void callsAreCountedAndACallerOverTheLimitIsLoggedAsChatty() throws Exception {
        ShadowLog.clear();
        Request request = new Request("android.os.UserHandle", "getUid", uidArgs());
        request.setCallerPackageName("com.example.chatty");
        // 121 calls, all from one caller package.
        for (int i = 0; i < 121; i++) {
            assertTrue(new Call(request).execute().isSuccessful());
        }
        // Exactly one log line from StatsInterceptor across the 121 calls, and it names request
        // 121.
        assertEquals(1, ShadowLog.getLogsForTag("StatsInterceptor").size());
        assertTrue(ShadowLog.getLogsForTag("StatsInterceptor").get(0).msg.contains("com.example.chatty request 121"));
        // the first 100 are counted into one row of the statistics provider
        StatisticsProvider statistics = (StatisticsProvider) app.getContentResolver()
                .acquireContentProviderClient("com.oplus.statistics.provider").getLocalContentProvider();
        // The statistics row is written asynchronously; this waits up to 50 × 100 ms for it.
        for (int i = 0; i < 50 && statistics.trackEvents.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals("com.example.chatty", statistics.trackEvents.get(0).getAsString("source"));
        // The first row carries the caller as source and a count of 100.
        assertEquals(100L, (long) statistics.trackEvents.get(0).getAsLong("count"));
    }
}
