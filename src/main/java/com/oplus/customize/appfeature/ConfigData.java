/*
 * Holds one parsed feature configuration: a feature name, an execution type, a component name, two
 * priorities and an ordered list of typed parameters. ConfigExecuter's writer turns each instance
 * into a database row, reading the name and at most one parameter. The equals method matches two
 * configs that have the same feature name and the same sequence of parameter types, whatever their
 * values.
 */
package com.oplus.customize.appfeature;

import strings.StringConcat;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConfigData
{
    public String extendFeatureName;

    public String executeType;

    public String componentName;

    /**
     * Starts as FeatureConfigParser.ExtensionDirectory.END; toString calls name() on it, so a null
     * here makes toString throw.
     */
    public Enum componentPriority;

    public int actionPriority;

    /**
     * Order matters: equals compares parameter types in list order, and the writer only accepts
     * lists of zero or one entry.
     */
    public final ArrayList configParamList;

    /**
     * One typed parameter. A type of exactly "StringList" also gets an empty list to collect
     * string items, and any other type leaves that list null.
     */
    public static final class ConfigParam
    {
        public final String paramType;

        public final String paramValue;

        public boolean isStringListParam;

        public ArrayList stringListArg;

        public ConfigParam(String str, String str2)
        {
            isStringListParam = false;
            stringListArg = null;
            paramType = str;
            paramValue = str2;
            // The match is case-sensitive, so "stringlist" is handled as a plain parameter with no
            // list.
            if ("StringList".equals(str)) {
                isStringListParam = true;
                stringListArg = new ArrayList();
            }
        }

        @Override
        public final String toString()
        {
            final StringBuilder newBuilder = StringConcat.builder("ConfigParam{mParamType='");
            newBuilder.append(paramType);
            newBuilder.append('\'');
            newBuilder.append(", mParamValue='");
            newBuilder.append(paramValue);
            newBuilder.append('\'');
            newBuilder.append(", mIsStringListPram=");
            newBuilder.append(isStringListParam);
            newBuilder.append(", mStringListArg=");
            newBuilder.append(stringListArg);
            newBuilder.append('}');
            return newBuilder.toString();
        }
    }

    public ConfigData()
    {
        extendFeatureName = null;
        // Defaults are execute type "once", no name or component, END as component priority,
        // action priority -1 and an empty parameter list.
        executeType = "once";
        componentName = null;
        final Enum end = FeatureConfigParser.ExtensionDirectory.END;
        componentPriority = end;
        actionPriority = -1;
        configParamList = new ArrayList();
    }

    // Two configs are equal when they share the feature name and the same sequence of parameter types.
    @Override
    public final boolean equals(Object o)
    {
        boolean b = false;
        if (o instanceof ConfigData) {
            final ConfigData configData = (ConfigData)o;
            final String extendFeatureName = configData.extendFeatureName;
            // A null name on the other object makes it unequal even to a config whose own name is
            // null. Example: two configs named "x" whose lists hold types ["String"] and
            // ["String"] are equal even when their values differ, while ["String"] and [] are not.
            if (extendFeatureName != null && extendFeatureName.equals(this.extendFeatureName)) {
                final StringBuilder sb = new StringBuilder();
                final StringBuilder sb2 = new StringBuilder();
                final ArrayList configParamList = configData.configParamList;
                if (configParamList != null) {
                    final Iterator iterator = configParamList.iterator();
                    while (iterator.hasNext()) {
                        sb.append(((ConfigParam)iterator.next()).paramType);
                    }
                }
                final Iterator iterator2 = this.configParamList.iterator();
                while (iterator2.hasNext()) {
                    sb2.append(((ConfigParam)iterator2.next()).paramType);
                }
                if (sb.toString().equals(sb2.toString())) {
                    b = true;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode()
    {
        return super.hashCode();
    }

    @Override
    public final String toString()
    {
        final StringBuilder newBuilder = StringConcat.builder("ConfigData{mExtendFeatureName='");
        newBuilder.append(extendFeatureName);
        newBuilder.append('\'');
        newBuilder.append("mExecuteType='");
        newBuilder.append(executeType);
        newBuilder.append('\'');
        newBuilder.append("mComponentName='");
        newBuilder.append(componentName);
        newBuilder.append('\'');
        newBuilder.append("mComponentPriority='");
        newBuilder.append(componentPriority.name());
        newBuilder.append('\'');
        newBuilder.append("mActionPriority='");
        newBuilder.append(actionPriority);
        newBuilder.append('\'');
        newBuilder.append(", mConfigParamList=");
        newBuilder.append(configParamList);
        newBuilder.append('}');
        return newBuilder.toString();
    }
}
