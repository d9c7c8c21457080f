/*
 * Turns feature-action notifications into messages for the ConfigManager work handler, using the
 * FeatureID ordinal as the SIM slot. A simAbsent action sends code 2027 with the slot, cotaMounted
 * posts 2028 through postMessage, and any other action sends 2026 with the action name, its value
 * and the slot.
 */
package com.oplus.customize.appfeature;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.oplus.content.IOplusFeatureConfigManager;
import com.oplus.customize.appfeature.observer.CallbackFeatureObserver;
import com.oplus.utils.Logger;

public final class FeatureUpdateObserver implements CallbackFeatureObserver.FeatureActionListener {
    public final ConfigManager configManager;

    public FeatureUpdateObserver(Context context) {
        configManager = ConfigManager.getInstance(context);
    }

    public final void onFeaturesActionUpdate(String actionName, String actionParam, IOplusFeatureConfigManager.FeatureID feature) {
        Logger.debug("AppFeature->FeatureUpdateObserver", "onFeaturesActionUpdate action:" + actionName + ",actionValue:" + actionParam + " ,featureID:" + feature.ordinal());
        // The ordinal is the slot index, so the order of the FeatureID constants decides which
        // slot a message refers to.
        int simSlot = feature.ordinal();
        if ("simAbsent".equals(actionName)) {
            // Without a handler, the event is logged and dropped here.
            if (configManager.workHandler == null) {
                Logger.error("AppFeature->ConfigManager", "execDeleteFeatureConfig null handler");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("_sim_slot", simSlot);
                Message message = Message.obtain();
                message.what = 2027;
                message.setData(bundle);
                configManager.workHandler.sendMessage(message);
            }
        } else if ("cotaMounted".equals(actionName)) {
            // A reload carries no slot or action data, only the message code.
            configManager.postMessage(2028, "execReloadFeatureConfig");
        } else {
            if (configManager.workHandler == null) {
                Logger.error("AppFeature->ConfigManager", "execLoadDynamicFeatureConfig null handler");
            } else {
                // The bundle keys _action, _action_value and _sim_slot are how the handler
                // receives this event's data.
                Message message = Message.obtain();
                message.what = 2026;
                Bundle bundle = new Bundle();
                bundle.putString("_action", actionName);
                bundle.putString("_action_value", actionParam);
                bundle.putInt("_sim_slot", simSlot);
                message.setData(bundle);
                configManager.workHandler.sendMessage(message);
            }
        }
    }


}
