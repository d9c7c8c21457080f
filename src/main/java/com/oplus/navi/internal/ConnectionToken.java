package com.oplus.navi.internal;

/** Tag type of the PluginLoadedApk parcel constructor. */
public final class ConnectionToken {
}
