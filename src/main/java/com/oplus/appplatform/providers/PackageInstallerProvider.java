/*
 * Installs a package for a remote caller in one call. It creates and opens a PackageInstaller
 * session from the supplied session parameters, copies the package bytes from the passed file
 * descriptor into it, and commits. The caller's PendingIntent receives the install status.
 */
package com.oplus.appplatform.providers;

import android.app.PendingIntent;
import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.Logger;

import java.io.FileInputStream;
import java.io.OutputStream;

import libcore.io.Streams;

@Provider
public class PackageInstallerProvider {

    private static final String TAG = "PackageInstallerProvider";

    @Action
    public static Response install(Request request) {

        Bundle bundle = request.getBundle();
        PackageInstaller.SessionParams sessionParams = bundle.getParcelable("sessionParams");
        if (sessionParams == null) {
            String message = "PackageInstaller.SessionParams is null";
            Logger.warn(TAG, message);
            return Response.errorResponse(message);
        }
        // The installer package name is overwritten with the caller's package name, replacing
        // whatever the caller set in the params.
        sessionParams.setInstallerPackageName(request.getCallerPackageName());
        PackageInstaller packageInstaller = EponaCore.getContext().getPackageManager().getPackageInstaller();
        // try-with-resources closes the session after commit or on failure. Every exception from
        // here on, including a null descriptor or broadcastIntent, becomes an error response.
        try (PackageInstaller.Session session = packageInstaller.openSession(packageInstaller.createSession(sessionParams))) {
            ParcelFileDescriptor descriptor = bundle.getParcelable("descriptor");
            long size = request.getBundle().getLong("size");
            // The write stream is closed by this inner block before commit, because a session
            // cannot be committed while its streams are still open.
            try (FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor());
                 OutputStream out = session.openWrite("PackageInstaller", 0, size)) {
                Streams.copy(inputStream, out);
            }
            PendingIntent broadcastIntent = bundle.getParcelable("broadcastIntent");
            session.commit(broadcastIntent.getIntentSender());
            return Response.newResponse(new Bundle());
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            Logger.warn(TAG, message);
            return Response.errorResponse(e);
        }
    }
}
