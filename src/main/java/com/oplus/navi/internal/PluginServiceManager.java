/*
 * Runs services packaged in plugin APKs inside the host app by loading them through a plugin class
 * loader and driving their lifecycle callbacks directly. The instance binds HostService when it is
 * created. Until that connection arrives and host is set, bind and start calls are queued in
 * waiting and replayed from onServiceConnected. Loaded services, cached binders, bound connections
 * with their intents, and the started set live in static maps keyed by ComponentName.
 * releaseIfUnused unloads a service when it is neither started nor bound, or when it is marked for
 * release and has no connections. If the host binder dies, every connection is unbound and every
 * plugin service is destroyed.
 */
package com.oplus.navi.internal;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.oplus.navi.component.HostService;

import core.AppContextHolder;
import plugin.host.PluginException;
import app.service.ServiceHost;
import app.service.ServiceSuperCalls;
import core.LogManager;
import core.PluginApkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class PluginServiceManager {
    /**
     * Volatile so the double-checked lock in getInstance gives other threads a fully constructed
     * manager.
     */
    public static volatile PluginServiceManager instance;

    public static PluginServiceManager getInstance(){
        if (instance == null) {
            synchronized (PluginServiceManager.class) {
                if (instance == null) {
                    instance = new PluginServiceManager();
                }
            }
        }
        return instance;
    }

    public class PluginServiceConnection implements ServiceConnection {
        /**
         * Host component name to its binder. An entry is added on first connect and removed by the
         * death recipient; only when the map becomes empty is the plugin state torn down.
         */
        private Map<ComponentName, IBinder> mBinderCache = new HashMap<>();

        private PluginServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A repeated connect for the same name skips re-registering the death recipient but
            // still drains waiting below.
            if (!mBinderCache.containsKey(name)) {
                mBinderCache.put(name, service);
                try {
                    service.linkToDeath(() -> {
                        mBinderCache.remove(name);
                        if (mBinderCache.isEmpty()) {
                            startCount = 0;
                            // unbind every connection bound to a plugin service
                            for (Map.Entry<ComponentName, HashSet<ServiceConnection>> entry : new ArrayList<>(connectionsByComponent.entrySet())) {
                                ComponentName componentName = entry.getKey();
                                HashSet<ServiceConnection> connections = entry.getValue();
                                for (ServiceConnection connection : new ArrayList<>(connections)) {
                                    connections.remove(connection);
                                    Intent intent = intentsByConnection.remove(connection);
                                    if (connections.isEmpty()) {
                                        connectionsByComponent.remove(componentName);
                                        services.get(componentName).thisOnUnbind(intent);
                                    }
                                }
                                // With the component's connection set gone, this unloads the
                                // service unless it is started and not marked for release; the
                                // next loop covers that case.
                                releaseIfUnused(componentName);
                            }

                            // release every started plugin service
                            for (ComponentName componentName : new ArrayList<>(services.keySet())) {
                                pendingRelease.add(componentName);
                                releaseIfUnused(componentName);
                            }
                        }
                        LogManager.getLogger().debug("remove stub service binder cache");
                    }, 0);
                } catch (RemoteException e) {
                    Log.w(LogManager.getLogger().getTag(), "stub service binder get RemoteException: ", e);
                }
            }
            // HostService.onCreate has set host: the plugin service calls that waited for it run.
            for (Runnable call : waiting) {
                call.run();
            }
            waiting.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogManager.getLogger().warn("stub service disconnected: " + name);
        }
    }

    /**
     * Binds the host service, whose onCreate hands itself to this manager as host; plugin
     * services load once it is there.
     */
    public PluginServiceManager() {
        // Requires AppContextHolder to hold the application already; BIND_AUTO_CREATE has the
        // system create HostService if it is not running.
        Application application = AppContextHolder.getInstance().application;
        application.bindService(new Intent(application, HostService.class), new PluginServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    /**
     * Loaded plugin service per component; an entry here makes later binds and starts reuse the
     * instance instead of loading it again.
     */
    public static final HashMap<ComponentName, ServiceHost> services = new HashMap<>();
    /**
     * onBind result per component, including null, kept until the service is unloaded.
     */
    public static final HashMap<ComponentName, IBinder> binders = new HashMap<>();
    /**
     * Live bound connections per component; a missing entry means the component is currently
     * unbound.
     */
    public static final HashMap<ComponentName, HashSet<ServiceConnection>> connectionsByComponent = new HashMap<>();
    /**
     * The intent each connection was bound with, passed to onUnbind when the component's last
     * connection goes.
     */
    public static final HashMap<ServiceConnection, Intent> intentsByConnection = new HashMap<>();
    public static final HashSet<ComponentName> startedServices = new HashSet<>();
    /**
     * Components marked for release. Only the death recipient adds to this set, and
     * releaseIfUnused uses it to unload started services.
     */
    public static final HashSet<ComponentName> pendingRelease = new HashSet<>();
    /**
     * startId passed to onStartCommand; shared by all plugin services and reset to 0 when the host
     * binder dies.
     */
    public static int startCount = 0;

    /**
     * Null until set from outside. bindPluginService and startPluginService defer while it is
     * null, and loadPluginService dereferences it.
     */
    public ServiceSuperCalls host;

    /**
     * Plugin service calls made before the host service is connected.
     */
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    /**
     * bind a service in plugin
     *
     * @param service service
     * @param context plugin context to attach
     * @throws PluginException PluginException
     */
    public final void attachPlugin(ServiceHost service, PluginContext context) throws PluginException {
        // Any failure, including one thrown by the plugin's own attachBaseContext, is wrapped in a
        // PluginException.
        try {
            // invoke attachBaseContext
            service.thisAttachBaseContext(context);
            LogManager.getLogger().debug("bindPlugin : Success to attachPlugin : " + context);
        } catch (Exception e) {
            throw new PluginException("Failed to invoke attachBaseContext", e);
        }
    }

    /**
     * bind app application context for service in plugin
     *
     * @param service service
     * @throws PluginException PluginException
     */
    public final void bindApplication(ServiceHost service) throws PluginException {
        try {
            // bind application
            if (service instanceof Service) {
                // Uses reflection to write the platform Service's private mApplication field, so
                // the plugin's getApplication returns the host service's application; a plugin
                // that is not a Service is left unchanged.
                Application application = host.getService().getApplication();
                final Field fApplication = Service.class.getDeclaredField("mApplication");
                fApplication.setAccessible(true);
                fApplication.set(service, application);
                LogManager.getLogger().debug("bindPlugin : Success to bindApplication : " + application);
            }
        } catch (Exception e) {
            throw new PluginException("Failed to bindPlugin mApplication", e);
        }
    }

    /**
     * Returns false when the intent names no component or the service does not load. onBind runs
     * once per component; later binds reuse the cached binder even with another intent. A null
     * binder is cached too, and then no connection is made. Binding the same connection twice does
     * nothing. Before the host service is connected, the bind waits for it and returns true.
     */
    public final boolean bindPluginService(Intent intent, ServiceConnection conn) {
        // A null component returns false without queuing anything.
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            if (host == null) {
                // The queued lambda re-runs the whole method later, so its result is discarded and
                // the true returned now does not reflect whether that later bind succeeds.
                waiting.add(() -> bindPluginService(intent, conn));
                return true;
            }

            // Loads at most once per component; a failed load stores nothing, so a later bind
            // tries again.
            if (!services.containsKey(componentName)) {
                ServiceHost loaded = loadPluginService(intent);
                if (loaded == null) {
                    return false;
                }
                services.put(componentName, loaded);
            }
            ServiceHost service = services.get(componentName);

            if (!binders.containsKey(componentName)) {
                binders.put(componentName, service.onBind(intent));
            }
            IBinder binder = binders.get(componentName);

            if (binder != null) {
                if (connectionsByComponent.containsKey(componentName)) {
                    if (!connectionsByComponent.get(componentName).contains(conn)) {
                        connectionsByComponent.get(componentName).add(conn);
                        intentsByConnection.put(conn, intent);
                        conn.onServiceConnected(componentName, binder);
                    }
                } else {
                    HashSet<ServiceConnection> connectionsSet = new HashSet<>();
                    connectionsSet.add(conn);
                    connectionsByComponent.put(componentName, connectionsSet);
                    intentsByConnection.put(conn, intent);
                    conn.onServiceConnected(componentName, binder);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Builds a plugin service from the intent's extras rather than from intent.getComponent():
     * extra_classname names the class and extra_loadedapk describes the APK. Requires host to be
     * set. Any missing extra or any exception is logged and yields null, and the do-while(false)
     * lets each failure break straight to the return.
     */
    public final ServiceHost loadPluginService(Intent intent) {
        ServiceHost pluginService = null;
        do {
            if (null == intent) {
                LogManager.getLogger().error("Failed to loadPluginService : null intent");
                break;
            }
            Bundle bundle = intent.getExtras();
            if (null == bundle) {
                LogManager.getLogger().error("Failed to loadPluginService : null extras");
                break;
            }
            ComponentName componentName = bundle.getParcelable("extra_classname");
            if (null == componentName) {
                LogManager.getLogger().error("Failed to loadPluginService : null componentName");
                break;
            }
            // get loadedApk from bundle
            Parcelable loadedApk = bundle.getParcelable("extra_loadedapk");
            if (null == loadedApk) {
                LogManager.getLogger().error("Failed to loadPluginService : null loadedApk");
                break;
            }
            PluginApkInfo apkInfo = PluginApkInfo.from(loadedApk);

            ClassLoader pluginClassLoader = PluginClassLoaderFactory.getPluginClassLoader(apkInfo);
            LogManager.getLogger().debug("loadPluginService : pluginClassLoader=" + PluginClassLoaderFactory.describeLoader(pluginClassLoader));
            try {
                //create plugin service instance
                Class<?> clazz = Class.forName(componentName.getClassName(), false, pluginClassLoader);
                ServiceHost newInstance = (ServiceHost) clazz.newInstance();
                if (newInstance != null) {
                    pluginService = newInstance;

                    // Wires the service in a fixed order: host attachment, load notification, base
                    // context, application, and only then onCreate, so onCreate runs on a fully
                    // attached service.
                    Service superService = host.getService();
                    // create plugin context
                    PluginContext pluginContext = new PluginContext(superService, apkInfo.getApkFilePath(), pluginClassLoader, apkInfo);
                    // attach plugin apk info
                    pluginContext.setPluginApkInfo(loadedApk);

                    // attach plugin
                    newInstance.attachHost(host);
                    // notify plugin host
                    host.onLoadCompleted(pluginContext);

                    try {
                        // attach base context
                        attachPlugin(pluginService, pluginContext);
                        // bind application
                        bindApplication(pluginService);
                    } catch (PluginException e) {
                        // PluginExceptions pass through unchanged and other exceptions are
                        // wrapped; either way the outer catch turns them into a null result.
                        throw e;
                    } catch (Exception e) {
                        throw new PluginException("Failed to bindPlugin", e);
                    }
                    LogManager.getLogger().debug("loadPluginService : " + newInstance + " @ " + host);
                    pluginService.thisOnCreate();
                } else {
                    LogManager.getLogger().error("can not find IPluginService to newInstance");
                    break;
                }
            } catch (Exception e) {
                LogManager.getLogger().error("failed to create plugin service", e);
                // Clears the already assigned instance so a failure after construction still
                // returns null.
                pluginService = null;
                break;
            }

        } while (false);

        return pluginService;
    }

    /**
     * Removes the service from services, pendingRelease, binders and startedServices, then calls
     * onDestroy; connectionsByComponent and intentsByConnection are not touched, and unknown
     * components are ignored.
     */
    public final void unloadPluginService(ComponentName componentName) {
        if (services.containsKey(componentName)) {
            ServiceHost thisService = services.remove(componentName);
            pendingRelease.remove(componentName);
            binders.remove(componentName);
            startedServices.remove(componentName);
            thisService.thisOnDestroy();
        }
    }

    /**
     * Returns true when the service was unloaded. An unstarted service is unloaded once it has no
     * connection set; a started one only when it is also in pendingRelease and unbound. For
     * example, a component that was started and bound still returns false after all its
     * connections go, unless the death recipient has marked it.
     */
    public final boolean releaseIfUnused(ComponentName name) {
        if (!startedServices.contains(name)) {
            if (connectionsByComponent.get(name) == null) {
                unloadPluginService(name);
                return true;
            }
        } else if (pendingRelease.contains(name)) {
            if (!connectionsByComponent.containsKey(name)) {
                unloadPluginService(name);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the component name, or null when the intent names none or the load fails; a deferred
     * start returns the name before anything has run. Each start adds the component to
     * startedServices and takes the next shared startCount, so the first start gets startId 0 and
     * the second gets 1.
     */
    public final ComponentName startPluginService(Intent intent) {
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            if (host == null) {
                waiting.add(() -> startPluginService(intent));
                return componentName;
            }

            if (!services.containsKey(componentName)) {
                ServiceHost loaded = loadPluginService(intent);
                if (loaded == null) {
                    return null;
                }
                services.put(componentName, loaded);
            }
            startedServices.add(componentName);
            ServiceHost pluginService = services.get(componentName);
            // invoke onStartCommand
            pluginService.thisOnStartCommand(intent, 0, startCount++);
            return componentName;
        }
        return null;
    }
}
