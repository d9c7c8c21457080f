/*
 * Sets up the application differently in each process. The main process only initializes the UI
 * kit with the app theme. Every other process does more: in attachBaseContext it installs crash
 * handling, initializes the Epona provider framework and registers its providers, and in onCreate
 * it schedules a delayed task, listens for screen-off and adds interceptors. Android calls
 * attachBaseContext before onCreate, so providers are registered before any interceptor is added.
 */
package com.oplus.appplatform;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.oplus.appplatform.cryptoeng.CryptoengProvider;
import com.oplus.appplatform.gc.GCTrigger;
import com.oplus.appplatform.sau.DelayedTask;
import com.oplus.epona.EponaCore;
import com.oplus.epona.IProvider;
import com.oplus.epona.internal.ProviderRepository;
import com.oplus.epona.interceptor.CacheInterceptor;
import com.oplus.epona.interceptor.IPCInterceptor;
import com.oplus.epona.interceptor.StatsInterceptor;
import com.oplus.nearx.uikit.NearManager;
import com.oplus.utils.Logger;

import core.AppContextHolder;
import ipc.IpcSupport;

import app.sau.AppEnterListener;

public class App extends Application {

    /**
     * Puts the crypto provider straight into the repository's provider map, so in-process lookups
     * find it by name. Its class name is also registered for cross-process use, but only when the
     * provider asks for IPC and IpcSupport reports support. This must run after EponaCore.init,
     * because it reads the repository from the initialized core.
     */
    private void registerDynamicProviders() {
        IProvider cryptoengProvider = new CryptoengProvider();

        ProviderRepository providerRepo = EponaCore.getInstance().providerRepo;
        // The name is the map key; the shown provider returns a constant non-empty name, so this
        // branch is always taken for it.
        if (!TextUtils.isEmpty(cryptoengProvider.getName())) {
            Logger.logFormat("Epona->ProviderRepo", "register dynamic provider %s needIPC = %s",
                    cryptoengProvider.getName(), cryptoengProvider.needIPC());
            providerRepo.providerMap.put(cryptoengProvider.getName(), cryptoengProvider);
            if (cryptoengProvider.needIPC() && IpcSupport.isSupported()) {
                providerRepo.register(cryptoengProvider.getName(), CryptoengProvider.class.getCanonicalName());
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (!ProcessUtils.isMainProcess()) {
            Logger.getInstance().init(this);
            // The previous default handler is stored in the crash handler before the crash handler
            // replaces it, so that handler stays reachable.
            CrashHandler crashHandler = CrashHandler.Holder.INSTANCE;
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);

            AppContextHolder.attach(this);
            // The core is initialized before providers are registered, and
            // registerDynamicProviders comes last because it reads the core's provider repository.
            EponaCore.init(this);
            EponaCore.registerProvider(ProviderFactory.create());
            AppInitializer.getInstance().init(this);
            registerDynamicProviders();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (ProcessUtils.isMainProcess()) {
            NearManager.init(this, R.style.AppBaseTheme);
        } else {
            AppEnterListener appEnterListener = new AppEnterListener(this);
            // Runs the DelayedTask on the listener's handler 10,000 ms, that is 10 s, after
            // onCreate.
            appEnterListener.handler.postDelayed(new DelayedTask(appEnterListener, 2), 10000L);
            GCTrigger gcTrigger = new GCTrigger();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCREEN_OFF");
            // The GC trigger's receiver gets only screen-off broadcasts.
            registerReceiver(gcTrigger.receiver, filter);
            // Interceptors are added in this order: IPC, then stats, then cache.
            EponaCore.addInterceptor(new IPCInterceptor());
            EponaCore.addInterceptor(new StatsInterceptor());
            EponaCore.addInterceptor(new CacheInterceptor());
        }
    }
}
