/*
 * Switches the default display's power mode through SurfaceControl for a remote caller. It first
 * picks a display token and, when isMTK is true, blanks and later restores a sysfs brightness node
 * around the switch. An OFF call saves the node's value into the static mBrightness and writes 0.
 * A later NORMAL call writes that value back once and resets it to -1, so the level comes back
 * only if the two calls arrive in that order.
 */
package com.oplus.appplatform.providers;

import android.hardware.display.DisplayManagerGlobal;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.DisplayAddress;
import android.view.SurfaceControl;

import com.android.server.display.DisplayControl;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;
import com.oplus.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

@Provider
public class SurfaceControlProvider {
    private static final String TAG = "SurfaceControlProvider";
    private static final String KEY_MODE = "mode";

    /**
     * -1 means nothing is saved, so a NORMAL call without a prior OFF, or after a failed read,
     * writes nothing.
     */
    private static int mBrightness = -1;
    private static final String OPLUS_BRIGHTNESS = "/sys/kernel/oplus_display/oplus_brightness";
    private static final int POWER_MODE_OFF = 0;
    private static final int POWER_MODE_NORMAL = 2;

    /**
     * Parses only the first line as a decimal int. An empty line, a parse failure or any open or
     * read exception all give defaultValue, and the reader is closed in finally either way.
     */
    private static int readIntFromFile(String tag, String path, int defaultValue) {
        int result = defaultValue;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            String data = reader.readLine();
            if (!TextUtils.isEmpty(data)) {
                try {
                    result = Integer.parseInt(data);
                } catch (NumberFormatException nfe) {
                    result = defaultValue;
                    Logger.c(tag, "readIntFromFile NumberFormatException:" + nfe.getMessage());
                }
            }
        } catch (Exception e) {
            result = defaultValue;
            Logger.c(tag, "readIntFromFile io exception:" + e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Logger.c(tag, "readIntFromFile io close exception :" + e.getMessage());
            }
        }
        Logger.h(tag, "readIntFromFile path:" + path + ", result:" + result + ", defaultValue:" + defaultValue);
        return result;
    }

    @Action
    public static Response setDisplayPowerMode(Request request) {
        if (request.getBundle() == null) {
            return Response.defaultErrorResponse();
        }
        IBinder displayToken = null;
        boolean isMTK;
        int foldState;
        // When this global setting is absent, getInt returns -1, so the physical-id lookup below
        // is skipped and the token comes from getInternalDisplayToken.
        foldState = Settings.Global.getInt(EponaCore.getContext().getContentResolver(),
                "oplus_system_folding_mode",
                -1);
        Logger.debug(TAG, "foldState = " + foldState);
        if (foldState >= 0 && DisplayManagerGlobal.getInstance() != null) {
            Display realDisplay = DisplayManagerGlobal.getInstance().getRealDisplay(Display.DEFAULT_DISPLAY);
            if (realDisplay != null) {
                DisplayAddress address = realDisplay.getAddress();
                if (address instanceof DisplayAddress.Physical) {
                    displayToken = DisplayControl.getPhysicalDisplayToken(
                            ((DisplayAddress.Physical) address).getPhysicalDisplayId());
                    Logger.debug(TAG,
                            "getRealDisplay().getAddress().getPhysicalDisplayId()= " + ((DisplayAddress.Physical) address)
                                    .getPhysicalDisplayId()
                            + ", displayToken= " + displayToken);
                }
            }
        }
        // Fallback for every case the lookup above left empty; it may still give null, which is
        // passed to SurfaceControl unchanged.
        if (displayToken == null) {
            displayToken = getInternalDisplayToken();
            Logger.debug(TAG, "displayToken = " + displayToken);
        }
        Bundle bundle = request.getBundle();
        // A missing mode reads as 0, which equals POWER_MODE_OFF.
        int mode_new = bundle.getInt(KEY_MODE);
        String platform = Build.HARDWARE;
        Logger.debug(TAG, "check platform info: " + platform);
        // matches needs the whole string to be qcom, so isMTK is false only for a null HARDWARE or
        // exactly qcom; any other value takes the brightness path.
        if (platform == null || platform.matches("qcom")) {
            isMTK = false;
        } else {
            isMTK = true;
        }
        Logger.debug(TAG, "isMTK: " + isMTK);
        // The value is saved before powering off; if the read fails, mBrightness becomes -1 and
        // the later NORMAL call restores nothing.
        if (isMTK && mode_new == POWER_MODE_OFF) {
            mBrightness = readIntFromFile(TAG, OPLUS_BRIGHTNESS, -1);
            Logger.debug(TAG, "setDisplayPowerMode get mBrightness " + mBrightness);

            boolean ret = writeIntToFile(TAG, OPLUS_BRIGHTNESS, 0);
            Logger.debug(TAG, "setDisplayPowerMode power off, set brightness to 0: " + ret);
        }
        SurfaceControl.setDisplayPowerMode(displayToken, mode_new);
        // The restore runs after the mode change. For example, OFF saves 512 and writes 0, NORMAL
        // writes 512 back and clears mBrightness, and a second NORMAL writes nothing.
        if (isMTK && mode_new == POWER_MODE_NORMAL) {
            Logger.debug(TAG, "setDisplayPowerMode mBrightness " + mBrightness);
            if (mBrightness != -1) {
                Logger.debug(TAG, "setDisplayPowerMode writeIntToFile "
                        + writeIntToFile(TAG, OPLUS_BRIGHTNESS, mBrightness));
                mBrightness = -1;
            }
        }
        Bundle result = new Bundle();
        return Response.newResponse(result);
    }

    /** The token of the first physical display, null when there is none. */
    static IBinder getInternalDisplayToken() {
        try {
            long[] ids = DisplayControl.getPhysicalDisplayIds();
            // A null or empty id array gives null instead of indexing ids[0].
            return ids == null || ids.length == 0 ? null : DisplayControl.getPhysicalDisplayToken(ids[0]);
        } catch (LinkageError e) {
            // DisplayControl's natives are linked only where the display service runs
            Logger.c(TAG, "no display token: " + e);
            return null;
        }
    }

    /**
     * Writes the decimal text of value with no newline, replacing the file's content. Returns true
     * once write succeeds and false on an IOException from opening or writing; an IOException from
     * close is only logged.
     */
    private static boolean writeIntToFile(String tag, String path, int value) {
        Writer writer = null;
        boolean result_boole = false;
        try {
            File file = new File(path);
            writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");

            writer.write(String.valueOf(value));
            result_boole = true;
            Logger.debug(tag, "writeIntToFile value " + value + ", String.valueOf(value) " + String.valueOf(value));
            Logger.debug(tag, "writeIntToFile write " + value + " to " + path);
        } catch (IOException e) {
            Logger.c(tag, "writeIntToFile sorry write wrong: " + e.getLocalizedMessage());
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e1) {
                Logger.c(tag, "writeIntToFile finally: " + e1.getLocalizedMessage());
            }
        }
        return result_boole;
    }
}
