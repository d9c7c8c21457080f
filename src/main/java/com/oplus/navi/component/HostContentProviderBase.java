package com.oplus.navi.component;

import app.provider.proxy.ContentProviderApi;
import app.provider.proxy.HostAwareProvider;

import android.content.AttributionSource;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;

import com.oplus.navi.internal.PluginClassLoaderFactory;
import com.oplus.navi.internal.PluginContext;
import com.oplus.navi.internal.PluginLoadedApk;
import com.oplus.navi.internal.PluginInfoManager;
import com.oplus.navi.internal.ProviderManager;
import com.oplus.navi.ipc.PluginInfo;
import com.oplus.navi.provider.GenHostContentProvider;
import com.oplus.shield.utils.DebugUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import plugin.host.PluginUriWrapper;

import core.LogManager;
import core.PluginApkInfo;

/**
 * Routes content provider calls to plugin providers loaded into the host process. onCreate records
 * the host authority and this instance in the ProviderManager singleton. The CRUD methods and
 * getType strip the authority, find or create a per-Uri delegate for any authority that has a
 * created provider, check in PluginInfoManager that the provider is enabled, and forward the call.
 * The Bundle query overload accepts two control methods from the host's own package: one loads a
 * plugin APK and creates its providers, the other sets a provider's enabled state. A load must
 * therefore come before data calls for that plugin's authorities.
 */
public class HostContentProviderBase extends GenHostContentProvider {
    /**
     * Delegates keyed by stripped Uri, so two paths under one authority each get their own
     * delegate. Nothing in this class removes entries.
     */
    private final HashMap<Uri, ContentProviderApi> mGenIPluginContentProviders = new HashMap<>();

    @Override
    public void onLoadCompleted(Context context) {
        LogManager.getLogger().info("onLoadCompleted");
    }

    @Override
    public ContentProvider getContentProvider() {
        return null;
    }

    @Override
    public ContentProviderApi createDelegate(Uri uri) {
        return new PluginUriWrapper(this, uri);
    }

    /**
     * Returns null here. getHostAuthorityBase uses this variant below Android R, and subclasses
     * override it or the API 30 variant.
     */
    public String getHostAuthority() {
        return null;
    }

    public String getHostAuthorityApi30() {
        return null;
    }

    @Override
    public boolean onCreate() {
        ProviderManager providerManager = ProviderManager.getInstance();
        // The field named packageName receives the host authority, not a package name. Later loads
        // also pass it to every new plugin provider through thisCall.
        providerManager.packageName = this.getHostAuthorityBase();
        // This instance is stored so that each plugin provider created in the load path can be
        // given it through attachHost.
        providerManager.config = this;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // The authority is stripped first. checkContentProvider then creates the Uri's delegate,
        // which the CRUD methods call. If no provider is found or it is disabled, they return
        // null or 0.
        Uri strippedUri = ProviderManager.getInstance().stripAuthority(uri);
        if (checkContentProvider(strippedUri)) {
            return getContentProviderDelegate(strippedUri).query(strippedUri, projection, selection, selectionArgs, sortOrder);
        } else {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri strippedUri = ProviderManager.getInstance().stripAuthority(uri);
        if (checkContentProvider(strippedUri)) {
            return getContentProviderDelegate(strippedUri).insert(strippedUri, values);
        } else {
            return null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Uri strippedUri = ProviderManager.getInstance().stripAuthority(uri);
        if (checkContentProvider(strippedUri)) {
            return getContentProviderDelegate(strippedUri).delete(strippedUri, selection, selectionArgs);
        } else {
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        Uri strippedUri = ProviderManager.getInstance().stripAuthority(uri);
        if (checkContentProvider(strippedUri)) {
            return getContentProviderDelegate(strippedUri).update(strippedUri, values, selection, selectionArgs);
        } else {
            return 0;
        }
    }

    @Override
    public String getType(Uri uri) {
        Uri strippedUri = ProviderManager.getInstance().stripAuthority(uri);
        if (checkContentProvider(strippedUri)) {
            return getContentProviderDelegate(strippedUri).getType(strippedUri);
        } else {
            return null;
        }
    }

    @Override
    public boolean hasPermission() {
        // Debug mode is checked first and grants access outright. Otherwise the check runs against
        // the caller of the current IPC, and a denial is logged with the calling package.
        DebugUtils.getInstance().init(this.getContext());
        if (DebugUtils.getInstance().isDebugMode()) {
            return true;
        }
        boolean hasPermission = (getContext().checkCallingPermission("com.oplus.permission.safe.SECURITY") == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            LogManager.getLogger().error("Calling package : [" + getCallingPackage() +
                    "] have no permission : " + "com.oplus.permission.safe.SECURITY");
        }
        return hasPermission;
    }

    @Override
    public AttributionSource superGetCallingAttributionSource() {
        AttributionSource attributionSource = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Before S this logs and returns null.
            attributionSource = super.getCallingAttributionSource();
        } else {
            Log.e("GenHostContentProvider", "getCallingAttributionSource not supported before S");
        }
        return attributionSource;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        if (queryArgs != null) {
            // The Bundle needs a class loader that can find PluginInfo before getParcelable can
            // unmarshal the plugin_info entry.
            queryArgs.setClassLoader(PluginInfo.class.getClassLoader());
            String method = queryArgs.getString("query_local_query_method");
            // An absent or unrecognised method name falls through to super.query with the original
            // arguments.
            if (method != null) {
                if (method.equals("query_load_plugin_content_provider")) {
                    // Calls from any package other than the host's own get a null cursor and
                    // change nothing.
                    if (this.isCallingFromHostApplication()) {
                        PluginInfo pluginInfo = queryArgs.getParcelable("plugin_info");
                        this.loadPluginContentProvider(pluginInfo, queryArgs.getString("plugin_lib_path"));
                        ProviderManager providerManager = ProviderManager.getInstance();
                        // A null config means onCreate has not stored this provider yet, so no
                        // plugin provider is created.
                        if (providerManager.config == null) {
                            LogManager.getLogger().error("mHostContentProvider == null");
                        } else {
                            // Every plugin recorded in pathMap is walked, not only the one just
                            // loaded. The check below limits new instances to the loaded plugin
                            // and to authorities not yet cached.
                            for(Map.Entry<String, Set<ProviderInfo>> entry : providerManager.pathMap.entrySet()) {
                                String key = entry.getKey();
                                Set<ProviderInfo> value = entry.getValue();
                                PluginInfoManager pluginInfoManager = PluginInfoManager.getInstance();
                                ClassLoader classLoader = null;
                                if (pluginInfoManager.pluginNames.containsKey(key)) {
                                    // When the plugin has no recorded loader, classLoader stays
                                    // null, and Class.forName then looks the class up through the
                                    // bootstrap loader.
                                    classLoader = pluginInfoManager.pluginNames.get(key);
                                }
                                for(ProviderInfo providerInfo : value) {
                                    // Other plugins' providers keep their instance; the loaded one's are created anew.
                                    if (!key.equals(pluginInfo.getAction())
                                            && providerManager.contentCache.containsKey(providerInfo.authority)) {
                                        continue;
                                    }
                                    try {
                                        HostAwareProvider hostAwareProvider = null;
                                        // The class is loaded without running static initialisers.
                                        // newInstance needs an accessible no-argument constructor,
                                        // and its failures fall into the catch below.
                                        Class<?> pluginProvideHostAwareClass = Class.forName(providerInfo.name, false, classLoader);
                                        if (HostAwareProvider.class.isAssignableFrom(pluginProvideHostAwareClass)) {
                                            hostAwareProvider = (HostAwareProvider) pluginProvideHostAwareClass.newInstance();
                                        }
                                        // Classes that do not implement HostAwareProvider are
                                        // logged and skipped.
                                        if (null == hostAwareProvider) {
                                            LogManager.getLogger().error("can not find IPluginContentProvider to newInstance");
                                            continue;
                                        }
                                        // The order is host, then provider info with the plugin
                                        // context from uriMap (null if none is mapped), then the
                                        // host authority, then onCreate. The instance enters
                                        // contentCache only after all of these succeed, so
                                        // isContentProviderCreated never sees a half-built
                                        // provider.
                                        hostAwareProvider.attachHost(providerManager.config);
                                        String formattedProviderAuthority = providerInfo.authority;
                                        Context context = null;
                                        if (providerManager.uriMap.containsKey(formattedProviderAuthority)) {
                                            context = providerManager.uriMap.get(formattedProviderAuthority);
                                        }
                                        hostAwareProvider.thisAttachInfo(context, providerInfo);
                                        hostAwareProvider.thisCall("call_host_authority",
                                                providerManager.packageName, null);
                                        hostAwareProvider.onCreate();
                                        formattedProviderAuthority = providerInfo.authority;
                                        providerManager.contentCache.put(formattedProviderAuthority, hostAwareProvider);
                                    } catch (Exception e) {
                                        // A failure for one provider is logged and the loop moves
                                        // on to the next one.
                                        LogManager.getLogger().error("createContentProviderAndCallOnCreate: " + e.toString());
                                    }
                                }
                            }
                            LogManager.getLogger().info("createContentProviderAndCallOnCreate in host completed");
                        }
                    }
                    // Control calls always answer with a null cursor, whether or not the load
                    // worked.
                    return null;
                } else if (method.equals("query_set_content_provider_enabled")) {
                    if (this.isCallingFromHostApplication()) {
                        String providerAuthority = queryArgs.getString("authority");
                        // The status value is passed on unchanged. An exception from the provider
                        // lookup or the state change is logged, and the call still returns null.
                        int enabledState = queryArgs.getInt("status");
                        try {
                            ProviderInfo providerInfo = ProviderManager.getInstance().getProvider(providerAuthority);
                            String providerName = providerInfo.name;
                            PluginInfoManager.getInstance().setComponentEnabledState(providerName, enabledState);
                        } catch (Exception e) {
                            LogManager.getLogger().error("call: " + e);
                        }
                    }
                    return null;
                }
            }
        }
        return super.query(uri, projection, queryArgs, cancellationSignal);
    }

    private boolean checkContentProvider(Uri uri) {
        // The && means the enabled check runs only once a delegate exists for the Uri. The created
        // check also sets mPluginContentProvider as a side effect.
        return this.isContentProviderCreated(uri) && this.isContentProviderEnabled(uri);
    }

    private boolean isCallingFromHostApplication() {
        boolean isHost = false;
        String callingPkgName = this.getCallingPackage();
        String packageName = this.getContext().getPackageName();
        // equals returns false when the calling package is null, so such a caller is not treated
        // as the host.
        if (packageName.equals(callingPkgName)) {
            isHost = true;
        }
        return isHost;
    }

    /**
     * Builds the plugin file from the PluginInfo directory and APK name, creates a loader and
     * PluginContext, and records them in PluginInfoManager under the plugin's action name. It then
     * maps each new provider authority in ProviderManager.
     */
    private void loadPluginContentProvider(PluginInfo pluginInfo, String libraryPath) {
        LogManager.getLogger().info("loadPlugin : pluginInfo=" + pluginInfo);
        String name = pluginInfo.getApkName();
        String path = pluginInfo.getApkPath();
        File filesDir = new File(path);
        File pluginPath = new File(filesDir, name);
        LogManager.getLogger().info("loadPlugin : pluginDir=" + filesDir);
        LogManager.getLogger().info("loadPlugin : pluginFile=" + pluginPath);
        // A missing file is only logged; loading goes on with that path.
        if (!pluginPath.exists()) {
            LogManager.getLogger().error("Plugin not exist");
        }
        // The name has every ".apk" removed and gets the file's modification time in base 36
        // appended. For example, "demo.apk" modified at 1000 gives "demo_rs" (27×36+28), and a
        // missing file, whose lastModified is 0, gives "demo_0". A replaced APK with a new
        // timestamp therefore gets a fresh directory.
        File dexOpt = new File(filesDir, name.replace(".apk", "") + "_" + Long.toString(pluginPath.lastModified(), 36));
        LogManager.getLogger().info("loadPlugin : odexDir=" + dexOpt);
        PluginApkInfo pluginLoadedApk = new PluginLoadedApk(pluginPath.getAbsolutePath(),
                dexOpt.getAbsolutePath(), libraryPath, pluginInfo.getApplicationInfo());
        pluginLoadedApk.setActionName(pluginInfo.getAction());
        String actionName = pluginLoadedApk.getActionName();
        LogManager.getLogger().info("loadPlugin : pluginLoadedApk=" + pluginLoadedApk);
        ClassLoader pluginClassLoader = PluginClassLoaderFactory.getPluginClassLoader(pluginLoadedApk);
        if (pluginClassLoader != null) {
            LogManager.getLogger().info("loadPlugin : pluginClassLoader=" + PluginClassLoaderFactory.describeLoader(pluginClassLoader));
        }
        PluginContext pluginContext = new PluginContext(getContext(), pluginLoadedApk.getApkFilePath(), pluginClassLoader, pluginLoadedApk);
        LogManager.getLogger().info("loadPlugin : pluginContext=" + pluginContext);
        PluginInfoManager pluginManager = PluginInfoManager.getInstance();
        ProviderManager providerManager = ProviderManager.getInstance();
        // All three maps are keyed by action name, so loading the same action again replaces its
        // context, apk info and loader.
        pluginManager.pluginInfos.put(actionName, pluginContext);
        pluginManager.apkInfoCache.put(actionName, pluginLoadedApk);
        pluginManager.pluginNames.put(actionName, pluginClassLoader);
        if (!pluginInfo.getProviders().isEmpty()) {
            pluginManager.addComponents(pluginInfo.getProviders());
            for(ProviderInfo providerInfo : pluginInfo.getProviders()) {
                providerManager.packageName = this.getHostAuthorityBase();
                // Register only authorities that are neither mapped nor already instantiated
                if (!providerManager.authorities.containsKey(providerInfo.authority)
                        && !providerManager.contentCache.containsKey(providerInfo.authority)) {
                    // An authority that an earlier plugin already claimed is skipped here, so the
                    // first plugin to register an authority keeps it.
                    providerManager.authorities.put(providerInfo.authority, providerManager.packageName);
                    if (providerManager.pathMap.containsKey(actionName)) {
                        providerManager.pathMap.get(actionName).add(providerInfo);
                    } else {
                        Set<ProviderInfo> set = new HashSet<>();
                        set.add(providerInfo);
                        providerManager.pathMap.put(actionName, set);
                    }
                    providerManager.providers.put(providerInfo.authority, providerInfo);
                }
            }
            // Every authority grouped under this action, including ones registered by an earlier
            // load of the same action, now points to the newly created PluginContext.
            if (providerManager.pathMap.containsKey(actionName)) {
                for(ProviderInfo providerInfo : providerManager.pathMap.get(actionName)) {
                    providerManager.uriMap.put(providerInfo.authority, pluginContext);
                }
            }
        }
        LogManager.getLogger().info("loadPluginContentProvider in host completed");
    }

    private boolean isContentProviderDelegateCreated(Uri uri) {
        return mGenIPluginContentProviders.containsKey(uri);
    }

    private synchronized ContentProviderApi getContentProviderDelegate(Uri uri) {
        return mGenIPluginContentProviders.get(uri);
    }

    /**
     * Besides answering, this sets mPluginContentProvider and caches the delegate for the Uri.
     */
    public synchronized boolean isContentProviderCreated(Uri uri) {
        // A cached delegate is reused. Otherwise a delegate is made only when contentCache holds a
        // provider for the Uri's authority, which happens only after the load call has created it.
        // Because mPluginContentProvider is shared, it always refers to the most recently checked
        // Uri.
        if (isContentProviderDelegateCreated(uri)) {
            mPluginContentProvider = mGenIPluginContentProviders.get(uri);
            return true;
        } else {
            ProviderManager providerManager = ProviderManager.getInstance();
            String authority = uri.getAuthority();
            if (providerManager.contentCache.containsKey(authority)) {
                mPluginContentProvider = createDelegate(uri);
                mGenIPluginContentProviders.put(uri, mPluginContentProvider);
                return true;
            } else {
                LogManager.getLogger().error("plugin content provider cannot find by uri:" + uri);
                return false;
            }
        }
    }

    public boolean isContentProviderEnabled(Uri contentUri) {
        // The provider name comes from the authority's ProviderInfo, and PluginInfoManager decides
        // from that name. An exception during the enabled check is logged, and the method returns
        // false.
        String providerComponentName = ProviderManager.getInstance().getProvider(contentUri.getAuthority()).name;
        try {
            if(PluginInfoManager.getInstance().isComponentEnabled(providerComponentName)) {
                return true;
            }
        } catch (Exception e) {
            LogManager.getLogger().error("plugin content provider not found, Uri: " + contentUri);
        }
        LogManager.getLogger().info("Unable to find plugin content provider because it's disabled, uri:" + contentUri);
        return false;
    }

    public String getHostAuthorityBase() {
        // On Android R or later the API 30 authority is used; earlier versions use
        // getHostAuthority.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getHostAuthorityApi30();
        } else {
            return getHostAuthority();
        }
    }
}
