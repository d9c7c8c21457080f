package com.oplus.content;

/**
 * Stand-in for the framework's feature-config manager interface (not in android-all): only the
 * feature ids. The ordinal is the SIM slot and the table index, so INVALID comes last.
 */
public interface IOplusFeatureConfigManager {
    enum FeatureID {
        STATIC_COMPONENT,
        DYNAMIC_SIMSLOT_1,
        DYNAMIC_SIMSLOT_2,
        INVALID
    }
}
