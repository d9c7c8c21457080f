/*
 * Serves screen captures to other processes over the Epona request/response channel. It also keeps
 * one open hardware buffer per caller package. screenshot either returns what
 * OplusSurfaceControl.screenshot produces or, when the request's type is buffer_type, captures
 * into a HardwareBuffer through graphicBuffer. graphicBuffer uses autoChooseDisplay to pick which
 * display token to capture. The static map is shared by screenshot and recycle: each buffer
 * capture closes and replaces the caller's previous buffer, and recycle closes it on request.
 */
package com.oplus.appplatform.providers;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManagerGlobal;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Display;
import android.view.DisplayAddress;
import android.view.OplusWindowManager;
import android.view.SurfaceControl;
import android.window.ScreenCapture;

import com.android.server.display.DisplayControl;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.Logger;
import com.oplus.view.OplusSurfaceControl;

import java.util.HashMap;
import java.util.Map;

@Provider
public class OplusSurfaceControlProvider {
    private static final String TAG = "OplusSurfaceControlProvider";
    private static final String RESULT = "result";
    private static final String PARAM_SOURCE_CROP = "sourceCrop";
    private static final String PARAM_WIDTH = "width";
    private static final String PARAM_HEIGHT = "height";
    private static final String PARAM_MAX_LAYER = "maxLayer";
    private static final String PARAM_ROTATION = "rotation";
    private static final String TYPE = "type";
    private static final String BUFFER_TYPE = "buffer_type";
    private static final String BUFFER_RESULT = "buffer_result";
    /**
     * Keyed by Request.getCallerPackageName(), so each caller package holds at most one entry. A
     * later buffer capture or recycle call from the same package closes that entry before removing
     * it.
     */
    private static final Map<String, HardwareBuffer> sHardwareBufferMap = new HashMap<>();

    /**
     * 回收锁定的buffer
     * 传递给图层的buffer在关闭之前该图层都会使用，需要显示调用close方法，将bfferqueue的锁定回收
     */
    @Action
    public static Response recycle(Request request) {
        try {
            Bundle bundle = new Bundle();
            String callerPackageName = request.getCallerPackageName();
            HardwareBuffer oldBuffer = sHardwareBufferMap.get(callerPackageName);
            // The result is true only when an open buffer was found and closed. A buffer that is
            // already closed stays in the map and gives false, as does a package with no entry.
            if (oldBuffer != null && !oldBuffer.isClosed()) {
                oldBuffer.close();
                sHardwareBufferMap.remove(callerPackageName);
                bundle.putBoolean(RESULT, true);
            } else {
                bundle.putBoolean(RESULT, false);
            }
            return Response.newResponse(bundle);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return Response.errorResponse(e.toString());
        }
    }

    /**
     * 截屏
     */
    @Action
    public static Response screenshot(Request request) {
        Bundle parcelDataBundle = request.getBundle();
        try {
            Rect sourceCrop = parcelDataBundle.getParcelable(PARAM_SOURCE_CROP);
            // getInt gives 0 for an absent key, so a missing width or height reads as 0. That
            // passes the check below and, on the buffer path, selects the layer-capture branch of
            // graphicBuffer.
            int width = parcelDataBundle.getInt(PARAM_WIDTH);
            int height = parcelDataBundle.getInt(PARAM_HEIGHT);
            int maxLayer = parcelDataBundle.getInt(PARAM_MAX_LAYER);
            int rotation = parcelDataBundle.getInt(PARAM_ROTATION);
            // Only negative sizes are rejected here; a zero size still passes and is handled by
            // graphicBuffer.
            if (width < 0 || height < 0) {
                return Response.errorResponse(new IllegalArgumentException(
                        "width and height must be positive"));
            }
            String type = parcelDataBundle.getString(TYPE);
            Bundle bundle = new Bundle();
            // Any type other than buffer_type, including a missing one, takes the else branch.
            if (BUFFER_TYPE.equals(type)) {
                String callerPackageName = request.getCallerPackageName();
                HardwareBuffer oldBuffer = sHardwareBufferMap.get(callerPackageName);
                // The previous buffer is closed and removed before capturing, so if the capture
                // below throws, the caller is left with no entry at all.
                if (oldBuffer != null && !oldBuffer.isClosed()) {
                    oldBuffer.close();
                    sHardwareBufferMap.remove(callerPackageName);
                }
                HardwareBuffer buffer = graphicBuffer(sourceCrop, width, height, rotation);
                // The buffer is stored as well as returned, so it stays open until the caller's
                // next buffer capture or a recycle call.
                sHardwareBufferMap.put(callerPackageName, buffer);
                bundle.putParcelable(BUFFER_RESULT, buffer);
            } else {
                // maxLayer is used only on this path; graphicBuffer never receives it.
                bundle.putParcelable(RESULT, OplusSurfaceControl.screenshot(sourceCrop, width, height, maxLayer, rotation));
            }
            return Response.newResponse(bundle);
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
            return Response.errorResponse(e.toString());
        }
    }

    /**
     * Starts from the default display, replaced by DisplayManagerGlobal's real default display
     * when that instance exists, then walks every display including disabled ones. If the default
     * display is not off, it is returned on the first iteration. Otherwise the first non-default
     * display sharing its name is returned. Because the state check sits inside the loop, an empty
     * display list gives null even for a lit default display.
     */
    private static Display autoChooseDisplay() {
        DisplayManager displayManager = (DisplayManager) EponaCore.getContext().getSystemService(Context.DISPLAY_SERVICE);
        Display realDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        DisplayManagerGlobal instance =
                DisplayManagerGlobal.getInstance();
        if (instance != null) {
            realDisplay = instance.getRealDisplay(
                    Display.DEFAULT_DISPLAY);
        }
        Display[] displays = displayManager.getDisplays("android.hardware.display.category.ALL_INCLUDING_DISABLED");
        for (Display d : displays) {
            if (realDisplay.getState() != Display.STATE_OFF) {
                return realDisplay;
            }
            if (d.getDisplayId() != Display.DEFAULT_DISPLAY
                    && d.getName().equals(realDisplay.getName())) {
                return d;
            }
        }
        return null;
    }

    /**
     * With non-zero width and height it captures a whole display at the requested crop and size.
     * Example: 1080 by 2400 takes this path. The token starts as the internal display token and is
     * swapped for the physical token of the chosen display when that display has a physical
     * address. If either dimension is 0, as with 0 by 2400, it instead captures the layer of the
     * window returned by getLongshotWindowByTypeForR(-1) at scale 1.0, using only the crop.
     * rotation is not used on either path.
     */
    private static HardwareBuffer graphicBuffer(Rect sourceCrop, int width, int height, int rotation) throws RemoteException {
        if (width != 0 && height != 0) {
            IBinder displayToken = SurfaceControlProvider.getInternalDisplayToken();
            Display d = autoChooseDisplay();
            if (d != null) {
                DisplayAddress address = d.getAddress();
                if (address instanceof DisplayAddress.Physical) {
                    DisplayAddress.Physical physicalAddress = (DisplayAddress.Physical) address;
                    displayToken = DisplayControl.getPhysicalDisplayToken(physicalAddress.getPhysicalDisplayId());
                }
            }
            ScreenCapture.DisplayCaptureArgs displayCaptureArgs = new ScreenCapture.DisplayCaptureArgs.Builder(displayToken).setSourceCrop(sourceCrop).setSize(width, height).build();
            ScreenCapture.ScreenshotHardwareBuffer screenshotHardwareBuffer = ScreenCapture.captureDisplay(displayCaptureArgs);
            return screenshotHardwareBuffer.getHardwareBuffer();
        } else {
            OplusWindowManager windowManager = new OplusWindowManager();
            SurfaceControl surfaceControl = windowManager.getLongshotWindowByTypeForR(-1);
            ScreenCapture.ScreenshotHardwareBuffer screenshotHardwareBuffer = ScreenCapture.captureLayers(surfaceControl, sourceCrop, 1.0F);
            return screenshotHardwareBuffer.getHardwareBuffer();
        }
    }
}
