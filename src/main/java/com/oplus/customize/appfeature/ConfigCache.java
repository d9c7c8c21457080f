/*
 * Keeps feature configuration in a single process-wide instance. It holds two flat lists, filled
 * by the loaders, and two maps keyed by slot id: one for features that apply and one for features
 * marked unavailable. addFeature drops an older equal entry before appending the new one.
 * filterOutUnavailable then removes, from a slot's available list, the entries that an unavailable
 * entry with the same extendFeatureName outranks. No method takes a lock, so callers on different
 * threads must coordinate access themselves.
 */
package com.oplus.customize.appfeature;

import android.util.ArrayMap;

import strings.StringConcat;

import com.oplus.utils.Logger;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConfigCache {
    public final ArrayList<ConfigData> staticFeatureList = new ArrayList<>();
    public final ArrayList<ConfigData> dynamicFeatureList = new ArrayList<>();
    /**
     * The key is the slot id. Each value list is created by addFeature the first time that slot
     * receives a feature.
     */
    public final ArrayMap<Integer, List<ConfigData>> availableFeatures = new ArrayMap<>();
    public final ArrayMap<Integer, List<ConfigData>> unavailableFeatures = new ArrayMap<>();

    /**
     * INSTANCE is created on the first access to the holder class, and the JVM runs class
     * initialization only once.
     */
    public static final class InstanceHolder {
        public static final ConfigCache INSTANCE = new ConfigCache();
    }

    /**
     * The list is cleared in place and the map entry is kept, so any reference to the list
     * obtained earlier sees the empty list. A slot with no entry is left as it is.
     */
    public final void clearFeatureList(ArrayMap<Integer, List<ConfigData>> arrayMap, int slotId) {
        List<ConfigData> list = arrayMap.get(Integer.valueOf(slotId));
        if (list != null && !list.isEmpty()) {
            list.clear();
        }
    }

    public final void clearFeatures(int slotId) {
        clearFeatureList(this.availableFeatures, slotId);
        clearFeatureList(this.unavailableFeatures, slotId);
    }

    /**
     * Removes at most one entry: the first that has the same non-null name, an actionPriority no
     * higher than the new item's, and is equal to it by equals. The method returns right after
     * that removal.
     */
    public final void filterOutRedundantItem(List<ConfigData> list, ConfigData configData) {
        if (list != null && !list.isEmpty()) {
            Iterator<ConfigData> it = list.iterator();
            while (it.hasNext()) {
                ConfigData next = it.next();
                String featureName = next.extendFeatureName;
                if (featureName != null && featureName.equals(configData.extendFeatureName)
                        && next.actionPriority <= configData.actionPriority && next.equals(configData)) {
                    Logger.debug("AppFeature->ConfigCache", StringConcat.concat("filterOutRedundantItem feature:", featureName));
                    it.remove();
                    return;
                }
            }
        }
    }

    /**
     * The list is put back on every call because a newly created list is not yet in the map.
     * Example: an old entry with actionPriority 3 is removed when an equal new entry with priority
     * 5 arrives. An old entry with priority 5 stays when the new one has priority 3, so both are
     * kept.
     */
    public final void addFeature(ArrayMap<Integer, List<ConfigData>> arrayMap, int slotId, ConfigData configData) {
        List<ConfigData> list = arrayMap.get(Integer.valueOf(slotId));
        if (list == null) {
            list = new ArrayList<>();
        }
        filterOutRedundantItem(list, configData);
        list.add(configData);
        arrayMap.put(Integer.valueOf(slotId), list);
    }

    public final void filterOutUnavailable(int slotId) {
        // If either map has no list for the slot, get returns null and the filter does nothing.
        filterOutUnavailableAppFeature(this.availableFeatures.get(Integer.valueOf(slotId)), this.unavailableFeatures.get(Integer.valueOf(slotId)));
    }

    /**
     * The first list is filtered and the second supplies the removal rules. For each rule entry,
     * the whole first list is scanned and every match is removed, not just the first.
     */
    public final void filterOutUnavailableAppFeature(List<ConfigData> list, List<ConfigData> list2) {
        if (list != null && !list.isEmpty() && list2 != null && !list2.isEmpty()) {
            for (ConfigData configData : list2) {
                Iterator<ConfigData> it = list.iterator();
                while (it.hasNext()) {
                    ConfigData next = it.next();
                    String featureName = next.extendFeatureName;
                    if (featureName != null && featureName.equals(configData.extendFeatureName)) {
                        // Equal componentPriority ordinals remove the entry only when its
                        // actionPriority is no higher than the rule's and it is equal to the rule.
                        // A lower ordinal removes any equal entry. A higher ordinal is never
                        // removed. Example: an available entry with ordinal 0 goes when an equal
                        // unavailable entry has ordinal 2, but it stays in the reverse case.
                        int ordinal = next.componentPriority.ordinal();
                        int ordinal2 = configData.componentPriority.ordinal();
                        if (ordinal == ordinal2) {
                            if (next.actionPriority <= configData.actionPriority && next.equals(configData)) {
                                Logger.debug("AppFeature->ConfigCache", StringConcat.builder("filterOutUnavailableAppFeature lower ActionPriority feature:").append(next.extendFeatureName).toString());
                                it.remove();
                            }
                        } else if (ordinal < ordinal2 && next.equals(configData)) {
                            Logger.debug("AppFeature->ConfigCache", StringConcat.builder("filterOutUnavailableAppFeature feature:").append(next.extendFeatureName).toString());
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Each section is printed only when its list is non-empty. The unavailable section is indented
     * under the available one.
     */
    public final void dump(PrintWriter printWriter, int slotId) {
        List<ConfigData> list = this.availableFeatures.get(Integer.valueOf(slotId));
        boolean hasUnavailable = true;
        if (!(list == null || list.isEmpty())) {
            printWriter.println("--->available dynamic featureId:" + slotId + ",size:" + list.size());
            for (ConfigData configData : list) {
                printWriter.println("    DynamicFeature: " + configData);
            }
            printWriter.println();
        }
        List<ConfigData> list2 = this.unavailableFeatures.get(Integer.valueOf(slotId));
        if (list2 == null || list2.isEmpty()) {
            hasUnavailable = false;
        }
        if (hasUnavailable) {
            printWriter.println(StringConcat.builder("    unAvailable feature size:").append(list2.size()).toString());
            for (ConfigData configData2 : list2) {
                printWriter.println("    UnavailableDynamicFeature: " + configData2);
            }
            printWriter.println();
        }
    }
}
