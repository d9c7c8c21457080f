/*
 * Describes a static provider as values fixed in the constructor and read back through getters;
 * nothing here checks them.
 */
package com.oplus.epona.provider;

import java.util.Map;

/**
 * A static provider: the component name callers use, the class that answers, and its methods by
 * action key.
 */
public final class ProviderInfo {
    private final String mName;
    private final String mClassName;
    private final Map<String, ProviderMethodInfo> mMethods;
    private final boolean mNeedIPC;

    /** flag2 is set only for "Settings.System"; nothing reads it. */
    @SuppressWarnings("unchecked")
    public ProviderInfo(String name, String className, Map methods, boolean needIPC, boolean flag2) {
        this.mName = name;
        this.mClassName = className;
        // The raw map is kept as passed, not copied, so later changes by the caller show through
        // getMethods. A value that is not a ProviderMethodInfo fails only when read through the
        // typed getter.
        this.mMethods = methods;
        this.mNeedIPC = needIPC;
    }

    public String getName() {
        return mName;
    }

    public String getClassName() {
        return mClassName;
    }

    public Map<String, ProviderMethodInfo> getMethods() {
        return mMethods;
    }

    public boolean needIPC() {
        return mNeedIPC;
    }
}
