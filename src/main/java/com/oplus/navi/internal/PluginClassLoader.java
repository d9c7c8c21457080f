/*
 * Dex class loader for one plugin APK, built from its APK, odex and native library paths. For each
 * class name it chooses between plugin-first and parent-first lookup. That choice uses two lists
 * that start null, so until a caller assigns them, every class not yet loaded is tried in the
 * plugin before the parent.
 */
package com.oplus.navi.internal;

import dalvik.system.DexClassLoader;

import java.util.List;

import core.PluginApkInfo;

public final class PluginClassLoader extends DexClassLoader {
    public final String apkPath;
    public List<String> exactClasses;
    public List<String> packagePrefixes;

    public PluginClassLoader(PluginApkInfo pluginApkInfo, ClassLoader classLoader) {
        super(pluginApkInfo.getApkFilePath(), pluginApkInfo.getOdexPath(), pluginApkInfo.getLibraryPath(), classLoader);
        this.apkPath = pluginApkInfo.getApkFilePath();
        this.exactClasses = null;
        this.packagePrefixes = null;
    }

    // Listed prefixes and classes go to the parent first; everything else is looked up in the plugin first.
    @Override
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // A class this loader already defined is returned straight away by the final line.
        Class<?> loadedClass = findLoadedClass(name);
        if (loadedClass == null) {
            List<String> list = this.packagePrefixes;
            Class<?> cls = null;
            if (list != null && !list.isEmpty()) {
                for (String prefix : this.packagePrefixes) {
                    if (name.startsWith(prefix)) {
                        try {
                            cls = super.loadClass(name, resolve);
                        } catch (ClassNotFoundException ignored) {
                        }
                        // A prefix match always returns here, whichever way it resolves; if
                        // neither the parent nor the plugin has the class, findClass throws
                        // ClassNotFoundException to the caller.
                        return cls == null ? findClass(name) : cls;
                    }
                }
            }
            List<String> list2 = this.exactClasses;
            if (list2 != null && list2.contains(name)) {
                try {
                    cls = super.loadClass(name, resolve);
                } catch (ClassNotFoundException ignored) {
                }
                return cls == null ? findClass(name) : cls;
            }
            // On the plugin-first path a miss is swallowed, so the final line can fall back to the
            // parent for a class absent from the APK.
            try {
                loadedClass = findClass(name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        return loadedClass == null ? super.loadClass(name, resolve) : loadedClass;
    }
}
