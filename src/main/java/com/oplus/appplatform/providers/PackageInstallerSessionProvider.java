/*
 * Writes one named file into an existing PackageInstaller session for a remote caller. It uses the
 * session id, name, offset, length and file descriptor read from the request bundle.
 */
package com.oplus.appplatform.providers;

import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

@Provider
public class PackageInstallerSessionProvider {

    private static final String PARAM_SESSION_ID = "sessionId";
    private static final String PARAM_NAME = "name";
    private static final String PARAM_OFF_SET_BYTES = "offsetBytes";
    private static final String PARAM_LENGTH_BYTES = "lengthBytes";
    private static final String PARAM_FD = "fd";

    @Action
    public static Response write(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        } else {
            // The empty success response is built up front but returned only if both write and
            // close complete.
            Response response = Response.newResponse(new Bundle());
            Bundle bundle = request.getBundle();
            try {
                // Absent keys read as 0 or null, so a missing session id opens session 0.
                int sessionId = bundle.getInt(PARAM_SESSION_ID);
                String name = bundle.getString(PARAM_NAME);
                long offsetBytes = bundle.getLong(PARAM_OFF_SET_BYTES);
                long lengthBytes = bundle.getLong(PARAM_LENGTH_BYTES);
                ParcelFileDescriptor fd = bundle.getParcelable(PARAM_FD);
                PackageInstaller.Session session =
                        EponaCore.getContext().getPackageManager().getPackageInstaller().openSession(sessionId);
                session.write(name, offsetBytes, lengthBytes, fd);
                session.close();
                return response;
            } catch (Exception e) {
                // Any failure, from opening the session or from the write, is returned as an error
                // response holding only the exception text.
                return Response.errorResponse(e.toString());
            }
        }
    }
}
