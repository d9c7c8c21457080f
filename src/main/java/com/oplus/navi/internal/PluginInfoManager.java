/*
 * Process-wide registry of plugin components, keyed by component class name. Registration stores
 * each ComponentInfo and seeds an enabled flag from it. That flag can then be overridden and read
 * back, and a name never registered makes both the read and the override throw
 * ComponentNotFoundException.
 */
package com.oplus.navi.internal;

import android.content.pm.ComponentInfo;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import exception.ComponentNotFoundException;

public final class PluginInfoManager {
    public static volatile PluginInfoManager instance;

    public final HashMap componentInfos;
    public final HashMap apkInfoCache;
    public final HashMap pluginInfos;
    public final HashMap<String, ClassLoader> pluginNames;
    /**
     * Maps component name to a Boolean enabled flag; its key set decides which names
     * isComponentEnabled and setComponentEnabledState accept.
     */
    public final HashMap enabledStates;
    public final HashMap loadStates;

    public final boolean isComponentEnabled(String name) throws ComponentNotFoundException {
        if (this.enabledStates.containsKey(name)) {
            // Every value in this map is a Boolean put by addComponents or
            // setComponentEnabledState.
            return ((Boolean) this.enabledStates.get(name)).booleanValue();
        }
        throw new ComponentNotFoundException(name);
    }

    public final void setComponentEnabledState(String name, int state) throws ComponentNotFoundException {
        if (!this.enabledStates.containsKey(name)) {
            throw new ComponentNotFoundException(name);
        }
        // State 0 restores the default from ComponentInfo.isEnabled, 1 forces enabled and 2 forces
        // disabled; any other value leaves the flag unchanged. The default lookup finds the info
        // because addComponents fills both maps with the same names.
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    this.enabledStates.put(name, Boolean.FALSE);
                    return;
                }
                return;
            } else {
                this.enabledStates.put(name, Boolean.TRUE);
                return;
            }
        }
        this.enabledStates.put(name, Boolean.valueOf(((ComponentInfo) this.componentInfos.get(name)).isEnabled()));
    }

    public PluginInfoManager() {
        this.componentInfos = new HashMap();
        this.apkInfoCache = new HashMap();
        this.pluginInfos = new HashMap();
        this.pluginNames = new HashMap<>();
        this.enabledStates = new HashMap();
        this.loadStates = new HashMap();
        Log.e("PluginInfoManager", "PluginInfoManager created");
    }

    /**
     * Double-checked locking; the volatile field lets other threads see the fully built instance.
     */
    public static PluginInfoManager getInstance() {
        if (instance == null) {
            synchronized (PluginInfoManager.class) {
                if (instance == null) {
                    instance = new PluginInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers plugin components: the info by class name, the enabled state from the info.
     */
    public final void addComponents(List<? extends ComponentInfo> infos) {
        for (ComponentInfo info : infos) {
            // A repeated name replaces the earlier info and resets its enabled flag to that info's
            // default, dropping any earlier override.
            this.componentInfos.put(info.name, info);
            this.enabledStates.put(info.name, info.isEnabled());
        }
    }

    /**
     * Registers the activities and services of a plugin APK handed to the host.
     */
    public final void addComponents(PluginLoadedApk apk) {
        addComponents(apk.getActivities());
        addComponents(apk.getServices());
    }

    public final ComponentInfo getComponentInfo(String name) {
        if (this.apkInfoCache.isEmpty()) {
            Log.e("PluginInfoManager", "mPluginApkInfoCache is Empty");
        }
        // Every registered name and info is written to the error log before the lookup, which
        // returns null for an unregistered name rather than throwing.
        Iterator it = this.componentInfos.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            Log.e("PluginInfoManager", "componentName: " + key);
            Log.e("PluginInfoManager", "componentValue: " + this.componentInfos.get(key));
        }
        return (ComponentInfo) this.componentInfos.get(name);
    }
}
