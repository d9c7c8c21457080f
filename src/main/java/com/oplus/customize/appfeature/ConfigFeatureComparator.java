/*
 * Orders ActiveTrigger objects by FeaturePriority.getPriority of their action, smaller first. The
 * registry sorts a feature's triggers with INSTANCE.
 */
package com.oplus.customize.appfeature;

import java.util.Comparator;

public final class ConfigFeatureComparator implements Comparator
{
    public static final ConfigFeatureComparator INSTANCE;

    static {
        INSTANCE = new ConfigFeatureComparator();
    }

    @Override
    public int compare(final Object o, final Object o2) {
        return Integer.compare(FeaturePriority.getPriority(((DynamicFeatureRegistry.ActiveTrigger)o).action), FeaturePriority.getPriority(((DynamicFeatureRegistry.ActiveTrigger)o2).action));
    }
}
