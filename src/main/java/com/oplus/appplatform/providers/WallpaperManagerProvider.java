/*
 * Forwards two wallpaper operations to the "wallpaper" system service from EponaCore's context.
 * One fetches a wallpaper file for a given kind and user, and the other sets a wallpaper
 * component. Each reads its arguments from the request bundle and returns the service's answer
 * under "result". No state is kept between calls.
 */
package com.oplus.appplatform.providers;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.oplus.epona.EponaCore;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;

@Provider
public class WallpaperManagerProvider {
    private static final String COMPONENT_NAME_VALUE = "component_name";
    private static final String RESULT = "result";

    @Action
    public static Response getWallpaperFile(Request request) {
        if (request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        // Missing "which" or "user_id" keys both read as 0 and are passed on unchanged.
        int which = request.getBundle().getInt("which");
        int userId = request.getBundle().getInt("user_id");
        ParcelFileDescriptor fileDescriptor = ((WallpaperManager) EponaCore.getContext()
                .getSystemService("wallpaper"))
                .getWallpaperFile(which, userId);
        Bundle bundle = new Bundle();
        // The file descriptor goes back as a parcelable and is null whenever the service returns
        // none.
        bundle.putParcelable("result", fileDescriptor);
        return Response.newResponse(bundle);
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response setWallPaperComponent(Request request) {
        if (request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        // The component is read under "component_name", the value of COMPONENT_NAME_VALUE, and may
        // be null if absent.
        ComponentName componentName = (ComponentName) request.getBundle().getParcelable(COMPONENT_NAME_VALUE);
        boolean result = ((WallpaperManager) EponaCore.getContext()
                .getSystemService("wallpaper"))
                .setWallpaperComponent(componentName);
        Bundle bundle = new Bundle();
        // The service's boolean is returned directly under "result".
        bundle.putBoolean("result", result);
        return Response.newResponse(bundle);
    }
}
