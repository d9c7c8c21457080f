package com.oplus.epona;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        EponaCore.instance = null;
        EponaCore.initialized.set(false);
        EponaCore.init(context);
    }

    private static Response call(String component, String action, Bundle bundle) {
        return new Call(new Request(component, action, bundle)).execute();
    }

    @Test
    public void staticProviderReturnsTheClipboardText() {
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("l", "hello"));
        Response response = call("android.content.ClipboardManager", "getPrimaryClip", null);
        assertTrue(response.isSuccessful());
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), response.getBundle().getByteArray("clipData"));
    }

    @Test
    public void callbackActionAnswersEachChange() throws Exception {
        LinkedBlockingQueue<Response> received = new LinkedBlockingQueue<>();
        Bundle args = new Bundle();
        args.putString("packagename", "caller");
        new Call(new Request("android.content.ClipboardManager", "addPrimaryClipChangedListener", args))
                .asyncExecute(received::add);
        Response response = null;
        // the listener is added on Epona's executor: change the clip until it answers
        for (int i = 0; i < 50 && response == null; i++) {
            context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("l", "x"));
            response = received.poll(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("onSuccess", response.getBundle().getString("action"));
    }

    @Test
    public void failuresComeBackAsErrorResponses() {
        assertFalse(call("no.such.Component", "x", null).isSuccessful());
        assertFalse(call("android.content.ClipboardManager", "noSuchAction", null).isSuccessful());
        // named in the table, but the class is not in the app
        Response missing = call("android.app.AppOpsManager", "setMode", null);
        assertFalse(missing.isSuccessful());
        // the action throws: its exception comes back to the caller
        Response thrown = call("android.content.Context", "startActivityAsUser", null);
        assertThrows(NullPointerException.class, () -> thrown.checkThrowable(NullPointerException.class));
    }
}
