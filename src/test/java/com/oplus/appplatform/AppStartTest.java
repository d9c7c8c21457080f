/*
 * Checks how App starts in each process under Robolectric. In the main process, which Robolectric
 * boots itself, App stays out of AppContextHolder and registers no screen-off receiver.
 * EponaProcess.start relaunches App in the master provider's process. There it must register with
 * the holder and Epona, install CrashHandler, add the cryptoeng provider, chain three interceptors
 * and listen for screen off. After the startup delay it must also answer a first launcher start of
 * an allowed app by starting CheckUpdateService.
 */
package com.oplus.appplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.sau.AppEnterListener;

import com.oplus.app.OplusAppEnterInfo;
import com.oplus.app.OplusAppSwitchManager;
import com.oplus.appplatform.sau.CheckUpdateService;
import com.oplus.epona.EponaCore;
import com.oplus.epona.interceptor.CacheInterceptor;
import com.oplus.epona.interceptor.IPCInterceptor;
import com.oplus.epona.interceptor.StatsInterceptor;

import core.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void mainProcessSetsUpNoEpona() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotSame(app, AppContextHolder.getInstance().application);
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
    }

    @Test
    public void eponaProcessSetsUpEponaAndArmsTheUpdateCheck() throws Exception {
        App app = EponaProcess.start();
        assertSame(app, AppContextHolder.getInstance().application);
        assertSame(app, EponaCore.getContext());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertTrue(EponaCore.getInstance().providerRepo.providerMap.containsKey("com.oplus.appplatform.CryptoengProvider"));
        List<Class<?>> order = new ArrayList<>();
        for (Object interceptor : EponaCore.getInstance().interceptors) {
            order.add(interceptor.getClass());
        }
        // The interceptor classes must appear in exactly this order; a reordered or extra
        // interceptor fails the test.
        assertEquals(Arrays.asList(IPCInterceptor.class, StatsInterceptor.class, CacheInterceptor.class), order);
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));

        // 10 s after start the listener hears app starts: an allowed app opened from the launcher
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The target is put on the listener's allowed list before the event is sent.
        AppEnterListener.allowedTargets.add("com.example.target");
        OplusAppEnterInfo info = new OplusAppEnterInfo();
        info.launchedFromPackage = "com.android.launcher";
        info.targetName = "com.example.target";
        info.firstStart = true;
        OplusAppSwitchManager.getInstance().appEnter(info);
        // If nothing was started, getNextStartedService returns null and this line fails with a
        // NullPointerException.
        assertEquals(CheckUpdateService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
