/*
 * Base for provider tests that go through Epona's request path. Before each test it relaunches App
 * in the Epona process. call sends a Request synchronously, and callBack sends it asynchronously
 * and waits for the first answer. args packs alternating keys and values into the Bundle that the
 * request carries.
 */
package com.oplus.appplatform.providers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.oplus.appplatform.EponaProcess;
import com.oplus.epona.Call;
import com.oplus.epona.Request;
import com.oplus.epona.Response;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Starts the Epona process and calls the providers through Epona's call path, as another app does. */
public abstract class EponaCallTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startEpona() throws Exception {
        EponaProcess.start();
    }

    protected static Response call(String component, String action, Object... keysAndValues) {
        return new Call(new Request(component, action, args(keysAndValues))).execute();
    }

    /** Runs a callback action; runs trigger until the first answer arrives, and returns it (null: none). */
    protected static Response callBack(Runnable trigger, String component, String action, Object... keysAndValues)
            throws InterruptedException {
        LinkedBlockingQueue<Response> received = new LinkedBlockingQueue<>();
        new Call(new Request(component, action, args(keysAndValues))).asyncExecute(received::add);
        return await(received, trigger);
    }

    protected static Response await(BlockingQueue<Response> received, Runnable trigger) throws InterruptedException {
        Response response = null;
        // At most 50 rounds of trigger, main-looper idle and a 100 ms poll, so a missing answer
        // gives up after about five seconds plus the time that trigger and idle take.
        for (int i = 0; i < 50 && response == null; i++) {
            trigger.run();
            shadowOf(Looper.getMainLooper()).idle();
            response = received.poll(100, TimeUnit.MILLISECONDS);
        }
        return response;
    }

    protected static Bundle args(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        // Needs pairs: an odd count throws ArrayIndexOutOfBoundsException, and a key that is not a
        // String throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putObject((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
