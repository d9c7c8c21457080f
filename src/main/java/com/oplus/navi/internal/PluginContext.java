/*
 * Wraps a host Context so that code loaded from a plugin APK sees the plugin's own class loader,
 * resources, assets, theme and layout inflater. Resources are built once in the constructor by
 * pointing the APK's ApplicationInfo at the archive path and combining the result with the host's
 * resources in PluginResources. The inflater it hands out installs a PluginInflaterFactory, so
 * view tags resolve through the plugin class loader. Activity and service starts and binds first
 * check PluginInfoManager that the target component is enabled, and setPluginApkInfo is what
 * registers components there. They then tag the intent with "extra_classname" and
 * "extra_loadedapk" before handing it to ActivityPluginHelper or PluginServiceManager.
 */
package com.oplus.navi.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import strings.StringConcat;
import activity.ActivityPluginHelper;
import core.LogManager;
import core.PluginApkInfo;
import core.PluginContextApi;
import app.activity.bridge.ActivityHost;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PluginContext extends PluginSubDirContext implements PluginContextApi {
    private final ClassLoader mClassloader;
    /**
     * Parcel form of the loaded APK, set by setPluginApkInfo and attached to every start, bind and
     * stop intent as "extra_loadedapk"; it stays null until that setter runs.
     */
    private Parcelable mPluginApkInfo;
    private Context mHost;
    /**
     * Created lazily on the first "layout_inflater" request and reused after that.
     */
    private LayoutInflater mLayoutInflater = null;
    private final PluginApkInfo mLoadedApk;
    private final Resources mResources;
    private Resources.Theme mTheme = null;

    /**
     * Builds the plugin Resources right away, so constructing with an unreadable APK path throws a
     * RuntimeException here rather than later.
     */
    public PluginContext(Context host, String apk, ClassLoader classLoader, PluginApkInfo plugin) {
        super(host);
        this.mHost = host;
        this.mClassloader = classLoader;
        this.mLoadedApk = plugin;
        this.mResources = createResources(apk, host);
    }

    /**
     * Parses the archive for its ApplicationInfo, then sets both source dirs to the APK path so
     * getResourcesForApplication loads resources from that file rather than from an installed
     * package. A null PackageInfo (unparsable archive) and NameNotFoundException both become
     * RuntimeException.
     */
    private Resources createResources(String apkPath, Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA);
        if (pi != null) {
            ApplicationInfo ai = pi.applicationInfo;
            ai.publicSourceDir = apkPath;
            ai.sourceDir = apkPath;
            try {
                return new PluginResources(getHostResources(context), pm.getResourcesForApplication(ai));
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
        } else {
            throw new RuntimeException("PackageInfo META_DATA not found");
        }
    }

    /**
     * For an ActivityHost it takes the resources from superGetResources instead of getResources,
     * so the host's own resources are the ones wrapped.
     */
    private Resources getHostResources(Context context) {
        if (context instanceof ActivityHost) {
            return ((ActivityHost) context).superGetResources();
        }
        return context.getResources();
    }

    /**
     * Returns true only when the component is set, reported enabled, and PluginServiceManager
     * accepts the bind. A null component, a disabled one, an exception from the enablement check
     * (treated as disabled) or any other exception are logged and give false. The caller's intent
     * is modified in place.
     */
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int flags) {
        Parcelable pi = this.mPluginApkInfo;
        boolean result = false;
        Map<String, Boolean> pluginComponentEnableInfo = new HashMap<>();
        try {
            ComponentName componentName = intent.getComponent();
            if (componentName == null) {
                LogManager.getLogger().warn("bindService ERROR : component is null @ " + intent);
            } else {
                String className = componentName.getClassName();
                boolean enabled = false;
                try {
                    enabled = PluginInfoManager.getInstance().isComponentEnabled(className);
                } catch (Exception e) {
                    LogManager.getLogger().error("Failed to checkPluginComponentEnabledValue : " + className, e);
                }
                if (!enabled) {
                    LogManager.getLogger().warn("bindService ERROR : component is disabled @ " + intent);
                } else {
                    // These two extras are how PluginServiceManager learns the target class and
                    // which plugin APK it belongs to.
                    intent.putExtra("extra_classname", componentName);
                    intent.putExtra("extra_loadedapk", pi);
                    result = PluginServiceManager.getInstance().bindPluginService(intent, serviceConnection);
                }
            }
        } catch (Exception e) {
            LogManager.getLogger().error("Failed to bindService : " + intent, e);
        }
        return result;
    }

    /**
     * Prefixes the APK's action name, e.g. action name "nav" gives "Plugin_nav"; a null action
     * name yields "Plugin_null".
     */
    public String getSubDirName() {
        return StringConcat.builder("Plugin_").append(this.mLoadedApk.getActionName()).toString();
    }

    /**
     * Only "layout_inflater" is intercepted. The host inflater is cloned into this context so
     * inflation uses plugin resources, and the factory is installed unless one is already present.
     * If the base lookup returns null, null is returned and the next call tries again.
     */
    public Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return super.getSystemService(name);
        }
        if (this.mLayoutInflater == null) {
            LayoutInflater layoutInflater = (LayoutInflater) super.getSystemService(name);
            if (layoutInflater != null) {
                this.mLayoutInflater = layoutInflater.cloneInContext(this);
            }
            if (this.mLayoutInflater != null && !(this.mLayoutInflater.getFactory2() instanceof PluginInflaterFactory)) {
                // The factory gets the original inflater, which it clones per context for
                // ViewStubs.
                this.mLayoutInflater.setFactory2(new PluginInflaterFactory(this, layoutInflater));
            }
        }
        return this.mLayoutInflater;
    }

    public void startActivity(Intent intent) {
        startActivity(intent, (Bundle) null);
    }

    /**
     * The enablement check and the component extra use the original intent's component, while the
     * redirected intent is the one started, through the helper's context. Failures are logged and
     * never thrown.
     */
    public void startActivity(Intent intent, Bundle bundle) {
        ActivityPluginHelper activityPluginHelper = new ActivityPluginHelper(this.mHost, this.mPluginApkInfo);
        try {
            Intent redirectIntent = activityPluginHelper.redirectIntent(intent);
            ComponentName component = intent.getComponent();
            if (component == null) {
                LogManager.getLogger().warn("startActivity ERROR : component is null @ " + intent);
            } else if (!activityPluginHelper.isComponentEnabled(component.getClassName())) {
                LogManager.getLogger().warn("startActivity ERROR : component is disabled @ " + intent);
            } else {
                redirectIntent.putExtra("extra_classname", component);
                redirectIntent.putExtra("extra_loadedapk", activityPluginHelper.loadedApk);
                LogManager.getLogger().info("startActivity : " + redirectIntent + " @ " + activityPluginHelper.loadedApk);
                activityPluginHelper.context.startActivity(redirectIntent);
            }
        } catch (Exception e) {
            LogManager.getLogger().error("Failed to startActivity : " + intent, e);
        }
    }

    /**
     * Mirrors bindService: a null component, a disabled component or any exception yields null;
     * otherwise it returns what PluginServiceManager.startPluginService returns.
     */
    public ComponentName startService(Intent intent) {
        Parcelable pi = this.mPluginApkInfo;
        Map<String, Boolean> pluginComponentEnableInfo = new HashMap<>();
        ComponentName componentName = null;
        try {
            ComponentName component = intent.getComponent();
            if (component == null) {
                LogManager.getLogger().warn("startService ERROR : component is null @ " + intent);
            } else {
                String className = component.getClassName();
                boolean enabled = false;
                try {
                    enabled = PluginInfoManager.getInstance().isComponentEnabled(className);
                } catch (Exception e) {
                    LogManager.getLogger().error("Failed to checkPluginComponentEnabledValue : " + className, e);
                }
                if (!enabled) {
                    LogManager.getLogger().warn("startService ERROR : component is disabled @ " + intent);
                } else {
                    intent.putExtra("extra_classname", component);
                    intent.putExtra("extra_loadedapk", pi);
                    componentName = PluginServiceManager.getInstance().startPluginService(intent);
                }
            }
        } catch (Exception e) {
            LogManager.getLogger().error("Failed to startService : " + intent, e);
        }
        return componentName;
    }

    /**
     * Acts only on services already tracked in PluginServiceManager.services. They are queued in
     * pendingRelease, and releaseIfUnused decides the return value; anything else, including a
     * null component, gives false. The extras are added before the component is checked.
     */
    public boolean stopService(Intent intent) {
        Parcelable pi = this.mPluginApkInfo;
        Map<String, Boolean> pluginComponentEnableInfo = new HashMap<>();
        try {
            intent.putExtra("extra_classname", intent.getComponent());
            intent.putExtra("extra_loadedapk", pi);
            PluginServiceManager manager = PluginServiceManager.getInstance();
            ComponentName component = intent.getComponent();
            if (component != null && PluginServiceManager.services.containsKey(component)) {
                PluginServiceManager.pendingRelease.add(component);
                return manager.releaseIfUnused(component);
            }
        } catch (Exception e) {
            LogManager.getLogger().error("Failed to stopService : " + intent, e);
        }
        return false;
    }

    /**
     * Finds the first component whose connection set contains this connection. It drops the
     * connection and its recorded bind intent, and on the last connection calls thisOnUnbind with
     * that intent. It then asks PluginServiceManager to release the service if unused. The method
     * returns immediately after the map is modified, so the iterator is never advanced past that
     * change. An unknown connection is ignored.
     */
    public void unbindService(ServiceConnection serviceConnection) {
        Map<String, Boolean> pluginComponentEnableInfo = new HashMap<>();
        PluginServiceManager manager = PluginServiceManager.getInstance();
        Iterator it = PluginServiceManager.connectionsByComponent.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ComponentName componentName = (ComponentName) entry.getKey();
            Set value = (Set) entry.getValue();
            if (value.contains(serviceConnection)) {
                value.remove(serviceConnection);
                Intent intent = PluginServiceManager.intentsByConnection.remove(serviceConnection);
                // The last connection to this service is gone
                if (value.isEmpty()) {
                    PluginServiceManager.connectionsByComponent.remove(componentName);
                    PluginServiceManager.services.get(componentName).thisOnUnbind(intent);
                }
                manager.releaseIfUnused(componentName);
                return;
            }
        }
    }

    /**
     * Assets come from the plugin resources, not the host.
     */
    public AssetManager getAssets() {
        return this.mResources.getAssets();
    }

    public ClassLoader getClassLoader() {
        return this.mClassloader;
    }

    public PluginApkInfo getLoadedApk() {
        return this.mLoadedApk;
    }

    public Resources getResources() {
        return this.mResources;
    }

    public Resources.Theme getTheme() {
        // Built once from the plugin resources with a default style, then cached so styles
        // applied to it persist.
        if (this.mTheme == null) {
            this.mTheme = this.mResources.newTheme();
            this.mTheme.applyStyle(android.R.style.Theme_DeviceDefault_Light_DarkActionBar, true);
        }
        return this.mTheme;
    }

    /**
     * The argument must be a PluginLoadedApk or the cast throws. Its components are registered
     * with PluginInfoManager, which the enablement checks in start and bind consult.
     */
    public void setPluginApkInfo(Parcelable parcelable) {
        this.mPluginApkInfo = parcelable;
        PluginInfoManager.getInstance().addComponents((PluginLoadedApk) parcelable);
    }
}
