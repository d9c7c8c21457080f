package com.oplus.sau;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import com.oplus.sauaar.aidl.AppUpdateInfo;
import com.oplus.sauaar.aidl.ISauUpdateCallback;
import com.oplus.sauaar.aidl.ISauUpdateService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import constants.SauConstants;

/**
 * Stands in for the update service of the SAU system app (package com.oplus.sau), bound with
 * SauConstants.BIND_ACTION. It checks a package against the update server's newest release,
 * downloads that release into its own storage and hands it to the PackageInstaller.
 */
public class UpdateService extends Service {
    private final Map<String, ISauUpdateCallback> callbacks = new ConcurrentHashMap<>();

    private final ISauUpdateService.Stub binder = new ISauUpdateService.Stub() {
        @Override
        public void checkUpdate(String packageName, ISauUpdateCallback callback) throws RemoteException {
            callbacks.put(packageName, callback);
            UpdateServer.Release release = newerRelease(packageName);
            if (release == null) {
                callback.onCheckResult(packageName, 0, null);
                return;
            }
            AppUpdateInfo info = new AppUpdateInfo();
            info.title = release.title;
            info.summary = release.summary;
            info.fileSize = release.file.length();
            info.forceUpdate = release.forced ? 1 : 0;
            info.updateType = 32;
            info.status = downloaded(packageName, release).length() == release.file.length()
                    ? AppUpdateInfo.STATUS_DOWNLOADED : AppUpdateInfo.STATUS_NONE;
            ConnectivityManager cm = getSystemService(ConnectivityManager.class);
            info.downloadFlags = cm.getActiveNetwork() != null ? AppUpdateInfo.FLAG_NETWORK : 0;
            callback.onCheckResult(packageName, 1, info);
        }

        @Override
        public void download(String packageName, int flags) throws RemoteException {
            UpdateServer.Release release = newerRelease(packageName);
            if (release == null) {
                return;
            }
            long start = SystemClock.elapsedRealtime();
            File target = downloaded(packageName, release);
            target.getParentFile().mkdirs();
            long received;
            try (InputStream in = new FileInputStream(release.file);
                 OutputStream out = new FileOutputStream(target)) {
                received = copy(in, out);
            } catch (IOException e) {
                target.delete();
                received = -1;
            }
            ISauUpdateCallback callback = callbacks.get(packageName);
            if (callback != null) {
                callback.onDownloadFinished(packageName, received, release.file.length(),
                        SystemClock.elapsedRealtime() - start,
                        received >= 0 ? AppUpdateInfo.STATUS_DOWNLOADED : AppUpdateInfo.STATUS_NONE);
            }
        }

        @Override
        public void install(String packageName) {
            UpdateServer.Release release = newerRelease(packageName);
            if (release == null || !downloaded(packageName, release).exists()) {
                return;
            }
            PackageInstaller installer = getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params =
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setAppPackageName(packageName);
            try {
                int id = installer.createSession(params);
                try (PackageInstaller.Session session = installer.openSession(id)) {
                    try (InputStream in = new FileInputStream(downloaded(packageName, release));
                         OutputStream out = session.openWrite("base.apk", 0, -1)) {
                        copy(in, out);
                    }
                    Intent done = new Intent(SauConstants.UNBIND_ACTION).setPackage(packageName);
                    session.commit(PendingIntent.getBroadcast(UpdateService.this, id, done,
                            PendingIntent.FLAG_IMMUTABLE).getIntentSender());
                }
            } catch (IOException e) {
                // the install fails; the next check offers the update again
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private UpdateServer.Release newerRelease(String packageName) {
        UpdateServer.Release release = UpdateServer.latest(packageName);
        long installed;
        try {
            installed = getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return release != null && release.versionCode > installed ? release : null;
    }

    private File downloaded(String packageName, UpdateServer.Release release) {
        return new File(getFilesDir(), "sau/" + packageName + "-" + release.versionCode + ".apk");
    }

    private static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) > 0; total += n) {
            out.write(buffer, 0, n);
        }
        return total;
    }
}
