/*
 * Returns a lambda descriptor whose getName always yields NAME, so every descriptor made here
 * carries the same name.
 */
package com.oplus.appplatform;

import com.oplus.epona.ProviderDescriptor;

/** The descriptor of the app's own providers, registered with EponaCore at start. */
public final class ProviderFactory {
    private static final String NAME = "com.oplus.appplatform";

    private ProviderFactory() {
    }

    public static ProviderDescriptor create() {
        return () -> NAME;
    }
}
