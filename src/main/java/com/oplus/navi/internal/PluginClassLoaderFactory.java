/*
 * Keeps one plugin class loader per APK path and logs loader chains for debugging.
 * getPluginClassLoader looks up the static loaderCache by the APK path taken from the
 * PluginApkInfo. On the first request for a path it builds a PluginClassLoader whose parent is
 * this class's own loader; later requests for that path get the cached loader. Each call then logs
 * the returned loader's parent chain and this class's loader chain.
 */
package com.oplus.navi.internal;

import java.util.HashMap;

import core.LogManager;
import core.PluginApkInfo;

/**
 * Create the ClassLoader used for creating plugin classes.
 *
 */
public final class PluginClassLoaderFactory {
    /** Plugin class loaders keyed by APK file path. */
    public static final HashMap loaderCache = new HashMap();

    public static String describeLoader(ClassLoader loader) {
        if (loader instanceof PluginClassLoader) {
            PluginClassLoader pcl = (PluginClassLoader) loader;
            // Prints the identity hash as eight hex digits, so a hashCode of 255 becomes
            // 0x000000ff. Plugin loaders also show their APK path, other loaders their toString,
            // and null gives the text "null".
            return String.format("0x%08x", loader.hashCode())
                    + " @ " + loader.getClass().getName()
                    + " : " + pcl.apkPath;
        } else if (loader != null) {
            return String.format("0x%08x", loader.hashCode())
                    + " @ " + loader.toString();
        }

        return "null";
    }

    public static void dumpLoaderChain(ClassLoader loader, String name) {
        LogManager.getLogger().debug(name + " {");
        LogManager.getLogger().debug("  this=" + loader);
        // Walks getParent until it returns null, logging each ancestor, so the last line logged is
        // the root loader below the bootstrap.
        while (loader != null) {
            loader = loader.getParent();
            if (loader != null) {
                LogManager.getLogger().debug("  parent=" +
                    loader);
            }
        }
        LogManager.getLogger().debug("}");
    }

    public static ClassLoader getPluginClassLoader(PluginApkInfo info) {
        ClassLoader parent = PluginClassLoaderFactory.class.getClassLoader();
        String apkPath = info.getApkFilePath();
        // The key is only the path, so a second info with the same path but other fields still
        // gets the first loader built for it.
        if (loaderCache.containsKey(apkPath)) {
            parent = (ClassLoader) loaderCache.get(apkPath);
        } else {
            ClassLoader loader = new PluginClassLoader(info, parent);
            loaderCache.put(apkPath, loader);
            parent = loader;
        }
        dumpLoaderChain(parent, "pluginClassLoader");
        dumpLoaderChain(PluginClassLoaderFactory.class.getClassLoader(),
                "contextClassLoader");
        return parent;
    }
}
