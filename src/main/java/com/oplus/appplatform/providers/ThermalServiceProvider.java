/*
 * Returns every current temperature reading from the thermal service as a HashMap from sensor name
 * to value, stored in the bundle as a Serializable under "result".
 */
package com.oplus.appplatform.providers;

import android.os.Bundle;
import android.os.IThermalService;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.Temperature;

import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;

import java.util.HashMap;

@Provider
public class ThermalServiceProvider {
    private static final String RESULT = "result";

    @Action
    public static Response getCurrentTemperatures(Request request) {
        try {
            IThermalService mThermalService = IThermalService.Stub.asInterface(
                    ServiceManager.getService("thermalservice"));
            Temperature[] temperatures = mThermalService.getCurrentTemperatures();
            HashMap hashMap = new HashMap();
            // Readings that share a name overwrite each other, so the last one in the array wins.
            for (Temperature temperature : temperatures) {
                hashMap.put(temperature.getName(), temperature.getValue());
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable(RESULT, hashMap);
            return Response.newResponse(bundle);
        } catch (RemoteException e) {
            return Response.errorResponse(e.toString());
        }
    }
}
