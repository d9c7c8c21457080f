/*
 * Holds a lazily created, process-wide singleton that keeps registered provider descriptors,
 * interceptors, an executor and scheduler, and a repository of static providers. Callers reach the
 * singleton only through static methods, and each of them calls getInstance first, so the instance
 * exists after the first such call whether or not init has run. init must be called with a Context
 * before getContext returns anything. It records the context and application, hooks the activity
 * stack manager into activity lifecycle callbacks, registers the app-context descriptor,
 * initializes logging and then fills the static provider table. That table is built as a chain:
 * method maps are handed to StaticProviderTable.register one class at a time, and the map each
 * call returns collects the next class's methods. The last group goes to registerStaticProvider,
 * which stores it and, when IPC is needed and supported, registers it with the repository by class
 * name.
 */
package com.oplus.epona;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.oplus.epona.interceptor.IPCInterceptor;
import com.oplus.epona.internal.ActivityStackManager;
import com.oplus.epona.internal.ProviderRepository;
import com.oplus.epona.provider.ProviderInfo;
import com.oplus.epona.provider.ProviderMethodInfo;
import com.oplus.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ipc.IpcSupport;
import scheduling.Scheduler;

/**
 * The class is final but has a public constructor; the shared instance is the one held in instance
 * and created on demand by getInstance. All fields are public, so other classes can read or
 * replace them directly, bypassing the static methods.
 */
public final class EponaCore {
    /**
     * Null until the first static call, then set once by getInstance under lock; nothing shown
     * here clears it.
     */
    public static EponaCore instance;

    /**
     * Static, so every EponaCore that is built shares this one executor object. The constructor
     * copies it into the executor field, which getExecutor returns.
     */
    public static final EponaExecutor defaultExecutor = new EponaExecutor(1);
    /**
     * Shared the same way as defaultExecutor: the constructor copies this one static Scheduler
     * into each instance's scheduler field.
     */
    public static final Scheduler defaultScheduler = new Scheduler();

    /**
     * Guards only the null check and the creation in getInstance; no other method here takes this
     * lock.
     */
    public static final Object lock = new Object();
    /**
     * Flipped from false to true by the first init call through getAndSet. It is never reset here,
     * so init's body runs at most once for as long as this class stays loaded.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Holds the Context exactly as passed to init, not converted to the application context. It is
     * null until init runs and is what getContext returns.
     */
    public Context context;
    /**
     * The Application resolved from the init context. It stays null if that context is not an
     * Application and its getApplicationContext returns null, and in that case no lifecycle
     * callbacks are registered.
     */
    public Application application;
    /**
     * Raw map from descriptor name to ProviderDescriptor, filled by registerProvider. The first
     * descriptor stored under a name stays, and later ones with the same name are refused.
     */
    public ConcurrentHashMap providerRegistry = new ConcurrentHashMap();

    /**
     * Insertion-ordered list of interceptors added through addInterceptor, which refuses any
     * interceptor already present by equals.
     */
    public final ArrayList interceptors = new ArrayList();
    public EponaExecutor executor;
    /**
     * Starts as the shared defaultScheduler and is not otherwise set in the shown code.
     */
    public Scheduler scheduler;

    public IPCInterceptor ipcInterceptor;
    /**
     * Holds the staticProviders map that getStaticProvider reads and registerStaticProvider
     * writes, and provides the register call used for providers that need IPC.
     */
    public ProviderRepository providerRepo;
    public IpcRouter ipcRouter;
    /**
     * Its lifecycleCallbacks object is the one init registers with the Application.
     */
    public ActivityStackManager activityStackManager;

    /**
     * Builds a fresh IPC interceptor, provider repository, IPC router and activity stack manager
     * for each instance, but reuses the static default executor and scheduler. Two instances would
     * therefore have separate repositories while sharing those two objects.
     */
    public EponaCore() {
        this.executor = defaultExecutor;
        this.scheduler = defaultScheduler;
        this.ipcInterceptor = new IPCInterceptor();
        this.providerRepo = new ProviderRepository();
        this.ipcRouter = new IpcRouter();
        this.activityStackManager = new ActivityStackManager();
    }

    /**
     * Returns true only when desc is non-null and no descriptor is stored yet under
     * desc.getName(). For example, registering two descriptors named "a" returns true and then
     * false, and the first one is kept. A descriptor whose name is null makes containsKey throw
     * NullPointerException, because ConcurrentHashMap rejects null keys.
     */
    public static boolean registerProvider(ProviderDescriptor desc) {
        boolean success = false;
        // getInstance creates the singleton if needed, so registration works before init and the
        // entries are kept when init runs later.
        ConcurrentHashMap registry = getInstance().providerRegistry;
        // desc is tested for null before getName is called, so a null descriptor never reaches the
        // map and simply yields false.
        if (desc != null && !registry.containsKey(desc.getName())) {
            registry.put(desc.getName(), desc);
            success = true;
        }
        return success;
    }

    /**
     * Duplicates are judged by the interceptor's equals through ArrayList.contains; a duplicate is
     * logged at debug level and refused with false. Otherwise the result is that of ArrayList.add,
     * which is always true for an ArrayList. A null interceptor is accepted once, since ArrayList
     * holds nulls and contains matches a second null.
     */
    public static boolean addInterceptor(Interceptor interceptor) {
        ArrayList interceptors = getInstance().interceptors;
        if (interceptors.contains(interceptor)) {
            Logger.debug("Epona->Epona", "interceptor has been add twice");
            return false;
        } else {
            return interceptors.add(interceptor);
        }
    }

    /**
     * Reads the repository's staticProviders map, which registerStaticProvider fills under
     * info.getName(); the name must match exactly the one used at registration.
     */
    public static ProviderInfo getStaticProvider(String name) {
        return getInstance().providerRepo.staticProviders.get(name);
    }

    /**
     * The null check and the construction both run inside synchronized(lock), so concurrent first
     * callers create only one EponaCore between them. Every later caller still enters the block,
     * finds instance already set and returns it.
     */
    public static EponaCore getInstance() {
        synchronized (lock) {
            if (null == instance) {
                instance = new EponaCore();
            }
        }
        return instance;
    }

    /**
     * Only the first call does anything; later calls return immediately, even when they pass a
     * different Context. The work runs on the calling thread in a fixed order: store the context
     * and application, register lifecycle callbacks, register the app-context descriptor,
     * initialize the logger, then build the static provider table.
     */
    public static void init(Context context) {
        // getAndSet marks initialization before the body runs. A second thread calling init at the
        // same time therefore returns at once, possibly before the first thread has finished. An
        // exception thrown inside the body also leaves the flag set, so no later call retries the
        // work.
        if (!initialized.getAndSet(true)) {
            EponaCore instance = getInstance();
            instance.context = context;

            // An Application context is used directly. Any other context is replaced by its
            // application context, which is cast to Application; the cast throws
            // ClassCastException if that object is not an Application.
            if (context instanceof Application) {
                instance.application = (Application) context;
            } else {
                instance.application = (Application) context.getApplicationContext();
            }

            ActivityStackManager mgr = instance.activityStackManager;
            Application app = instance.application;
            // Throws NullPointerException only if activityStackManager has been set to null
            // through its public field; the initialized flag is already true by then.
            Objects.requireNonNull(mgr);
            // Skipped when no application could be resolved, in which case init never attaches the
            // activity stack manager to lifecycle events.
            if (app != null) {
                app.registerActivityLifecycleCallbacks(mgr.lifecycleCallbacks);
            }

            // If the descriptor is null, registerProvider returns false and nothing is
            // registered. The boolean result is not checked here.
            registerProvider(AppContextDescriptor.get());
            // The logger receives the original context passed to init, not the resolved
            // application.
            Logger.getInstance().init(context);

            // First method group, keyed by a method name string. Each ProviderMethodInfo carries a
            // method name and the fully qualified names of its parameter types. All three entries
            // here take a single com.oplus.epona.Request.
            HashMap methodsAppOpsManager = new HashMap();
            // Parameter types are given as strings. The "com.oplus.epona.Call$Callback" used in
            // later groups is the binary name Java gives a nested Callback class declared inside
            // Call.
            methodsAppOpsManager.put("setUserRestriction", new ProviderMethodInfo("setUserRestriction", new String[]{"com.oplus.epona.Request"}));
            methodsAppOpsManager.put("setMode", new ProviderMethodInfo("setMode", new String[]{"com.oplus.epona.Request"}));
            methodsAppOpsManager.put("setUidMode", new ProviderMethodInfo("setUidMode", new String[]{"com.oplus.epona.Request"}));

            // Pairs the map with a class name, a provider class name and two flags. The HashMap it
            // returns is what the next group's entries go into, so from here on each group's puts
            // land in the map handed back by the preceding register call, not in
            // methodsAppOpsManager.
            HashMap methods = StaticProviderTable.register("android.app.AppOpsManager", "com.oplus.appplatform.providers.AppOpsManagerProvider", methodsAppOpsManager, true, false);
            // The single local methods is reused for the rest of the chain: each put adds to the
            // map returned by the previous register call, and the reassignment on each register
            // line picks up the map for the next group.
            methods.put("setDefaultDialerApplication", new ProviderMethodInfo("setDefaultDialerApplication", new String[]{"com.oplus.epona.Request"}));
            methods = StaticProviderTable.register("android.telecom.DefaultDialerManager", "com.oplus.appplatform.providers.DefaultDialerManagerProvider", methods, true, false);
            // Entries that list two parameter types take a Request followed by a Call$Callback;
            // deletePackageAsUser and deletePackage are the two entries of this shape in this
            // group.
            methods.put("deletePackageAsUser", new ProviderMethodInfo("deletePackageAsUser", new String[]{"com.oplus.epona.Request", "com.oplus.epona.Call$Callback"}));
            methods.put("getPackageInfo", new ProviderMethodInfo("getPackageInfo", new String[]{"com.oplus.epona.Request"}));
            methods.put("deleteApplicationCacheFilesAsUser", new ProviderMethodInfo("deleteApplicationCacheFilesAsUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("getPackageInfoAsUser", new ProviderMethodInfo("getPackageInfoAsUser", new String[]{"com.oplus.epona.Request"}));
            // Here the key and the method name differ: the map holds the ProviderMethodInfo named
            // "mathAnyUser" under the key "MATCH_ANY_USER". Two more entries in this group also
            // differ: queryIntentActivities maps to queryIntentActivitiesAsUser, and
            // setDistractingPackageRestrictionsAsUser maps to setDistractingPackageRestrictions.
            methods.put("MATCH_ANY_USER", new ProviderMethodInfo("mathAnyUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("queryIntentActivities", new ProviderMethodInfo("queryIntentActivitiesAsUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("deletePackage", new ProviderMethodInfo("deletePackage", new String[]{"com.oplus.epona.Request", "com.oplus.epona.Call$Callback"}));
            methods.put("setDistractingPackageRestrictionsAsUser", new ProviderMethodInfo("setDistractingPackageRestrictions", new String[]{"com.oplus.epona.Request"}));
            // The same key is put again before the IPackageManager group is registered further
            // down.
            methods.put("setApplicationEnabledSetting", new ProviderMethodInfo("setApplicationEnabledSetting", new String[]{"com.oplus.epona.Request"}));
            methods.put("getApplicationEnabledSetting", new ProviderMethodInfo("getApplicationEnabledSetting", new String[]{"com.oplus.epona.Request"}));
            // Ten puts precede this PackageManager call, two of which take a callback parameter.
            methods = StaticProviderTable.register("android.content.pm.PackageManager", "com.oplus.appplatform.providers.PackageManagerProvider", methods, true, false);
            methods.put("processCmdV2", new ProviderMethodInfo("processCmdV2", new String[]{"com.oplus.epona.Request"}));

            // The class name passed in here lies in the com.oplus.appplatform namespace, like the
            // provider classes, while the flags match the neighbouring calls.
            methods = StaticProviderTable.register("com.oplus.appplatform.CryptoengProvider", "com.oplus.appplatform.cryptoeng.CryptoengProvider", methods, true, false);
            methods.put("getWallpaperFile", new ProviderMethodInfo("getWallpaperFile", new String[]{"com.oplus.epona.Request"}));
            // The key setWallpaperComponent holds a ProviderMethodInfo spelled
            // setWallPaperComponent, with a capital P. HashMap keys match by exact string
            // equality, so the two spellings cannot stand in for each other.
            methods.put("setWallpaperComponent", new ProviderMethodInfo("setWallPaperComponent", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.app.WallpaperManager", "com.oplus.appplatform.providers.WallpaperManagerProvider", methods, true, false);
            methods.put("setNightMode", new ProviderMethodInfo("setNightMode", new String[]{"com.oplus.epona.Request"}));
            methods.put("setNightModeActivated", new ProviderMethodInfo("setNightModeActivated", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.app.UiModeManager", "com.oplus.appplatform.providers.UiModeManagerProvider", methods, true, false);
            methods.put("goToSleep", new ProviderMethodInfo("goToSleep", new String[]{"com.oplus.epona.Request"}));
            methods.put("reboot", new ProviderMethodInfo("reboot", new String[]{"com.oplus.epona.Request"}));
            methods.put("setPowerSaveModeEnabled", new ProviderMethodInfo("setPowerSaveModeEnabled", new String[]{"com.oplus.epona.Request"}));
            methods.put("getLastSleepReason", new ProviderMethodInfo("getLastSleepReason", new String[]{"com.oplus.epona.Request"}));
            methods.put("userActivity", new ProviderMethodInfo("userActivity", new String[]{"com.oplus.epona.Request"}));
            methods.put("shutdown", new ProviderMethodInfo("shutdown", new String[]{"com.oplus.epona.Request"}));

            // The six PowerManager entries before this call each take only a Request.
            methods = StaticProviderTable.register("android.os.PowerManager", "com.oplus.appplatform.providers.PowerManagerProvider", methods, true, false);
            methods.put("createProjection", new ProviderMethodInfo("createProjection", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.media.projection.IMediaProjection", "com.oplus.appplatform.providers.MediaProjectionProvider", methods, true, false);
            // Both input-injection entries take only a Request.
            methods.put("injectInputEvent", new ProviderMethodInfo("injectInputEvent", new String[]{"com.oplus.epona.Request"}));
            methods.put("injectInputEventById", new ProviderMethodInfo("injectInputEventById", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.hardware.input.InputManager", "com.oplus.appplatform.providers.InputManagerProvider", methods, true, false);
            methods.put("removePrimaryClipChangedListener", new ProviderMethodInfo("removePrimaryClipChangedListener", new String[]{"com.oplus.epona.Request"}));
            methods.put("getPrimaryClip", new ProviderMethodInfo("getPrimaryClip", new String[]{"com.oplus.epona.Request"}));
            // Only addPrimaryClipChangedListener takes a callback; its removal counterpart above
            // takes just a Request.
            methods.put("addPrimaryClipChangedListener", new ProviderMethodInfo("addPrimaryClipChangedListener", new String[]{"com.oplus.epona.Request", "com.oplus.epona.Call$Callback"}));

            methods = StaticProviderTable.register("android.content.ClipboardManager", "com.oplus.appplatform.providers.ClipboardManagerProvider", methods, true, false);
            methods.put("setAirplaneMode", new ProviderMethodInfo("setAirplaneMode", new String[]{"com.oplus.epona.Request"}));
            // startTethering takes a callback while stopTethering takes only a Request.
            methods.put("startTethering", new ProviderMethodInfo("startTethering", new String[]{"com.oplus.epona.Request", "com.oplus.epona.Call$Callback"}));
            methods.put("getConstant", new ProviderMethodInfo("getConstant", new String[]{"com.oplus.epona.Request"}));
            methods.put("stopTethering", new ProviderMethodInfo("stopTethering", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.net.ConnectivityManager", "com.oplus.appplatform.providers.ConnectivityManagerProvider", methods, true, false);
            methods.put("getAppPowerConsumed", new ProviderMethodInfo("getAppPowerConsumed", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("com.android.internal.os.BatteryStatsHelper", "com.oplus.appplatform.providers.BatteryStatsHelperProvider", methods, true, false);
            methods.put("setZenMode", new ProviderMethodInfo("setZenMode", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.app.NotificationManager", "com.oplus.appplatform.providers.NotificationManagerProvider", methods, true, false);
            methods.put("getHardwareAddress", new ProviderMethodInfo("getHardwareAddress", new String[]{"com.oplus.epona.Request"}));

            // The name registered here is a standard Java library class rather than an Android
            // one, and it is paired with a single getHardwareAddress entry.
            methods = StaticProviderTable.register("java.net.NetworkInterface", "com.oplus.appplatform.providers.NetworkInterfaceProvider", methods, true, false);
            methods.put("isWfcEnabledByUser", new ProviderMethodInfo("isWfcEnabledByUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("isVtEnabledByUser", new ProviderMethodInfo("isVtEnabledByUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("isVolteEnabledByPlatform", new ProviderMethodInfo("isVolteEnabledByPlatform", new String[]{"com.oplus.epona.Request"}));
            methods.put("isVtEnabledByPlatform", new ProviderMethodInfo("isVtEnabledByPlatform", new String[]{"com.oplus.epona.Request"}));
            methods.put("isEnhanced4gLteModeSettingEnabledByUser", new ProviderMethodInfo("isEnhanced4gLteModeSettingEnabledByUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("isWfcEnabledByPlatform", new ProviderMethodInfo("isWfcEnabledByPlatform", new String[]{"com.oplus.epona.Request"}));

            // The six entries put before this call all take only a Request.
            methods = StaticProviderTable.register("com.android.ims.ImsManager", "com.oplus.appplatform.providers.ImsManagerProvider", methods, true, false);
            methods.put("recycle", new ProviderMethodInfo("recycle", new String[]{"com.oplus.epona.Request"}));
            methods.put("screenshot", new ProviderMethodInfo("screenshot", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("com.oplus.view.OplusSurfaceControl", "com.oplus.appplatform.providers.OplusSurfaceControlProvider", methods, true, false);
            methods.put("startShortcut", new ProviderMethodInfo("startShortcut", new String[]{"com.oplus.epona.Request"}));
            methods.put("getShortcuts", new ProviderMethodInfo("getShortcuts", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.content.pm.LauncherApps", "com.oplus.appplatform.providers.LauncherAppsProvider", methods, true, false);
            // installBackground is the key, but the ProviderMethodInfo stored under it is named
            // install.
            methods.put("installBackground", new ProviderMethodInfo("install", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.content.pm.PackageInstaller", "com.oplus.appplatform.providers.PackageInstallerProvider", methods, true, false);
            methods.put("setTemporaryBrightness", new ProviderMethodInfo("setTemporaryBrightness", new String[]{"com.oplus.epona.Request"}));
            methods.put("disconnectWifiDisplay", new ProviderMethodInfo("disconnectWifiDisplay", new String[]{"com.oplus.epona.Request"}));
            methods.put("getDisplaysName", new ProviderMethodInfo("getDisplaysName", new String[]{"com.oplus.epona.Request"}));
            methods.put("setTemporaryAutoBrightnessAdjustment", new ProviderMethodInfo("setTemporaryAutoBrightnessAdjustment", new String[]{"com.oplus.epona.Request"}));
            methods.put("connectWifiDisplay", new ProviderMethodInfo("connectWifiDisplay", new String[]{"com.oplus.epona.Request"}));
            methods.put("startWifiDisplayScan", new ProviderMethodInfo("startWifiDisplayScan", new String[]{"com.oplus.epona.Request"}));
            methods.put("stopWifiDisplayScan", new ProviderMethodInfo("stopWifiDisplayScan", new String[]{"com.oplus.epona.Request"}));
            methods.put("getDeviceList", new ProviderMethodInfo("getDeviceList", new String[]{"com.oplus.epona.Request"}));
            methods.put("getScanState", new ProviderMethodInfo("getScanState", new String[]{"com.oplus.epona.Request"}));
            methods.put("getActiveDeviceAddress", new ProviderMethodInfo("getActiveDeviceAddress", new String[]{"com.oplus.epona.Request"}));

            // Ten DisplayManager entries precede this call, all Request-only.
            methods = StaticProviderTable.register("android.hardware.display.DisplayManager", "com.oplus.appplatform.providers.DisplayManagerProvider", methods, true, false);
            methods.put("setRouterGroupId", new ProviderMethodInfo("setRouterGroupId", new String[]{"com.oplus.epona.Request"}));
            methods.put("getRoutes", new ProviderMethodInfo("getRoutes", new String[]{"com.oplus.epona.Request"}));
            methods.put("selectRoute", new ProviderMethodInfo("selectRoute", new String[]{"com.oplus.epona.Request"}));
            methods.put("removeCallback", new ProviderMethodInfo("removeCallback", new String[]{"com.oplus.epona.Request"}));
            // addCallback is the only MediaRouter entry with a callback parameter; removeCallback
            // takes just a Request.
            methods.put("addCallback", new ProviderMethodInfo("addCallback", new String[]{"com.oplus.epona.Request", "com.oplus.epona.Call$Callback"}));
            methods.put("selectDefaultRoute", new ProviderMethodInfo("selectDefaultRoute", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.media.MediaRouter", "com.oplus.appplatform.providers.MediaRouterProvider", methods, true, false);
            methods.put("putFloat", new ProviderMethodInfo("putFloat", new String[]{"com.oplus.epona.Request"}));
            methods.put("getIntForUser", new ProviderMethodInfo("getIntForUser", new String[]{"com.oplus.epona.Request"}));

            // This is the only register call in the chain whose last flag is true; every other
            // call, and the final ProviderInfo, passes true, false. The registered name
            // "Settings.System" is also a short form rather than a fully qualified class name.
            methods = StaticProviderTable.register("Settings.System", "com.oplus.appplatform.providers.SystemSettings", methods, true, true);
            methods.put("setNotificationListenerAccessGranted", new ProviderMethodInfo("setNotificationListenerAccessGranted", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.app.INotificationManager", "com.oplus.appplatform.providers.INotificationManagerProvider", methods, true, false);
            methods.put("getActivityInfo", new ProviderMethodInfo("getActivityInfo", new String[]{"com.oplus.epona.Request"}));
            // setApplicationEnabledSetting was already put before the PackageManager register
            // call; here it is put again for the IPackageManager group.
            methods.put("setApplicationEnabledSetting", new ProviderMethodInfo("setApplicationEnabledSetting", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.content.pm.IPackageManager", "com.oplus.appplatform.providers.IPackageManagerProvider", methods, true, false);
            methods.put("setLocationEnabledForUser", new ProviderMethodInfo("setLocationEnabledForUser", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.location.LocationManager", "com.oplus.appplatform.providers.LocationManagerProvider", methods, true, false);
            methods.put("enable", new ProviderMethodInfo("enable", new String[]{"com.oplus.epona.Request"}));
            // The key disable is put again before the StatusBarManagerService register call
            // further down.
            methods.put("disable", new ProviderMethodInfo("disable", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.nfc.NfcAdapter", "com.oplus.appplatform.providers.NfcAdapterProvider", methods, true, false);
            methods.put("registerProcessObserver", new ProviderMethodInfo("registerProcessObserver", new String[]{"com.oplus.epona.Request"}));
            methods.put("getRunningAppProcesses", new ProviderMethodInfo("getRunningAppProcesses", new String[]{"com.oplus.epona.Request"}));
            methods.put("getCurrentUser", new ProviderMethodInfo("getCurrentUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("switchUser", new ProviderMethodInfo("switchUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("getProcessMemoryInfo", new ProviderMethodInfo("getProcessMemoryInfo", new String[]{"com.oplus.epona.Request"}));
            methods.put("getRunningTasks", new ProviderMethodInfo("getRunningTasks", new String[]{"com.oplus.epona.Request"}));
            methods.put("unregisterProcessObserver", new ProviderMethodInfo("unregisterProcessObserver", new String[]{"com.oplus.epona.Request"}));
            methods.put("startUserInBackground", new ProviderMethodInfo("startUserInBackground", new String[]{"com.oplus.epona.Request"}));
            // The key getServices holds a ProviderMethodInfo named getRunningServices.
            methods.put("getServices", new ProviderMethodInfo("getRunningServices", new String[]{"com.oplus.epona.Request"}));
            methods.put("updateConfiguration", new ProviderMethodInfo("updateConfiguration", new String[]{"com.oplus.epona.Request"}));
            methods.put("clearApplicationUserData", new ProviderMethodInfo("clearApplicationUserData", new String[]{"com.oplus.epona.Request"}));

            // With eleven puts, ActivityManager has the most entries of any group in this chain.
            methods = StaticProviderTable.register("android.app.ActivityManager", "com.oplus.appplatform.providers.ActivityManagerProvider", methods, true, false);
            methods.put("updateLockTaskPackages", new ProviderMethodInfo("updateLockTaskPackages", new String[]{"com.oplus.epona.Request"}));
            methods.put("updateLockTaskFeatures", new ProviderMethodInfo("updateLockTaskFeatures", new String[]{"com.oplus.epona.Request"}));
            methods.put("registerTaskStackListener", new ProviderMethodInfo("registerTaskStackListener", new String[]{"com.oplus.epona.Request"}));
            methods.put("unregisterTaskStackListener", new ProviderMethodInfo("unregisterTaskStackListener", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.app.IActivityTaskManager", "com.oplus.appplatform.providers.IActivityTaskManagerProvider", methods, true, false);
            methods.put("startActivityAsUser", new ProviderMethodInfo("startActivityAsUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("startActivity", new ProviderMethodInfo("startActivity", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.content.Context", "com.oplus.appplatform.providers.ContextProvider", methods, true, false);
            methods.put("setRotationLock", new ProviderMethodInfo("setRotationLock", new String[]{"com.oplus.epona.Request"}));
            methods.put("isRotationLocked", new ProviderMethodInfo("isRotationLocked", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("com.android.internal.view.RotationPolicy", "com.oplus.appplatform.providers.RotationPolicyProvider", methods, true, false);
            methods.put("disable", new ProviderMethodInfo("disable", new String[]{"com.oplus.epona.Request"}));
            methods.put("hideAuthenticationDialog", new ProviderMethodInfo("hideAuthenticationDialog", new String[]{"com.oplus.epona.Request"}));
            // disable and disable2 are separate keys, each stored with a matching method name.
            methods.put("disable2", new ProviderMethodInfo("disable2", new String[]{"com.oplus.epona.Request"}));
            methods.put("collapsePanels", new ProviderMethodInfo("collapsePanels", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("com.android.server.statusbar.StatusBarManagerService", "com.oplus.appplatform.providers.StatusBarManagerProvider", methods, true, false);
            methods.put("getGateKeeperAuthToken", new ProviderMethodInfo("getGateKeeperAuthToken", new String[]{"com.oplus.epona.Request"}));

            // The KeyStore group holds a single Request-only entry.
            methods = StaticProviderTable.register("android.security.KeyStore", "com.oplus.appplatform.providers.KeyStoreProvider", methods, true, false);
            methods.put("removeTask", new ProviderMethodInfo("removeTask", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.app.IActivityManager", "com.oplus.appplatform.providers.IActivityManagerProvider", methods, true, false);
            methods.put("setRingerModeInternal", new ProviderMethodInfo("setRingerModeInternal", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.media.AudioManager", "com.oplus.appplatform.providers.AudioManagerProvider", methods, true, false);
            methods.put("getCurrentTemperatures", new ProviderMethodInfo("getCurrentTemperatures", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.os.IThermalService", "com.oplus.appplatform.providers.ThermalServiceProvider", methods, true, false);
            methods.put("queryApn", new ProviderMethodInfo("queryApn", new String[]{"com.oplus.epona.Request"}));
            methods.put("insertApn", new ProviderMethodInfo("insertApn", new String[]{"com.oplus.epona.Request"}));
            methods.put("updateApn", new ProviderMethodInfo("updateApn", new String[]{"com.oplus.epona.Request"}));
            // The four APN entries all take only a Request.
            methods.put("deleteApn", new ProviderMethodInfo("deleteApn", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.telephony.ApnManagerNative", "com.oplus.appplatform.providers.ApnManagerProvider", methods, true, false);
            methods.put("getAvailableSubscriptionInfoList", new ProviderMethodInfo("getAvailableSubscriptionInfoList", new String[]{"com.oplus.epona.Request"}));
            methods.put("setUiccApplicationsEnabled", new ProviderMethodInfo("setUiccApplicationsEnabled", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.telephony.SubscriptionManager", "com.oplus.appplatform.providers.SubscriptionManagerProvider", methods, true, false);
            methods.put("getTimerCountFormTakeUidSnapshot", new ProviderMethodInfo("getTimerCountFormTakeUidSnapshot", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.os.health.SystemHealthManager", "com.oplus.appplatform.providers.SystemHealthManagerProvider", methods, true, false);
            methods.put("removeActiveAdmin", new ProviderMethodInfo("removeActiveAdmin", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.app.admin.DevicePolicyManager", "com.oplus.appplatform.providers.DevicePolicyManagerProvider", methods, true, false);
            methods.put("getSimSerialNumber", new ProviderMethodInfo("getSimSerialNumber", new String[]{"com.oplus.epona.Request"}));
            // Several TelephonyManager keys differ from their method names: setUserDataEnabled
            // maps to setDataEnabled, isUserDataEnabled to getDataEnabled, and getMeidForSlot to
            // getMeid.
            methods.put("setUserDataEnabled", new ProviderMethodInfo("setDataEnabled", new String[]{"com.oplus.epona.Request"}));
            methods.put("getSubscriberId", new ProviderMethodInfo("getSubscriberId", new String[]{"com.oplus.epona.Request"}));
            methods.put("getIccAuthenticationByEpona", new ProviderMethodInfo("getIccAuthenticationByEpona", new String[]{"com.oplus.epona.Request"}));
            methods.put("getSubscriberIdHasPara", new ProviderMethodInfo("getSubscriberIdHasPara", new String[]{"com.oplus.epona.Request"}));
            methods.put("isUserDataEnabled", new ProviderMethodInfo("getDataEnabled", new String[]{"com.oplus.epona.Request"}));
            methods.put("setDataRoamingEnabled", new ProviderMethodInfo("setDataRoamingEnabled", new String[]{"com.oplus.epona.Request"}));
            methods.put("setPreferredNetworkType", new ProviderMethodInfo("setPreferredNetworkType", new String[]{"com.oplus.epona.Request"}));
            methods.put("getMeidForSlot", new ProviderMethodInfo("getMeid", new String[]{"com.oplus.epona.Request"}));
            // listen is the only TelephonyManager entry with a callback parameter.
            methods.put("listen", new ProviderMethodInfo("listen", new String[]{"com.oplus.epona.Request", "com.oplus.epona.Call$Callback"}));

            methods = StaticProviderTable.register("android.telephony.TelephonyManager", "com.oplus.appplatform.providers.TelephonyManagerProvider", methods, true, false);
            methods.put("setCurrentFunctions", new ProviderMethodInfo("setCurrentFunctions", new String[]{"com.oplus.epona.Request"}));
            methods.put("initFunctions", new ProviderMethodInfo("initFunctions", new String[]{"com.oplus.epona.Request"}));
            methods.put("grantPermission", new ProviderMethodInfo("grantPermission", new String[]{"com.oplus.epona.Request"}));
            methods.put("setAccessoryPackage", new ProviderMethodInfo("setAccessoryPackage", new String[]{"com.oplus.epona.Request"}));
            // The five USB entries put before this call are all Request-only.
            methods.put("grantAccessoryPermission", new ProviderMethodInfo("grantAccessoryPermission", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.hardware.usb.UsbManagerNative", "com.oplus.appplatform.providers.UsbManagerProvider", methods, true, false);
            methods.put("getUid", new ProviderMethodInfo("getUid", new String[]{"com.oplus.epona.Request"}));
            methods.put("getAppId", new ProviderMethodInfo("getAppId", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.os.UserHandle", "com.oplus.appplatform.providers.UserHandleProvider", methods, true, false);
            methods.put("setForcedDisplayDensityForUser", new ProviderMethodInfo("setForcedDisplayDensityForUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("getCurrentImeTouchRegion", new ProviderMethodInfo("getCurrentImeTouchRegion", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.view.IWindowManager", "com.oplus.appplatform.providers.IWindowManagerProvider", methods, true, false);
            methods.put("notifyInitCotaDownloaded", new ProviderMethodInfo("notifyInitCotaDownloaded", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.os.OplusSystemProperties", "com.oplus.appplatform.providers.OplusSystemPropertiesProvider", methods, true, false);
            methods.put("findAction", new ProviderMethodInfo("findAction", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("com.oplus.compat.utils.ActionFinder", "com.oplus.appplatform.providers.ActionFinderProvider", methods, true, false);
            methods.put("isGuestUser", new ProviderMethodInfo("isGuestUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("removeUser", new ProviderMethodInfo("removeUser", new String[]{"com.oplus.epona.Request"}));
            methods.put("getUserInfo", new ProviderMethodInfo("getUserInfo", new String[]{"com.oplus.epona.Request"}));
            methods.put("canAddMoreUsers", new ProviderMethodInfo("canAddMoreUsers", new String[]{"com.oplus.epona.Request"}));
            methods.put("isUserUnlockingOrUnlocked", new ProviderMethodInfo("isUserUnlockingOrUnlocked", new String[]{"com.oplus.epona.Request"}));
            // The key createUserWithThrow holds a ProviderMethodInfo named createUser.
            methods.put("createUserWithThrow", new ProviderMethodInfo("createUser", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.os.UserManager", "com.oplus.appplatform.providers.UserManagerProvider", methods, true, false);
            methods.put("hasEnrolledTemplates", new ProviderMethodInfo("hasEnrolledTemplates", new String[]{"com.oplus.epona.Request"}));
            // hasEnrolledTemplates is put here for the fingerprint group and again before the
            // FaceManager register call.
            methods.put("remove", new ProviderMethodInfo("remove", new String[]{"com.oplus.epona.Request"}));

            // The name registered here is a package name, android.hardware.fingerprint, not a
            // class name, and it is passed as a plain string like the others.
            methods = StaticProviderTable.register("android.hardware.fingerprint", "com.oplus.appplatform.providers.FingerprintManagerProvider", methods, true, false);
            methods.put("getDeviceSummaryForNetwork", new ProviderMethodInfo("getDeviceSummaryForNetwork", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.net.INetworkStatsSession", "com.oplus.appplatform.providers.INetworkStatsSessionProvider", methods, true, false);
            methods.put("getStorageHealthInfoMap", new ProviderMethodInfo("getStorageHealthInfoMap", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.os.storage.StorageHealthInfoManager", "com.oplus.appplatform.providers.StorageHealthInfoProvider", methods, true, false);
            methods.put("setVpnPackageAuthorization", new ProviderMethodInfo("setVpnPackageAuthorization", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.net.IConnectivityManager", "com.oplus.appplatform.providers.IConnectivityManagerProvider", methods, true, false);
            methods.put("getWifiApConfiguration", new ProviderMethodInfo("getWifiApConfiguration", new String[]{"com.oplus.epona.Request"}));
            methods.put("stopSoftAp", new ProviderMethodInfo("stopSoftAp", new String[]{"com.oplus.epona.Request"}));
            methods.put("getFactoryMacAddresses", new ProviderMethodInfo("getFactoryMacAddresses", new String[]{"com.oplus.epona.Request"}));
            methods.put("setWifiApConfiguration", new ProviderMethodInfo("setWifiApConfiguration", new String[]{"com.oplus.epona.Request"}));
            methods.put("startSoftAp", new ProviderMethodInfo("startSoftAp", new String[]{"com.oplus.epona.Request"}));
            methods.put("getSoftApConfiguration", new ProviderMethodInfo("getSoftApConfiguration", new String[]{"com.oplus.epona.Request"}));
            methods.put("setWifiEnabled", new ProviderMethodInfo("setWifiEnabled", new String[]{"com.oplus.epona.Request"}));
            methods.put("setSoftApConfiguration", new ProviderMethodInfo("setSoftApConfiguration", new String[]{"com.oplus.epona.Request"}));
            methods.put("isWifiApEnabled", new ProviderMethodInfo("isWifiApEnabled", new String[]{"com.oplus.epona.Request"}));
            // connect is the only WifiManager entry that takes a callback.
            methods.put("connect", new ProviderMethodInfo("connect", new String[]{"com.oplus.epona.Request", "com.oplus.epona.Call$Callback"}));

            methods = StaticProviderTable.register("android.net.wifi.WifiManager", "com.oplus.appplatform.providers.WifiManagerProvider", methods, true, false);
            methods.put("write", new ProviderMethodInfo("write", new String[]{"com.oplus.epona.Request"}));

            // This name separates Session with a dot, not with the $ used for nested class names
            // in the Call$Callback parameter strings.
            methods = StaticProviderTable.register("android.content.pm.PackageInstaller.Session", "com.oplus.appplatform.providers.PackageInstallerSessionProvider", methods, true, false);
            // deletePersistentGroup takes a callback; setMiracastMode does not.
            methods.put("deletePersistentGroup", new ProviderMethodInfo("deletePersistentGroup", new String[]{"com.oplus.epona.Request", "com.oplus.epona.Call$Callback"}));
            methods.put("setMiracastMode", new ProviderMethodInfo("setMiracastMode", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.net.wifi.p2p.WifiP2pManager", "com.oplus.appplatform.providers.WifiP2pManagerProvider", methods, true, false);
            methods.put("setEnabled", new ProviderMethodInfo("setEnabled", new String[]{"com.oplus.epona.Request"}));
            methods.put("release", new ProviderMethodInfo("release", new String[]{"com.oplus.epona.Request"}));
            methods.put("setParameter", new ProviderMethodInfo("setParameter", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.media.audiofx.AudioEffect", "com.oplus.appplatform.providers.AudioEffectProvider", methods, true, false);
            methods.put("setDisplayPowerMode", new ProviderMethodInfo("setDisplayPowerMode", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.view.SurfaceControl", "com.oplus.appplatform.providers.SurfaceControlProvider", methods, true, false);
            methods.put("addNewOutgoingCall", new ProviderMethodInfo("addNewOutgoingCall", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.telecom.TelecomManager", "com.oplus.appplatform.providers.TelecomManagerProvider", methods, true, false);
            methods.put("hasEnrolledTemplates", new ProviderMethodInfo("hasEnrolledTemplates", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.hardware.face.FaceManager", "com.oplus.appplatform.providers.FaceManagerProvider", methods, true, false);
            // The constant-style key STATS_SINCE_CHARGED holds a ProviderMethodInfo named
            // getConstantResult.
            methods.put("STATS_SINCE_CHARGED", new ProviderMethodInfo("getConstantResult", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.os.BatteryStats", "com.oplus.appplatform.providers.BatteryStatsProvider", methods, true, false);
            // Both listener entries here take a callback, including the remove call. In the
            // clipboard and media-router groups, by contrast, removal takes only a Request.
            methods.put("addVibratorStateListener", new ProviderMethodInfo("addVibratorStateListener", new String[]{"com.oplus.epona.Request", "com.oplus.epona.Call$Callback"}));
            methods.put("removeVibratorStateListener", new ProviderMethodInfo("removeVibratorStateListener", new String[]{"com.oplus.epona.Request", "com.oplus.epona.Call$Callback"}));
            methods.put("isVibrating", new ProviderMethodInfo("isVibrating", new String[]{"com.oplus.epona.Request"}));

            methods = StaticProviderTable.register("android.os.Vibrator", "com.oplus.appplatform.providers.VibratorProvider", methods, true, false);
            // The eight entries of the last group are all Request-only.
            methods.put("isLockPasswordEnabled", new ProviderMethodInfo("isLockPasswordEnabled", new String[]{"com.oplus.epona.Request"}));
            methods.put("setLockScreenDisabled", new ProviderMethodInfo("setLockScreenDisabled", new String[]{"com.oplus.epona.Request"}));
            methods.put("verifyCredential", new ProviderMethodInfo("verifyCredential", new String[]{"com.oplus.epona.Request"}));
            methods.put("getKeyguardStoredPasswordQuality", new ProviderMethodInfo("getKeyguardStoredPasswordQuality", new String[]{"com.oplus.epona.Request"}));
            methods.put("isLockScreenDisabled", new ProviderMethodInfo("isLockScreenDisabled", new String[]{"com.oplus.epona.Request"}));
            methods.put("isLockPatternEnabled", new ProviderMethodInfo("isLockPatternEnabled", new String[]{"com.oplus.epona.Request"}));
            methods.put("isSecure", new ProviderMethodInfo("isSecure", new String[]{"com.oplus.epona.Request"}));
            methods.put("setLockCredential", new ProviderMethodInfo("setLockCredential", new String[]{"com.oplus.epona.Request"}));

            // The final group is passed straight to registerStaticProvider as a ProviderInfo, with
            // arguments shaped like the StaticProviderTable.register calls above: class name, provider class name,
            // methods and the two booleans.
            registerStaticProvider(new ProviderInfo("com.android.internal.widget.LockPatternUtils", "com.oplus.appplatform.providers.LockPatternUtilsProvider", methods, true, false));
        }
    }

    /**
     * Register static {@link ProviderInfo}
     *
     * @param info The {@link ProviderInfo}
     */
    public static void registerStaticProvider(ProviderInfo info) {
        // Reaching the repository through getInstance means static providers can be registered
        // before init. requireNonNull throws only if providerRepo has been replaced with null
        // through its public field.
        ProviderRepository repo = getInstance().providerRepo;
        Objects.requireNonNull(repo);

        // TextUtils.isEmpty is true for both null and "", so an unnamed provider is dropped with
        // no log and no registration. A null info throws NullPointerException at getName.
        if (!TextUtils.isEmpty(info.getName())) {
            Logger.logFormat("Epona->ProviderRepo", "register static provider %s needIPC = %s", info.getName(), info.needIPC());
            // The provider is stored under its name whatever needIPC says, so getStaticProvider
            // finds local and IPC providers alike.
            repo.staticProviders.put(info.getName(), info);
            // IPC registration needs both the provider's own flag and IpcSupport.isSupported(); if
            // either is false, the provider is kept only in staticProviders. For example, needIPC
            // true on a device where isSupported returns false leaves the provider local-only.
            if (info.needIPC() && IpcSupport.isSupported()) {
                // Only the name and the provider class name are passed here; the method map stays
                // in the ProviderInfo held in staticProviders.
                repo.register(info.getName(), info.getClassName());
            }
        }
    }


    /**
     * Returns null until init has stored a context; calling it creates the singleton if needed.
     */
    public static Context getContext() {
        return getInstance().context;
    }

    /**
     * Returns the shared defaultExecutor unless the public executor field has been reassigned.
     */
    public static EponaExecutor getExecutor() {
        return getInstance().executor;
    }
}
