/*
 * Finds each customization partition's etc/extension directory and reads the XML files in it into
 * feature entries in the shared ConfigCache. The static map is built once, when the class loads,
 * by calling Environment directory getters by name through reflection. loadConfigDir walks one
 * directory, sorts its files, and passes each app_feature or unavailable_app_feature element to
 * readAppFeature or readUnavailableFeature. Both of those use readFeatureImpl to build a
 * ConfigData from the element's attributes and StringList children. The instance field
 * customizedDir carries the directory being read from loadConfigDir to those methods, so one
 * instance should read one directory at a time.
 */
package com.oplus.customize.appfeature;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Xml;

import com.oplus.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class FeatureConfigParser {
    // "etc/extension" directory of every customization partition, mapped to its partition
    public static final LinkedHashMap<File, Enum<?>> directoryByFile = new LinkedHashMap<>() {
        {
            // With no property getter available, partitions are taken in RootDirectory order.
            // Otherwise the property read below picks ExtensionDirectory order when it is
            // non-empty and RootDirectory order when it is empty. The two enums differ only in
            // whether MY_BIGBALL or MY_CARRIER comes first, and because this is a LinkedHashMap,
            // that order is the order callers iterate the directories in.
            if (SystemPropertiesRef.getStringGetter() == null) {
                // The loop stops before END, which only bounds the count; a partition whose getter
                // fails or returns null is left out of the map.
                for (int j = 0; j < RootDirectory.END.ordinal(); j++) {
                    File baseFile = getEnvironmentDirectory(RootDirectory
                            .values()[j].methodName);
                    if (baseFile != null) {
                        // The path is not checked for existence here; loadConfigDir returns early
                        // for a missing directory.
                        put(new File(baseFile.getAbsolutePath() + "/etc/extension")
                                , RootDirectory.values()[j]);
                    }
                }
            } else {
                if (!TextUtils.isEmpty((CharSequence) SystemPropertiesRef.getStringGetter()
                        .call(null, "ro.oplus.cust.ver", ""))) {
                    for (int i = 0; i < ExtensionDirectory.END.ordinal(); i++) {
                        File baseFile = getEnvironmentDirectory(ExtensionDirectory
                                .values()[i].methodName);
                        if (baseFile != null) {
                            put(new File(baseFile.getAbsolutePath() + "/etc/extension")
                                    , ExtensionDirectory.values()[i]);
                        }
                    }
                } else {
                    for (int j = 0; j < RootDirectory.END.ordinal(); j++) {
                        File baseFile = getEnvironmentDirectory(RootDirectory
                                .values()[j].methodName);
                        if (baseFile != null) {
                            put(new File(baseFile.getAbsolutePath() + "/etc/extension")
                                    , RootDirectory.values()[j]);
                        }
                    }
                }
            }
        }
    };

    /**
     * Absolute path of the directory loadConfigDir is reading, or null before the first existing
     * directory. readFeatureImpl copies it into componentName, and the read methods derive the
     * priority from its last name segment.
     */
    public String customizedDir = null;
    public final DynamicFeatureRegistry configStore;

    public FeatureConfigParser(Context context) {
        configStore = DynamicFeatureRegistry.getInstance(context);
    }

    /**
     * Calls the public static no-argument Environment method with this name through reflection;
     * invoke gets a null receiver because the method is static. Any failure, such as
     * NoSuchMethodException when the method does not exist, prints a stack trace and yields null,
     * and so does a method that returns null.
     */
    public static File getEnvironmentDirectory(String name) {
        Object object = null;
        File file = null;
        try {
            Method method = Environment.class.getMethod(name);
            method.setAccessible(true);
            object = method.invoke(object);
            file = object != null ? (File) object : null;
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }

    /**
     * A null path, a missing path or a plain file returns before customizedDir is touched, so the
     * field keeps the previous directory. The path enum tags every entry read here, and simSlotId
     * goes unchanged to the read methods, where a negative value means a static entry.
     */
    public final void loadConfigDir(File configDir, Enum<?> path, int simSlotId) {
        if (configDir == null || !configDir.exists() || !configDir.isDirectory()) {
            return;
        }
        Logger.info("AppFeature->ConfigParser", "loadCustomizedConfig parse dir:" + configDir);
        // Set before any file is parsed, because the read methods use it while handling each
        // element.
        customizedDir = configDir.getAbsolutePath();
        File[] configFiles = configDir.listFiles();
        // listFiles returns null on an I/O error or when access is denied.
        if (configFiles == null) {
            return;
        }
        // Name order, so a later file overrides an earlier one the same way on every filesystem.
        Arrays.sort(configFiles);
        for (File file : configFiles) {
            // Only the name suffix is checked, and the check is case-sensitive, so a.XML is
            // skipped. A directory named x.xml fails to open and is skipped with a warning.
            if (file.getPath().endsWith(".xml")) {
                if (!file.canRead()) {
                    Logger.warn("AppFeature->ConfigParser", "file " + file + " cannot be read");
                } else {
                    FileInputStream fileInputStream;
                    try {
                        fileInputStream = new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        Logger.warn("AppFeature->ConfigParser", "readConfigFromXml failed for file not found: " + file);
                        continue;
                    }
                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(fileInputStream, null);
                        // Text and other unnamed events give a null name and are skipped; only the
                        // two feature tag names are dispatched.
                        while (true) {
                            int next = parser.next();
                            if (next == XmlPullParser.END_DOCUMENT) {
                                break;
                            }
                            String tag = parser.getName();
                            if (tag == null) {
                                continue;
                            } else {
                                switch (tag) {
                                    case "app_feature":
                                        readAppFeature(parser, path, simSlotId);
                                        break;
                                    case "unavailable_app_feature":
                                        readUnavailableFeature(parser, path, simSlotId);
                                        break;
                                }
                            }
                        }
                    } catch (XmlPullParserException | IOException e) {
                        Logger.warn("AppFeature->ConfigParser", "failed to parse " + file, e);
                    } finally {
                        try {
                            fileInputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one app_feature entry to the shared ConfigCache. For a non-negative simSlotId, the
     * entry goes to that slot of availableFeatures through addFeature, with an actionPriority
     * taken from the current directory's name. Otherwise filterOutRedundantItem runs on
     * staticFeatureList before the entry is appended.
     */
    public final void readAppFeature(XmlPullParser parser, Enum<?> path, int simSlotId) throws IOException, XmlPullParserException {
        ConfigCache configCache = ConfigCache.InstanceHolder.INSTANCE;
        ConfigData configData = readFeatureImpl(parser, configCache, path);
        if (configData == null) {
            return;
        }
        if (simSlotId >= 0) {
            // Requires customizedDir to be set, because new File(null) throws
            // NullPointerException. For example, a directory ending in /simReady gives 4, and a
            // name not listed in FeaturePriority gives 0.
            int actionPriority = FeaturePriority.getPriority(new File(customizedDir).getName());
            Logger.debug("AppFeature->ConfigParser", "readDynamicFeature name:" + configData.extendFeatureName + " ,feature Priority:" + actionPriority);
            configData.actionPriority = actionPriority;
            configCache.addFeature(configCache.availableFeatures, simSlotId, configData);
        } else {
            Logger.debug("AppFeature->ConfigParser", "readAppFeature name:" + configData.extendFeatureName);
            ArrayList<ConfigData> hwFeatureList = configCache.staticFeatureList;
            configCache.filterOutRedundantItem(hwFeatureList, configData);
            hwFeatureList.add(configData);
        }
    }

    /**
     * Reads the attributes of the element the parser is on, then advances to that element's
     * matching end tag, so the caller's loop resumes after the element.
     */
    public final ConfigData readFeatureImpl(XmlPullParser parser, ConfigCache configStore, Enum<?> path) throws IOException, XmlPullParserException {
        ConfigData.ConfigParam configParam;
        String featureName = parser.getAttributeValue(/* namespace= */
                null, "name");
        // On a missing name it returns before the child loop, which leaves the element's children
        // and end tag for the caller's loop.
        if (featureName == null || featureName.isEmpty()) {
            Logger.warn("AppFeature->ConfigParser", "readFeatureImpl failed for featureName empty");
            return null;
        }
        ConfigData configData = new ConfigData();
        if (!TextUtils.isEmpty(featureName)) {
            configData.extendFeatureName = featureName;
        }
        String executeType = parser.getAttributeValue(/* namespace= */
                null, "type");
        if (executeType != null && !executeType.isEmpty()) {
            // Stored lower-cased, so ABC and abc give the same type; an absent or empty type
            // leaves the ConfigData default.
            configData.executeType = executeType.toLowerCase();
        }
        if (customizedDir != null && !customizedDir.isEmpty()) {
            configData.componentName = customizedDir;
        }
        // Records the partition enum that loadConfigDir was given, kept with the entry.
        configData.componentPriority = path;
        String args = parser.getAttributeValue(/* namespace= */
                null, "args");
        if (args != null && !args.isEmpty()) {
            // params are separated by ';', each one is "type:value"
            String[] params = args.split(";");
            if (params != null && params.length > 0) {
                for (String param : params) {
                    if (param == null || param.isEmpty()) {
                        configParam = null;
                    } else {
                        // Splits on the first colon only, so str:a:b gives type str and value a:b.
                        // A piece with no colon, or with a leading colon as in :x, is dropped
                        // silently. A piece like k: has an empty value and is dropped with a
                        // warning, and empty pieces such as the middle one in a:1;;b:2 are
                        // skipped.
                        int index = param.indexOf(":");
                        if (index > 0) {
                            String type = param.substring(0, index);
                            String value = param.substring(index + 1);
                            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(value)) {
                                configParam = new ConfigData.ConfigParam(type, value);
                            } else {
                                Logger.warn("AppFeature->ConfigParser", "illegal param:" + param);
                                configParam = null;
                            }
                        } else {
                            configParam = null;
                        }
                    }
                    if (configParam != null) {
                        configData.configParamList.add(configParam);
                    }
                }
            }
        }
        // Depth of the feature element's start tag. Its own end tag reports the same depth and
        // ends the loop, and only direct children one level deeper are examined.
        int outerDepth = parser.getDepth();
        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT
                    || (type == XmlPullParser.END_TAG && parser.getDepth() == outerDepth)) {
                break;
            }
            if (type != XmlPullParser.START_TAG || parser.getDepth() != outerDepth + 1) {
                continue;
            }
            // Values attach to the first args param with the same type that is a string-list
            // param. For example, <StringList name="StringList" args="a;b"/> appends "a" and "b".
            if ("StringList".equals(parser.getName())) {
                String type2 = parser.getAttributeValue(/* namespace= */
                        null, "name");
                String value2 = parser.getAttributeValue(/* namespace= */
                        null, "args");
                if (type2 != null && value2 != null) {
                    ConfigData.ConfigParam targetParam = null;
                    // An empty name matches no param, so it falls through to the warning.
                    if (!type2.isEmpty()) {
                        Iterator it = configData.configParamList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ConfigData.ConfigParam param2 = (ConfigData.ConfigParam) it.next();
                            if (param2.isStringListParam && type2.equals(param2.paramType)) {
                                targetParam = param2;
                                break;
                            }
                        }
                    }
                    if (targetParam == null) {
                        Logger.warn("AppFeature->ConfigData", "can not found param for:" + type2);
                    } else {
                        // split keeps interior empty pieces and drops trailing ones, so a;;b;
                        // appends a, an empty string and b.
                        String[] split = value2.split(";");
                        if (split != null && split.length > 0) {
                            for (String str : split) {
                                if (targetParam.isStringListParam && str != null) {
                                    targetParam.stringListArg.add(str);
                                }
                            }
                        }
                    }
                }
            }
        }
        return configData;
    }

    /**
     * Same flow as readAppFeature, but per-slot entries go to unavailableFeatures, and entries
     * with a negative simSlotId go through filterOutRedundantItem into dynamicFeatureList.
     */
    public final void readUnavailableFeature(XmlPullParser parser, Enum<?> path, int simSlotId) throws IOException, XmlPullParserException {
        ConfigCache configCache = ConfigCache.InstanceHolder.INSTANCE;
        ConfigData configData = readFeatureImpl(parser, configCache, path);
        if (configData == null) {
            return;
        }
        if (simSlotId >= 0) {
            int actionPriority = FeaturePriority.getPriority(new File(customizedDir).getName());
            Logger.debug("AppFeature->ConfigParser", "readUnavailableDynamicFeature name:" + configData.extendFeatureName + " ,feature Priority:" + actionPriority);
            configData.actionPriority = actionPriority;
            configCache.addFeature(configCache.unavailableFeatures, simSlotId, configData);
        } else {
            Logger.debug("AppFeature->ConfigParser", "readUnavailableAppFeature name:" + configData.extendFeatureName);
            ArrayList<ConfigData> dynamicFeatureList = configCache.dynamicFeatureList;
            configCache.filterOutRedundantItem(dynamicFeatureList, configData);
            dynamicFeatureList.add(configData);
        }
    }

    /**
     * Partition order used when no property getter exists or the property is empty. Each constant
     * holds the Environment method name that getEnvironmentDirectory calls, and END only bounds
     * the loops.
     */
    public enum RootDirectory {
        MY_PRELOAD("getMyPreloadDirectory"),
        MY_STOCK("getMyStockDirectory"),
        MY_PRODUCT("getMyProductDirectory"),
        MY_REGION("getMyCountryDirectory"),
        MY_BIGBALL("getMyBigballDirectory"),
        MY_CARRIER("getMyOperatorDirectory"),
        MY_COMPANY("getMyCompanyDirectory"),
        MY_ENGINEER("getMyEngineeringDirectory"),
        END("end");

        public final String methodName;

        RootDirectory(String methodName) {
            this.methodName = methodName;
        }
    }

    /**
     * Same partitions with MY_CARRIER ahead of MY_BIGBALL, used when the property is non-empty.
     */
    public enum ExtensionDirectory {
        MY_PRELOAD("getMyPreloadDirectory"),
        MY_STOCK("getMyStockDirectory"),
        MY_PRODUCT("getMyProductDirectory"),
        MY_REGION("getMyCountryDirectory"),
        MY_CARRIER("getMyOperatorDirectory"),
        MY_BIGBALL("getMyBigballDirectory"),
        MY_COMPANY("getMyCompanyDirectory"),
        MY_ENGINEER("getMyEngineeringDirectory"),
        END("end");

        public final String methodName;

        ExtensionDirectory(String methodName) {
            this.methodName = methodName;
        }
    }
}
