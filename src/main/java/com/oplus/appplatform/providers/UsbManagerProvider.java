/*
 * Bridges USB management requests to the platform by two routes. The accessory actions talk to the
 * "usb" binder through IUsbManager obtained from ServiceManager. Device permission and function
 * selection go through the UsbManager system service from EponaCore's context. initFunctions
 * returns a fixed table of named long values, and setCurrentFunctions applies whatever long
 * arrives under EXTRA_FUNCTION. Every action is static and keeps no state, so no call order is
 * needed.
 */
package com.oplus.appplatform.providers;

import android.annotation.SuppressLint;
import android.hardware.usb.IUsbManager;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ServiceManager;

import com.oplus.epona.EponaCore;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.utils.Logger;

@Provider
public class UsbManagerProvider {
    /**
     * The EXTRA_FUNCTION_* names match the literal keys initFunctions writes, and EXTRA_FUNCTION
     * alone is the key setCurrentFunctions reads.
     */
    private static final String EXTRA_FUNCTION = "EXTRA_FUNCTION";
    private static final String EXTRA_FUNCTION_ACCESSORY = "EXTRA_FUNCTION_ACCESSORY";
    private static final String EXTRA_FUNCTION_ADB = "EXTRA_FUNCTION_ADB";
    private static final String EXTRA_FUNCTION_AUDIO_SOURCE = "EXTRA_FUNCTION_AUDIO_SOURCE";
    private static final String EXTRA_FUNCTION_MIDI = "EXTRA_FUNCTION_MIDI";
    private static final String EXTRA_FUNCTION_MTP = "EXTRA_FUNCTION_MTP";
    private static final String EXTRA_FUNCTION_NCM = "EXTRA_FUNCTION_NCM";
    private static final String EXTRA_FUNCTION_NONE = "EXTRA_FUNCTION_NONE";
    private static final String EXTRA_FUNCTION_PTP = "EXTRA_FUNCTION_PTP";
    private static final String EXTRA_FUNCTION_RNDIS = "EXTRA_FUNCTION_RNDIS";
    private static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";
    private static final String EXTRA_USB_DEVICE = "EXTRA_USB_DEVICE";
    private static final String TAG = "UsbManagerProvider";

    @Action
    public static Response grantAccessoryPermission(Request request) {
        // Every failure inside the try, including an error from the binder call, is logged and
        // returned as an error response built from the exception.
        try {
            Bundle bundle = request.getBundle();
            if (bundle == null) {
                return Response.defaultErrorResponse();
            }
            // Unlike the UsbManager-based actions, this one uses plain keys rather than the
            // EXTRA_* constants, and a missing "uid" reads as 0.
            UsbAccessory accessory = (UsbAccessory) bundle.getParcelable("accessory");
            int uid = bundle.getInt("uid");
            IBinder binder = ServiceManager.getService("usb");
            // A null binder means no service is registered under "usb", and that is reported
            // before asInterface is tried.
            if (binder == null) {
                return Response.errorResponse("usbService is null");
            }
            IUsbManager iUsbManager = IUsbManager.Stub.asInterface(binder);
            // The accessory is checked only here, after the binder lookup, so the grant below
            // always receives a non-null accessory.
            if (iUsbManager == null || accessory == null) {
                return Response.errorResponse("iUsbManager or UsbAccessory is null");
            }
            iUsbManager.grantAccessoryPermission(accessory, uid);
            // Success carries no bundle, whereas grantPermission answers with an empty one.
            return Response.newResponse(null);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            return Response.errorResponse(e);
        }
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response grantPermission(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle bundle = request.getBundle();
        // Device and package name are passed on exactly as read, and the call goes to the
        // UsbManager service rather than the raw binder.
        UsbDevice device = (UsbDevice) bundle.getParcelable(EXTRA_USB_DEVICE);
        String packageName = bundle.getString(EXTRA_PACKAGE_NAME);
        UsbManager usbManager = (UsbManager) EponaCore.getContext().getSystemService("usb");
        usbManager.grantPermission(device, packageName);
        return Response.newResponse(new Bundle());
    }

    @Action
    public static Response initFunctions(Request request) {
        // The request is ignored, and the same table is built on every call. Every value except
        // EXTRA_FUNCTION_NONE (0) is a distinct power of two, so entries can be combined with
        // bitwise OR without overlap. For example, MTP 4 | ADB 1 = 5.
        Bundle bundle = new Bundle();
        bundle.putLong("EXTRA_FUNCTION_NONE", 0);
        bundle.putLong("EXTRA_FUNCTION_MTP", 4);
        bundle.putLong("EXTRA_FUNCTION_PTP", 16);
        bundle.putLong("EXTRA_FUNCTION_RNDIS", 32);
        bundle.putLong("EXTRA_FUNCTION_MIDI", 8);
        bundle.putLong("EXTRA_FUNCTION_ACCESSORY", 2);
        bundle.putLong("EXTRA_FUNCTION_AUDIO_SOURCE", 64);
        bundle.putLong("EXTRA_FUNCTION_ADB", 1);
        bundle.putLong("EXTRA_FUNCTION_NCM", 1024);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response setAccessoryPackage(Request request) {
        try {
            Bundle bundle = request.getBundle();
            if (bundle == null) {
                return Response.defaultErrorResponse();
            }
            // This follows the same lookup-and-check sequence as grantAccessoryPermission. A
            // missing "userId" reads as 0, and "packageName" may be null.
            UsbAccessory accessory = (UsbAccessory) bundle.getParcelable("accessory");
            String packageName = bundle.getString("packageName");
            int userId = bundle.getInt("userId");
            IBinder binder = ServiceManager.getService("usb");
            if (binder == null) {
                return Response.errorResponse("usbService is null");
            }
            IUsbManager iUsbManager = IUsbManager.Stub.asInterface(binder);
            if (iUsbManager == null || accessory == null) {
                return Response.errorResponse("iUsbManager or UsbAccessory is null");
            }
            iUsbManager.setAccessoryPackage(accessory, packageName, userId);
            return Response.newResponse(null);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            return Response.errorResponse(e);
        }
    }

    @SuppressLint({"MissingPermission"})
    @Action
    public static Response setCurrentFunctions(Request request) {
        if (request == null || request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        Bundle bundle = request.getBundle();
        // The long is forwarded unchanged. A missing EXTRA_FUNCTION reads as 0, the value
        // initFunctions lists for EXTRA_FUNCTION_NONE.
        long functions = bundle.getLong(EXTRA_FUNCTION);
        UsbManager usbManager = (UsbManager) EponaCore.getContext().getSystemService("usb");
        usbManager.setCurrentFunctions(functions);
        return Response.newResponse(new Bundle());
    }
}
