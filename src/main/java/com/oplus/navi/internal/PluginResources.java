/*
 * Every lookup goes to the plugin's assets; the host Resources is only kept in the public field
 * host and is never consulted here.
 */
package com.oplus.navi.internal;

import android.content.res.Resources;

/**
 * The plugin's resources, over the plugin's assets in the plugin's display and configuration.
 */
public class PluginResources extends Resources {
    public final Resources host;

    public PluginResources(Resources host, Resources plugin) {
        super(plugin.getAssets(), plugin.getDisplayMetrics(), plugin.getConfiguration());
        this.host = host;
    }
}
