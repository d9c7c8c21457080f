/*
 * Maps SIM-event directory names to fixed numeric priorities from 1 to 5.
 */
package com.oplus.customize.appfeature;

import java.util.HashMap;

public final class FeaturePriority {
    public static final HashMap<String, Integer> priorities = new HashMap<>() {
        {
            put("simSwitchCurrent", 0x00000001);
            put("simSwitchFirst", 0x00000002);
            put("simReadyRegion", 0x00000003);
            put("simReady", 0x00000004);
            put("simLoaded",0x00000005);
        }
    };

    /**
     * Returns 0 for any name not listed; for example, simLoaded gives 5, while my_product or null
     * gives 0.
     */
    public static int getPriority(String type) {
        return priorities.containsKey(type) ? priorities.get(type) : 0;
    }


}
