/*
 * Three name-keyed tables, backed by ConcurrentHashMap so threads can share them; register fills
 * only the IPC table.
 */
package com.oplus.epona.internal;

import com.oplus.epona.IProvider;
import com.oplus.epona.provider.ProviderInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The providers Epona can reach: dynamic ones, static ones, and the names offered to other processes. */
public class ProviderRepository {
    public final Map<String, IProvider> providerMap = new ConcurrentHashMap<>();
    public final Map<String, ProviderInfo> staticProviders = new ConcurrentHashMap<>();
    /** Component name to provider class name, for the providers other processes may call. */
    public final Map<String, String> ipcProviders = new ConcurrentHashMap<>();

    /**
     * ConcurrentHashMap rejects nulls, so a null name or className throws NullPointerException.
     * Registering a name again replaces its class name.
     */
    public void register(String name, String className) {
        ipcProviders.put(name, className);
    }
}
