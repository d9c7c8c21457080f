/*
 * Each call wraps the collected methods into a ProviderInfo registered with EponaCore, then hands
 * back an empty map for the next provider.
 */
package com.oplus.epona;

import com.oplus.epona.provider.ProviderInfo;

import java.util.HashMap;

/** The registration step of EponaCore's static provider table. */
public final class StaticProviderTable {

    /** Registers one static provider with the methods filled so far and returns a new map for the next. */
    public static HashMap register(String name, String className, HashMap methods, boolean needIPC, boolean flag2) {
        EponaCore.registerStaticProvider(new ProviderInfo(name, className, methods, needIPC, flag2));
        return new HashMap();
    }
}
