/*
 * Lists the partition roots that plugin scans search, each paired with a "plugin" subdirectory and
 * a scanned flag. Directories are resolved through Environment getters found by reflection,
 * falling back to fixed paths where the running platform lacks a getter. A static initializer
 * reads a system property once to record whether the device is customized. addScanPaths then turns
 * a chosen list of roots into scan targets.
 */
package com.oplus.navi.internal;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.oplus.utils.log.Logger;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.LogManager;

public final class PluginSearchPaths {

    /**
     * Standard partitions, with the system root first and the others resolved reflectively.
     */
    public static final ArrayList systemDirs = new ArrayList<>(
            Arrays.asList(
                    new SearchRoot[]{
                            new SearchRoot(Environment.getRootDirectory(), 0),
                            new SearchRoot(resolveDirectory("Vendor", "/vendor"), 1),
                            new SearchRoot(resolveDirectory("Odm", "/odm"), 2),
                            new SearchRoot(resolveDirectory("Oem", "/oem"), 3),
                            new SearchRoot(resolveDirectory("Product", "/product"), 4),
                            new SearchRoot(resolveDirectory("SystemExt", "/system_ext"), 5)
                    }));

    /**
     * customDirs and overlayDirs hold the same seven roots and differ only in the order of the
     * bigball and carrier entries.
     */
    public static final ArrayList customDirs = new ArrayList<>(
            Arrays.asList(
                    new SearchRoot[]{
                            new SearchRoot(resolveDirectory("MyStock", "/my_stock"), 0),
                            new SearchRoot(resolveDirectory("MyProduct", "/my_product"), 4),
                            new SearchRoot(resolveDirectory("MyRegion", "/my_region"), 4),
                            new SearchRoot(resolveDirectory("MyCarrier", "/my_carrier"), 4),
                            new SearchRoot(resolveDirectory("MyBigball", "/my_bigball"), 0),
                            new SearchRoot(resolveDirectory("MyCompany", "/my_company"), 4),
                            new SearchRoot(resolveDirectory("MyEngineering", "/my_engineering"), 4)
                    }));

    /**
     * These SearchRoot objects are separate from those in customDirs, so marking a PluginDir
     * scanned in one list leaves the other list's flag false.
     */
    public static final ArrayList overlayDirs = new ArrayList<>(
            Arrays.asList(
                    new SearchRoot[]{
                            new SearchRoot(resolveDirectory("MyStock", "/my_stock"), 0),
                            new SearchRoot(resolveDirectory("MyProduct", "/my_product"), 4),
                            new SearchRoot(resolveDirectory("MyRegion", "/my_region"), 4),
                            new SearchRoot(resolveDirectory("MyBigball", "/my_bigball"), 0),
                            new SearchRoot(resolveDirectory("MyCarrier", "/my_carrier"), 4),
                            new SearchRoot(resolveDirectory("MyCompany", "/my_company"), 4),
                            new SearchRoot(resolveDirectory("MyEngineering", "/my_engineering"), 4)
                    }));
    /**
     * Stays false unless the static block reads a non-empty property value, and also when the
     * reflective read fails.
     */
    public static boolean isCustomized = false;

    public static class SearchRoot {
        public final File root;
        public final PluginDir dirInfo;

        /**
         * dirInfo points at root/plugin, so a /vendor root gives /vendor/plugin.
         */
        public SearchRoot(File file, int i) {
            this.root = file;
            this.dirInfo = new PluginDir(file);
        }

        /**
         * The copy shares the same PluginDir object, so changes to its dir or scanned flag show
         * through both roots.
         */
        public SearchRoot(SearchRoot other) {
            this.root = other.root;
            this.dirInfo = other.dirInfo;
        }
    }

    static {
        boolean z = false;
        try {
            // SystemProperties is reached by reflection, and get returns the supplied default when
            // the customization-version property is unset, so an unset property counts as not
            // customized.
            if (!TextUtils.isEmpty(
                    (String)
                            Class.forName("android.os.SystemProperties")
                                    .getMethod("get", new Class[]{String.class, String.class})
                                    .invoke(null, new Object[]{"ro.oplus.cust.ver", ""}))) {
                z = true;
            }
            isCustomized = z;
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException e) {
            Logger logger = LogManager.getLogger();
            // A failure is logged only in debug mode, and isCustomized keeps its false default.
            if (logger.debugEnabled) {
                Log.d(logger.getTag(), "faile to get cust.ver prop: ", e);
            }
        }
    }

    /**
     * Calls Environment.get<name>Directory reflectively, so "SystemExt" calls
     * getSystemExtDirectory; when that method is missing or fails, it returns new
     * File(fallbackPath) instead.
     */
    public static File resolveDirectory(String name, String fallbackPath) {
        try {
            return (File)
                    Environment.class
                            .getMethod("get" + name + "Directory")
                            .invoke(null, new Object[0]);
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException unused) {
            return new File(fallbackPath);
        }
    }

    public static void addScanPaths(ArrayList arrayList, List list) {
        for (int i = 0; i < list.size(); i++) {
            // Appends one ScanTarget per root in list order to whatever the target list already
            // holds; each element must be a SearchRoot or the cast fails.
            arrayList.add(new PluginScan.ScanTarget((SearchRoot) list.get(i)));
        }
    }

    public static final class PluginDir {
        public File dir;
        public boolean scanned;

        public PluginDir(File file) {
            // scanned starts false for every new directory, and both fields stay mutable.
            this.dir = new File(file, "plugin");
            this.scanned = false;
        }
    }
}
