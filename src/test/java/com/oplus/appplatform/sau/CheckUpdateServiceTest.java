/*
 * Robolectric tests drive CheckUpdateService through a check against a release published on
 * UpdateServer, with an UpdateService answering the SAU bind intent through SauUpdateAgent.
 * startCheckWithSau builds the agent with its looper paused, makes the bind resolve, and starts
 * the service as check 1. After that, idle moves work forward step by step: first the main looper,
 * then the agent's looper, then the main looper again. Each test then reads a dialog, the download
 * state, the binding, a killed process or a rescheduled start. reset clears the static state that
 * the tests share, so each test starts fresh.
 */
package com.oplus.appplatform.sau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.sau.AppEnterListener;
import com.oplus.appplatform.App;
import com.oplus.appplatform.EponaProcess;
import com.oplus.app.OplusAppEnterInfo;
import com.oplus.app.OplusAppSwitchManager;
import com.oplus.sau.UpdateServer;
import com.oplus.sau.UpdateService;
import com.oplus.sauaar.aidl.AppUpdateInfo;
import com.oplus.sauaar.client.SauUpdateAgent;
import constants.SauConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The running check service, held as Android holds a started service (its agent is weakly reached). */
    private ServiceController<CheckUpdateService> service;

    @After
    public void reset() {
        // allowedTargets is static, so a target added by one test would still be allowed in the
        // next.
        AppEnterListener.allowedTargets.clear();
        // Without this, the release published here would still be offered to a later test, and the
        // no-new-version test would then see a dialog.
        UpdateServer.withdraw(app.getPackageName());
        // This is a static call, so whatever it resets outlives the service instance and has to be
        // cleared between tests.
        CheckUpdateService.resetCheckFlag();
        // The null check covers tests that never install an agent.
        if (SauUpdateAgent.instance != null) {
            // Quitting the agent's looper ends its thread, so no handler thread from this test is
            // left running.
            SauUpdateAgent.instance.handler.getLooper().quit();
            SauUpdateAgent.instance = null;
        }
    }

    /** AppStartTest: an allowed app's first start from the launcher starts the check. */
    @Test
    public void noOtherAppStartStartsTheCheck() throws Exception {
        // This local App hides the application field, and the started-service check below reads
        // from it.
        App app = EponaProcess.start();
        // Moves the main clock ten seconds ahead so that delayed work posted at start runs before
        // the app starts are sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppEnterListener.allowedTargets.add("com.example.app");
        // Each row holds the launching package, the target and the first-start flag, and each
        // differs from an allowed launcher start in one way. The first targets an app not in the
        // list, the second is not a first start, and the last two come from packages that only
        // share a prefix or suffix with "x.launcher".
        String[][] starts = {{"x.launcher", "com.example.other", "true"}, {"x.launcher", "com.example.app", "false"},
            {"x.launcher.other", "com.example.app", "true"}, {"x.mylauncher", "com.example.app", "true"}};
        for (String[] start : starts) {
            OplusAppEnterInfo info = new OplusAppEnterInfo();
            info.launchedFromPackage = start[0];
            info.targetName = start[1];
            info.firstStart = Boolean.parseBoolean(start[2]);
            OplusAppSwitchManager.getInstance().appEnter(info);
        }
        // None of the four starts may start a service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void newVersionFromSauOffersDownloadAndDownloadsIt() throws Exception {
        // The 3000 zero bytes give the release a known size: 3000 / 1024 ≈ 2.93, which the
        // expected message shows as 2.9KB.
        File apk = File.createTempFile("update", ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[3000]);
        }
        // Version code one above the installed one makes the release new, and false marks it as
        // not forced.
        UpdateServer.publish(app.getPackageName(), new UpdateServer.Release(
                installedVersion() + 1, "New App Platform", "Fixes", false, apk));
        startCheckWithSau();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2038, dialog.getWindow().getAttributes().type);
        assertTrue(shadowOf(dialog).isCancelable());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message is passed as the failure text, so a mismatch shows what was actually
        // displayed.
        assertTrue(message, message.startsWith("Fixes\nSize: 2.9KB"));

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click posts the download to the agent's thread, and idle runs it there.
        idle();
        // The download state is read from the agent's updateInfos, which is keyed by package name.
        assertTrue(((AppUpdateInfo) SauUpdateAgent.instance.updateInfos.get(app.getPackageName())).isDownloaded());

        // the next check finds the download and offers to install it
        service = Robolectric.buildService(CheckUpdateService.class).create().startCommand(0, 2);
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The install prompt must be a new dialog, not the first one still showing.
        assertTrue(prompt != dialog && prompt.isShowing());
        assertTrue(shadowOf(prompt).isCancelable());
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // the SAU app commits the install session and, done with us, asks us to unbind
        idle();
        assertFalse(SauUpdateAgent.instance.isBound());
    }

    /** A forced update's prompt (on the second check) cannot be dismissed, and its exit button ends the app. */
    @Test
    public void forcedUpdateCannotBeDismissedAndItsExitEndsTheApp() throws Exception {
        // True marks the release as forced, and its file is left empty because this test checks no
        // size.
        UpdateServer.publish(app.getPackageName(), new UpdateServer.Release(
                installedVersion() + 1, "New App Platform", "Fixes", true, File.createTempFile("update", ".apk")));
        startCheckWithSau();
        service = Robolectric.buildService(CheckUpdateService.class).create().startCommand(0, 2);
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void noNewVersionRechecksInTenMinutes() throws Exception {
        // reset withdrew any release, so the check finds no new version and shows no dialog.
        startCheckWithSau();
        assertNull(ShadowDialog.getLatestDialog());
        // Clearing first means only a start made by the recheck can be found below.
        shadowOf(app).clearStartedServices();
        // Ten minutes of main-looper time fires the delayed restart of the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(CheckUpdateService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private long installedVersion() throws Exception {
        // Releases are published at this version code plus one.
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
    }

    /** Installs the SAU app's stand-in, reachable by its bind intent, then starts the service. */
    private void startCheckWithSau() {
        // the agent's thread runs only when the test idles it
        SauUpdateAgent.instance = new SauUpdateAgent(app);
        // Work posted to the agent's thread waits here until idle runs it.
        shadowOf(SauUpdateAgent.instance.handler.getLooper()).pause();
        // Registers a package under the SAU name with the shadow package manager, so it shows as
        // installed.
        PackageInfo sau = new PackageInfo();
        sau.packageName = "com.oplus.sau";
        shadowOf(app.getPackageManager()).installPackage(sau);
        // Binding the BIND_ACTION intent aimed at that package returns the binder of an
        // UpdateService created here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(SauConstants.BIND_ACTION).setPackage("com.oplus.sau"),
                new ComponentName("com.oplus.sau", UpdateService.class.getName()),
                Robolectric.buildService(UpdateService.class).create().get().onBind(null));
        // onServiceConnected runs inside bindService, so the connection is in place before the
        // first idle.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        // Start id 1 is the first check.
        service = Robolectric.buildService(CheckUpdateService.class).create().startCommand(0, 1);
        idle();
    }

    /** Main thread (clicks, broadcasts), then the agent's thread, then the main thread (dialogs). */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(SauUpdateAgent.instance.handler.getLooper()).idle();
        // Any work that the agent's thread posts back to itself during this pass needs another
        // idle call.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
