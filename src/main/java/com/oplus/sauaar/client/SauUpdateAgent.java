/*
 * All work goes through one Handler on a private HandlerThread. Requests, connection events and
 * binder callbacks become messages or posted runnables, so binding, pending and the replay of
 * queued requests are only touched on that thread. A request that finds no service is copied into
 * pending and triggers bind(). MSG_CONNECTED replays the queue. A bind timeout, a refused
 * bindService or MSG_UNBIND end it through unbind(), which fails the queued checks. Service
 * answers come back through callback, update updateInfos and reach the observer.
 */
package com.oplus.sauaar.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.oplus.sauaar.aidl.AppUpdateInfo;
import com.oplus.sauaar.aidl.ISauUpdateCallback;
import com.oplus.sauaar.aidl.ISauUpdateService;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import constants.SauConstants;
import observer.UpdateObserver;

/**
 * The one client of the SAU app's update service in this process. Requests arrive as messages on
 * its own thread (2001 check, 2002 download, 2005 install, 1002 unbind, obj = package); while the
 * service is not bound they wait, and binding starts. Results are kept in updateInfos and passed
 * to the observer.
 */
public final class SauUpdateAgent {
    private static final String TAG = "SauUpdateAgent";
    static final int MSG_CONNECTED = 1001;
    static final int MSG_UNBIND = 1002;
    static final int MSG_BIND_FAILED = 1003;
    static final int MSG_CHECK = 2001;
    static final int MSG_DOWNLOAD = 2002;
    static final int MSG_INSTALL = 2005;
    /** Results of a check that did not reach the service. */
    public static final int RESULT_NO_SERVICE = -1;
    /**
     * In milliseconds: a bind that has not connected within 10 s counts as failed.
     */
    private static final long BIND_TIMEOUT = 10000;

    public static volatile SauUpdateAgent instance;

    public final Context context;
    public final Handler handler;
    /**
     * A ConcurrentHashMap from package name to AppUpdateInfo. It is written on the handler thread
     * and read by getUpdateInfo from any thread.
     */
    public final Map updateInfos = new ConcurrentHashMap();
    public volatile UpdateObserver observer;
    /**
     * Volatile because it is set on the thread that delivers ServiceConnection callbacks and read
     * on the handler thread and in isBound.
     */
    private volatile ISauUpdateService service;
    /**
     * True from bind() until the connection arrives or unbind() runs, so a second bind is not
     * started while one is waiting.
     */
    private boolean binding;
    /**
     * Copies of requests that arrived while no service was bound, replayed in arrival order on
     * connect.
     */
    private final ArrayList<Message> pending = new ArrayList<>();
    private final UnbindReceiver unbindReceiver = new UnbindReceiver(this);

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ISauUpdateService.Stub.asInterface(binder);
            // The rest of the connect is handed to the handler thread, so pending is never touched
            // here. A null interface counts as a failed bind at once.
            handler.sendEmptyMessage(service != null ? MSG_CONNECTED : MSG_BIND_FAILED);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // binding is already false after a connect, so the next request queues itself and
            // binds again.
            service = null;
        }
    };

    private final ISauUpdateCallback callback = new ISauUpdateCallback.Stub() {
        @Override
        public void onCheckResult(String packageName, int resultCode, AppUpdateInfo info) {
            // Binder calls arrive on a binder thread. Posting keeps the updateInfos changes and
            // observer calls in order with the handler's other work.
            handler.post(() -> {
                if (info != null) {
                    updateInfos.put(packageName, info);
                } else {
                    // A null info removes an older entry, so getUpdateInfo falls back to -1 for
                    // that package.
                    updateInfos.remove(packageName);
                }
                report(packageName, resultCode);
            });
        }

        @Override
        public void onDownloadFinished(String packageName, long receivedBytes, long totalBytes, long elapsedMillis, int status) {
            handler.post(() -> {
                AppUpdateInfo info = (AppUpdateInfo) updateInfos.get(packageName);
                if (info != null) {
                    // Copies the download status into the cached info; for example, status 3 makes
                    // isDownloaded() true.
                    info.status = status;
                }
                UpdateObserver target = observer;
                if (target != null) {
                    target.onDownloadFinished(packageName, receivedBytes, totalBytes, elapsedMillis, status);
                }
            });
        }
    };

    public SauUpdateAgent(Context appContext) {
        this.context = appContext;
        HandlerThread thread = new HandlerThread(TAG);
        // The thread is started before its looper is taken, because getLooper waits for a started
        // thread to prepare one.
        thread.start();
        this.handler = new Handler(thread.getLooper(), this::handleMessage);
    }

    public boolean isBound() {
        // Becomes true as soon as onServiceConnected stores an interface, possibly before
        // MSG_CONNECTED has replayed pending.
        return service != null;
    }

    /** The update type the service reported for the package, or -1 when none is known. */
    public int getUpdateInfo(String packageName) {
        AppUpdateInfo info = (AppUpdateInfo) updateInfos.get(packageName);
        return info != null ? info.updateType : -1;
    }

    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CONNECTED:
                SauLog.d(TAG, "service connected, " + pending.size() + " pending");
                // binding ends here, and the pending timeout is dropped so it cannot unbind a live
                // connection.
                binding = false;
                handler.removeMessages(MSG_BIND_FAILED);
                // The queue is copied and cleared before replay because a replayed request can
                // land back in pending if the service is lost again during the call. Example:
                // three checks queued before the connect are sent in order, then their copies are
                // recycled.
                ArrayList<Message> queued = new ArrayList<>(pending);
                pending.clear();
                for (Message request : queued) {
                    handleMessage(request);
                    request.recycle();
                }
                return true;
            case MSG_BIND_FAILED:
                // A timeout that races a successful connect does nothing, because service is
                // already set.
                if (service == null) {
                    SauLog.e(TAG, "cannot bind the sau service");
                    unbind();
                }
                return true;
            case MSG_UNBIND:
                unbind();
                return true;
            case MSG_CHECK:
            case MSG_DOWNLOAD:
            case MSG_INSTALL:
                ISauUpdateService remote = service;
                if (remote == null) {
                    // The Looper recycles msg after dispatch, so a copy is kept; the copy is
                    // recycled after replay or in unbind().
                    pending.add(Message.obtain(msg));
                    // If a bind is already under way, bind() returns at once and this request
                    // waits with the others.
                    bind();
                    return true;
                }
                // obj carries the package name; for a download, arg1 carries the flags.
                String packageName = (String) msg.obj;
                try {
                    if (msg.what == MSG_CHECK) {
                        remote.checkUpdate(packageName, callback);
                    } else if (msg.what == MSG_DOWNLOAD) {
                        remote.download(packageName, msg.arg1);
                    } else {
                        remote.install(packageName);
                    }
                } catch (RemoteException e) {
                    SauLog.e(TAG, "sau service died: " + e);
                    // Clearing service makes the next request bind again. Only a check is reported
                    // as failed; downloads and installs end without a report.
                    service = null;
                    if (msg.what == MSG_CHECK) {
                        report(packageName, RESULT_NO_SERVICE);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void bind() {
        if (binding) {
            return;
        }
        // setPackage makes the intent explicit, so only the chosen SAU package can answer the
        // bind.
        Intent intent = new Intent(SauConstants.BIND_ACTION).setPackage(sauPackage());
        binding = true;
        // The timeout is queued before binding, so a connection that never arrives still ends in
        // MSG_BIND_FAILED after BIND_TIMEOUT.
        handler.sendEmptyMessageDelayed(MSG_BIND_FAILED, BIND_TIMEOUT);
        // Exported so the unbind broadcast can come from another app. The receiver is registered
        // only here, which unbind() relies on when it unregisters.
        context.registerReceiver(unbindReceiver, new IntentFilter(SauConstants.UNBIND_ACTION),
                Context.RECEIVER_EXPORTED);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            // When the bind is refused, the delayed timeout is swapped for an immediate failure,
            // so queued checks fail now rather than after 10 s.
            handler.removeMessages(MSG_BIND_FAILED);
            handler.sendEmptyMessage(MSG_BIND_FAILED);
        }
    }

    private String sauPackage() {
        try {
            // Uses the package named here when it is installed and falls back to OLD_SAU_PACKAGE
            // when the lookup fails.
            context.getPackageManager().getPackageInfo("com.oplus.sau", 0);
            return "com.oplus.sau";
        } catch (PackageManager.NameNotFoundException e) {
            return SauConstants.OLD_SAU_PACKAGE;
        }
    }

    /** Lets the service go; checks still waiting for it end with RESULT_NO_SERVICE. */
    private void unbind() {
        // A receiver and a connection exist to release only after a bind was started;
        // unregisterReceiver throws for a receiver that is not registered.
        if (binding || service != null) {
            SauLog.d(TAG, "unbind service");
            context.unregisterReceiver(unbindReceiver);
            context.unbindService(connection);
        }
        binding = false;
        service = null;
        handler.removeMessages(MSG_BIND_FAILED);
        // Queued downloads and installs are recycled without a report; only checks are told
        // RESULT_NO_SERVICE.
        ArrayList<Message> dropped = new ArrayList<>(pending);
        pending.clear();
        for (Message request : dropped) {
            if (request.what == MSG_CHECK) {
                report((String) request.obj, RESULT_NO_SERVICE);
            }
            request.recycle();
        }
    }

    private void report(String packageName, int resultCode) {
        // observer is volatile and may be replaced from another thread. Reading it once keeps the
        // null check and the call on the same object. With no observer, the result is dropped.
        UpdateObserver target = observer;
        if (target != null) {
            target.onCheckUpdateResult(packageName, resultCode);
        }
    }
}
