/*
 * Load lifecycle states of a plugin; a finished unload sets IDLE.
 */
package com.oplus.navi.internal;

public enum PluginLoadState {
    LOADING,
    LOADED,
    IDLE,
    UNKNOWN;

    PluginLoadState() {
    }
}
