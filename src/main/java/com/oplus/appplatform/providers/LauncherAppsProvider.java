/*
 * Gives Epona callers access to another package's shortcuts through LauncherApps: getShortcuts
 * looks up shortcut info by package, user and id list, and startShortcut launches one shortcut by
 * id. Both actions reject a missing request or bundle and check their required parameters after
 * fetching the service. Both also turn any exception into an error response carrying the exception
 * text.
 */
package com.oplus.appplatform.providers;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.Logger;

import java.util.ArrayList;
import java.util.List;

@Provider
public class LauncherAppsProvider {
    /**
     * These query flags are passed to ShortcutQuery.setQueryFlags for every lookup.
     */
    private static final int FLAG_GET_ALL = 11;
    private static final String RESULT = "result";
    private static final String TAG = "LauncherAppsProvider";

    @Action
    public static Response getShortcuts(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        try {
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
            UserHandle userId = (UserHandle) request.getBundle().getParcelable("user");
            String packageName = request.getBundle().getString("packageName");
            ArrayList<String> shortcutIds = request.getBundle().getStringArrayList("shortcutIds");
            LauncherApps mLauncherApps = (LauncherApps) EponaCore.getContext().getSystemService("launcherapps");
            // These checks run after the service lookup, so a null here is reported with a fixed
            // message rather than as an exception.
            if (packageName == null || userId == null || shortcutIds == null) {
                return Response.errorResponse("some params are null, return");
            }
            query.setPackage(packageName);
            query.setQueryFlags(FLAG_GET_ALL);
            query.setShortcutIds(shortcutIds);
            // No activity is set, so shortcuts are not filtered by the activity they belong to.
            query.setActivity(null);
            Bundle data = new Bundle();
            List<ShortcutInfo> shortcutInfos = mLauncherApps.getShortcuts(query, userId);
            // Only the first ShortcutInfo in the returned list is sent, even when several ids
            // match; with no match the bundle is empty but the response still succeeds.
            if (shortcutInfos != null && shortcutInfos.size() > 0) {
                data.putParcelable(RESULT, shortcutInfos.get(0));
            }
            return Response.newResponse(data);
        } catch (Exception e) {
            Logger.c(TAG, e.toString());
            return Response.errorResponse(e.toString());
        }
    }

    @Action
    public static Response startShortcut(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        try {
            String packageName = request.getBundle().getString("packageName");
            String shortcutId = request.getBundle().getString("shortcutId");
            // Source bounds and start options may be null, since only package, shortcut id and
            // user are required.
            Rect rect = (Rect) request.getBundle().getParcelable("sourceBounds");
            Bundle bundle = request.getBundle().getBundle("startActivityOptions");
            UserHandle user = (UserHandle) request.getBundle().getParcelable("user");
            LauncherApps mLauncherApps = (LauncherApps) EponaCore.getContext().getSystemService("launcherapps");
            if (packageName == null || shortcutId == null || user == null) {
                return Response.errorResponse("some params are null, return");
            }
            mLauncherApps.startShortcut(packageName, shortcutId, rect, bundle, user);
            return Response.newResponse(new Bundle());
        } catch (Exception e) {
            Logger.c(TAG, e.toString());
            return Response.errorResponse(e.toString());
        }
    }
}
