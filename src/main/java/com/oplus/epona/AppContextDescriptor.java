/*
 * Holds one descriptor with a fixed name, so every get() returns the same instance.
 */
package com.oplus.epona;

/** The built-in descriptor of the application context provider. */
public final class AppContextDescriptor {
    private static final ProviderDescriptor DESCRIPTOR = () -> "com.oplus.epona.AppContext";

    private AppContextDescriptor() {
    }

    public static ProviderDescriptor get() {
        return DESCRIPTOR;
    }
}
