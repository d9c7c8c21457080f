/*
 * Process-wide holder of plugin content-provider lookups, created lazily with double-checked
 * locking. It strips a known plugin authority from a URI and returns registered ProviderInfo by
 * name.
 */
package com.oplus.navi.internal;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import java.util.HashMap;
import java.util.Set;

import app.provider.proxy.BaseProvider;

public final class ProviderManager {
    public BaseProvider config;
    public final HashMap contentCache = new HashMap();
    public final HashMap authorities = new HashMap();
    public final HashMap<String, Set<ProviderInfo>> pathMap = new HashMap<>();
    public final HashMap providers = new HashMap();
    public final HashMap<String, Context> uriMap = new HashMap<>();
    public String packageName = null;
    public static volatile ProviderManager instance = null;

    public static ProviderManager getInstance() {
        if (instance == null) {
            synchronized (ProviderManager.class) {
                if (instance == null) {
                    instance = new ProviderManager();
                }
            }
        }
        return instance;
    }

    public final Uri stripAuthority(Uri uri) {
        String authority = uri.getAuthority();
        if (!this.authorities.containsValue(authority)) {
            return uri;
        }
        return Uri.parse(uri.toString().replace(authority + "/", ""));
    }

    public final ProviderInfo getProvider(String name) {
        // Returns null both for an unknown name and for a name mapped to null.
        if (this.providers.containsKey(name)) {
            return (ProviderInfo) this.providers.get(name);
        }
        return null;
    }
}
