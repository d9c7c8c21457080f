/*
 * Forwards package manager operations from remote callers to this process's PackageManager, or to
 * the package service binder. Each action reads its arguments from named bundle keys and returns
 * any value under result. Most actions answer a null request or bundle with the default error
 * response. The two delete actions answer later through Call.Callback when their delete observer
 * fires. They first try OplusPackageManager.deletePackageDelegated by reflection with the caller's
 * uid and pid, and fall back to a plain PackageManager delete if that throws.
 */
package com.oplus.appplatform.providers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Bundle;
import android.os.ServiceManager;

import com.oplus.epona.Call;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.Logger;

import java.lang.reflect.Method;
import java.util.List;

@Provider
public class PackageManagerProvider {
    private static final String TAG = "PackageManagerProvider";
    private static final String RESULT = "result";

    /**
     * The cache-deletion outcome reaches the caller only through the observer binder from the
     * bundle; this returns an empty response at once. A missing binder gives a null observer, and
     * a missing userId reads as 0.
     */
    @Action
    public static Response deleteApplicationCacheFilesAsUser(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }

        Bundle bundle = request.getBundle();
        String packageName = bundle.getString("packageName");
        int userId = bundle.getInt("userId");
        IPackageDataObserver iPackageDataObserver =
                IPackageDataObserver.Stub.asInterface(bundle.getBinder("packageDataObserver"));
        EponaCore.getContext().getPackageManager().deleteApplicationCacheFilesAsUser(
                packageName, userId, iPackageDataObserver);

        return Response.newResponse(null);
    }

    @Action
    public static void deletePackage(Request request, Call.Callback callback) {
        if (request == null || request.getBundle() == null) {
            callback.onReceive(Response.defaultErrorResponse());
            return;
        }
        // The observer packs the package name and return code into a response and passes it to the
        // callback. The reflective path and the fallback share this one observer, so the caller
        // hears back once, from whichever path ran.
        IPackageDeleteObserver observer = new IPackageDeleteObserver.Stub() {
            @Override
            public void packageDeleted(String packageName, int returnCode) {
                Bundle bundle1 = new Bundle();
                Response response = Response.newResponse(bundle1);
                bundle1.putString("packageName", packageName);
                bundle1.putInt("returnCode", returnCode);
                callback.onReceive(response);
            }
        };
        BaseBundle bundle = request.getBundle();
        try {
            // A uid or pid of 0, which is also what an absent key gives, is replaced by the Binder
            // calling identity.
            int uid = bundle.getInt("uid", 0);
            if (uid == 0) {
                uid = Binder.getCallingUid();
            }
            int pid = bundle.getInt("pid", 0);
            if (pid == 0) {
                pid = Binder.getCallingPid();
            }
            // The class and method are looked up at runtime. A missing class or method, or an
            // exception thrown by the delegated call itself, lands in the catch and triggers the
            // fallback.
            Class<?> cls = Class.forName("android.content.pm.OplusPackageManager");
            Object instance = cls.getConstructor().newInstance();
            Method deletePackageDelegated = cls.getMethod("deletePackageDelegated",
                    String.class, int.class, int.class, int.class, int.class, IPackageDeleteObserver.class);
            // This action passes the user id of this process's context, not one from the bundle.
            deletePackageDelegated.invoke(instance,
                    bundle.getString("packageName"), uid, pid, bundle.getInt("flags"),
                    EponaCore.getContext().getPackageManager().getUserId(), observer);
        } catch (Exception e) {
            Logger.e(TAG, "deletePackageDelegated Error = " + e + ", so use deletePackageAsUser to call PMS");
            // The fallback uses only the package name and flags; the resolved uid and pid are not
            // passed on.
            EponaCore.getContext().getPackageManager().deletePackage(bundle.getString("packageName"), observer, bundle.getInt("flags"));
        }
    }

    /**
     * Same flow as deletePackage, except the user id comes from the bundle, reading 0 when absent.
     * It is used by both the delegated call and the deletePackageAsUser fallback.
     */
    @Action
    public static void deletePackageAsUser(Request request, Call.Callback callback) {
        if (request == null || request.getBundle() == null) {
            callback.onReceive(Response.defaultErrorResponse());
            return;
        }
        IPackageDeleteObserver observer = new IPackageDeleteObserver.Stub() {
            @Override
            public void packageDeleted(String packageName, int returnCode) {
                Bundle bundle1 = new Bundle();
                Response response = Response.newResponse(bundle1);
                bundle1.putString("packageName", packageName);
                bundle1.putInt("returnCode", returnCode);
                callback.onReceive(response);
            }
        };
        BaseBundle bundle = request.getBundle();
        try {
            int uid = bundle.getInt("uid", 0);
            if (uid == 0) {
                uid = Binder.getCallingUid();
            }
            int pid = bundle.getInt("pid", 0);
            if (pid == 0) {
                pid = Binder.getCallingPid();
            }
            Class<?> cls = Class.forName("android.content.pm.OplusPackageManager");
            Object instance = cls.getConstructor().newInstance();
            Method deletePackageDelegated = cls.getMethod("deletePackageDelegated",
                    String.class, int.class, int.class, int.class, int.class, IPackageDeleteObserver.class);
            deletePackageDelegated.invoke(instance,
                    bundle.getString("packageName"), uid, pid, bundle.getInt("flags"),
                    bundle.getInt("userId"), observer);
        } catch (Exception e) {
            Logger.e(TAG, "deletePackageDelegated Error = " + e + ", so use deletePackageAsUser to call PMS");
            EponaCore.getContext().getPackageManager().deletePackageAsUser(bundle.getString("packageName"), observer,
                    bundle.getInt("flags"), bundle.getInt("userId"));
        }
    }

    @Action
    public static Response getApplicationEnabledSetting(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        String packageName = request.getBundle().getString("packageName");
        // The enabled-state integer from PackageManager is returned unchanged under result.
        int setting = EponaCore.getContext().getPackageManager().getApplicationEnabledSetting(packageName);
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT, setting);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response getPackageInfo(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        BaseBundle bundle = request.getBundle();
        String packageName = bundle.getString("packageName");
        int flags = bundle.getInt("flags");
        try {
            PackageInfo packageInfo = EponaCore.getContext().getPackageManager().getPackageInfo(
                    packageName, flags);
            Bundle bundle1 = new Bundle();
            bundle1.putParcelable(RESULT, packageInfo);
            return Response.newResponse(bundle1);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, e.toString());
            return Response.errorResponse(e);
        }
    }

    @Action
    public static Response getPackageInfoAsUser(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle bundle = request.getBundle();
        String packageName = bundle.getString("packageName");
        int flags = bundle.getInt("flags");
        int userId = bundle.getInt("userId");
        try {
            PackageInfo packageInfo = EponaCore.getContext().getPackageManager().getPackageInfoAsUser(
                    packageName, flags, userId);
            // The request bundle is cleared and reused as the response, so none of the caller's
            // arguments are echoed back.
            bundle.clear();
            bundle.putParcelable(RESULT, packageInfo);
            return Response.newResponse(bundle);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return Response.errorResponse(e);
        }
    }

    /**
     * Returns the value of PackageManager.MATCH_ANY_USER as seen in this process. It needs no
     * bundle, so only a null request is rejected.
     */
    @Action
    public static Response mathAnyUser(Request request) {
        if (request == null) {
            return Response.defaultErrorResponse();
        }
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT, PackageManager.MATCH_ANY_USER);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response queryIntentActivitiesAsUser(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle bundle = request.getBundle();
        Intent intent = bundle.getParcelable("intent");
        int flags = bundle.getInt("flags");
        int userId = bundle.getInt("userId");
        List<ResolveInfo> list = EponaCore.getContext().getPackageManager().queryIntentActivitiesAsUser(
                intent, flags, userId);
        Bundle bundle1 = new Bundle();
        // The matches go back as a parcelable list under result; when nothing matches, that list
        // is empty.
        bundle1.putParcelableList(RESULT, list);
        return Response.newResponse(bundle1);
    }

    @Action
    public static Response setApplicationEnabledSetting(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        BaseBundle bundle = request.getBundle();
        String packageName = bundle.getString("packageName");
        int newState = bundle.getInt("newState");
        int flags = bundle.getInt("flags");
        try {
            Context context = EponaCore.getContext();
            String callerPackageName = request.getCallerPackageName();
            // Calls the package service binder directly so the caller's package name can be passed
            // as the calling package. The user id is this process's context user.
            IPackageManager ipm = IPackageManager.Stub.asInterface(ServiceManager.getService("package"));
            ipm.setApplicationEnabledSetting(
                    packageName, newState, flags, context.getUserId(), callerPackageName);
            return Response.newResponse(null);
        } catch (Throwable e) {
            Logger.e(TAG, e.toString());
            return Response.errorResponse(e.toString());
        }
    }

    @Action
    public static Response setDistractingPackageRestrictions(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        BaseBundle bundle = request.getBundle();
        String[] packages = bundle.getStringArray("packages");
        int restrictionFlags = bundle.getInt("restrictionFlags");
        // The returned array lists the packages whose restriction flags could not be set, and is
        // passed back unchanged under result.
        String[] result = EponaCore.getContext().getPackageManager().setDistractingPackageRestrictions(
                packages, restrictionFlags);
        Bundle bundle1 = new Bundle();
        bundle1.putStringArray(RESULT, result);
        return Response.newResponse(bundle1);
    }
}
