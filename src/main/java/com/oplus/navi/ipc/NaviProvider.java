/*
 * Exposes a content provider through which client processes ask for a plugin by action name and
 * get the answer later over a binder callback. Both call() with "call_query_plugin" and the
 * four-argument query() go to onQueryPlugin. That method checks the extras, wraps the caller's
 * IPluginLoader in a PluginQueryCallback and starts a plugin scan; the scanned plugin is checked
 * for crash count and signature before being sent back. Each reply also carries a LoadNotifier
 * binder, through which the client reports crashes, load results and unloads into the PluginCache
 * shared via PluginManager. OMS requests go to OmsRequestHandler instead.
 */
package com.oplus.navi.ipc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.oplus.navi.internal.CrashRecord;
import com.oplus.navi.internal.CrashStack;
import com.oplus.navi.internal.PluginCache;
import com.oplus.navi.internal.PluginLoadState;
import com.oplus.navi.internal.PluginManager;
import com.oplus.navi.internal.ScanListener;
import com.oplus.navi.oms.OmsRequestHandler;
import com.oplus.shield.utils.DebugUtils;
import com.oplus.shield.utils.HashUtils;
import com.oplus.utils.Logger;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import core.LogManager;

import stats.report.StatsReporter;

import shieldcore.ShieldManager;

import stats.StatsContext;
import stats.StatsContextProvider;

import app.animation.model.TypedPair;

import verify.SignatureVerifier;

public class NaviProvider extends ContentProvider {
    /**
     * Fallback list of SHA-256 signature digests: a plugin whose signature does not match the
     * caller still passes verifySignature if its digest is in this list.
     */
    private static List<String> DEFAULT_OPLUS_PLUGIN_SIGNATURE_LIST = Collections.singletonList("B0:A9:BB:FC:05:EE:E5:E7:D0:A2:C9:7C:03:05:86:E1:5B:B3:30:11:52:07:8F:54:47:3B:B8:2D:F6:D8:C8:18");

    /**
     * While debug mode is on every caller passes; otherwise the binder caller must hold the named
     * permission, where 0 is PackageManager.PERMISSION_GRANTED.
     */
    private boolean hasPermission() {
        if (!DebugUtils.getInstance().isDebugMode()) {
            return getContext().checkCallingPermission("com.oplus.permission.safe.SECURITY") == 0;
        }
        return true;
    }

    /**
     * Registers a death recipient on the client's loader binder, so that if the client process
     * dies, onUnloadFinished is called for that action with a bundle whose extra_unload_die is
     * true. If linkToDeath throws RemoteException, the failure is only logged.
     */
    private void loaderLinkToDeath(String str, IBinder binder) {
        try {
            binder.linkToDeath(() -> {
                LogManager.getLogger().info("Binder died @ action : " + str);
                // Call cleanup methods
                Bundle bundle = new Bundle();
                bundle.putBoolean("extra_unload_die", true);
                PluginManager.getInstance().onUnloadFinished(str, bundle);
            }, 0);
        } catch (RemoteException e) {
            LogManager.getLogger().error("Failed to linkToDeath", e);
        }
    }

    /**
     * Builds the reply bundle for a plugin query: code -1 with a message marks a missing bundle,
     * action or callback, while code 0 means a callback was registered and the plugin will arrive
     * later through IPluginLoader.onQueryCompleted, not in this bundle.
     */
    private Bundle onQueryPlugin(Bundle bundle) {
        LogManager.getLogger().debug("NaviProvider onQueryPlugin start: " + System.currentTimeMillis());
        PluginQueryCallback loadListener;
        int code;
        String message;
        String callingPackage = getCallingPackage();
        loadListener = null;
        if (bundle == null) {
            code = -1;
            message = "Extras is null";
        } else {
            final String string = bundle.getString("plugin_action");
            LogManager.getLogger().debug("NaviProvider onQueryPlugin (" + string + ") start: " + System.currentTimeMillis());
            IBinder asBinder = bundle.getBinder("plugin_callback");
            if (string == null) {
                code = -1;
                message = "Action is null";
            } else if (asBinder == null) {
                message = "IPluginLoader is null";
                code = -1;
            } else {
                message = "";
                code = 0;
                // The calling package is read on the incoming binder call and kept in the
                // callback, because verifySignature later compares its signing digest with the
                // plugin's.
                loadListener = new PluginQueryCallback(string, IPluginLoader.Stub.asInterface(asBinder), callingPackage);
                loaderLinkToDeath(string, asBinder);
            }
        }
        // The scan is requested on the error paths too, then with a null listener, so nothing
        // reports its result to the client.
        PluginManager.getInstance().scanPlugins(loadListener);
        Bundle bundle_Internal = new Bundle();
        bundle_Internal.putInt("reply_code", code);
        bundle_Internal.putString("reply_message", message);
        // The reply always includes a notify binder, even when code is -1.
        bundle_Internal.putBinder("reply_notify", getNotifyBinder());
        LogManager.getLogger().debug("NaviProvider onQueryPlugin end: " + System.currentTimeMillis());
        return bundle_Internal;
    }

    /**
     * Permission is checked before any dispatch and a denied caller gets null; unknown method
     * names fall back to the platform default.
     */
    @Override
    public Bundle call(String str, String str2, Bundle bundle) {
        LogManager.getLogger().debug("NaviProvider in call: " + System.currentTimeMillis());
        if (!hasPermission()) {
            LogManager.getLogger().warn("Calling package : [" + getCallingPackage() + "] have no permission : " + "com.oplus.permission.safe.SECURITY");
            return null;
        }
        if ("call_query_plugin".equals(str)) {
            return onQueryPlugin(bundle);
        }
        if ("oms_request".equals(str)) {
            getCallingPackage();
            return OmsRequestHandler.handle(bundle);
        }
        return super.call(str, str2, bundle);
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    /**
     * Prints every cached plugin keyed by its action, then each pending crash record preceded by
     * the plugin name it was saved under.
     */
    @Override
    public void dump(FileDescriptor fileDescriptor, PrintWriter writer, String[] strArr) {
        PluginCache cache = PluginManager.getInstance().pluginCache;
        Objects.requireNonNull(cache);
        writer.println("total PluginInfo: " + cache.plugins.size());
        for (Map.Entry<String, PluginInfo> next : cache.plugins.entrySet()) {
            writer.println("{");
            writer.println(next.getKey() + " :");
            next.getValue().dump(writer, "  ");
            writer.println("}");
        }
        writer.println("total Crash: " + cache.pendingRecords.size());
        writer.println("Crash{");
        for (Map.Entry<CrashRecord, String> next2 : cache.pendingRecords.entrySet()) {
            writer.println(next2.getValue());
            writer.println("=>");
            writer.println(next2.getKey());
        }
        writer.println("}");
    }

    public static List getDefaultSignatureList() {
        return DEFAULT_OPLUS_PLUGIN_SIGNATURE_LIST;
    }

    /**
     * Each call makes a new LoadNotifier, but all of them act on the same PluginCache from
     * PluginManager, so every reply's binder reports into shared state.
     */
    private IBinder getNotifyBinder() {
        return new LoadNotifier().asBinder();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    /**
     * Initializes PluginManager when the provider is created, before call or query can run, and
     * logs the thread CPU time spent, since currentThreadTimeMillis measures thread time rather
     * than wall time.
     */
    @Override
    public boolean onCreate() {
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        PluginManager.init(getContext());
        LogManager.getLogger().debug("init timeConsume is : " + (SystemClock.currentThreadTimeMillis() - currentThreadTimeMillis) + " ms");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    /**
     * Cursor form of call: the reply bundle is attached as extras on an empty one-column cursor. A
     * null queryArgs goes to the platform default without a permission check.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        LogManager.getLogger().debug("NaviProvider in query: " + System.currentTimeMillis());
        if (queryArgs != null) {
            if (!hasPermission()) {
                LogManager.getLogger().warn("Calling package : [" + getCallingPackage() + "] have no permission : " + "com.oplus.permission.safe.SECURITY");
                return null;
            }
            MatrixCursor matrixCursor = new MatrixCursor(new String[]{"requestCursor"});
            // getBoolean returns false for an absent key, so a bundle without fromOms is handled
            // as a plugin query.
            if (!Boolean.valueOf(queryArgs.getBoolean("fromOms")).booleanValue()) {
                matrixCursor.setExtras(onQueryPlugin(queryArgs));
            } else {
                getCallingPackage();
                matrixCursor.setExtras(OmsRequestHandler.handle(queryArgs));
            }
            return matrixCursor;
        }
        return super.query(uri, projection, queryArgs, signal);
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    /**
     * Scan listener tied to one query: it takes the plugin for its action out of the scan result,
     * verifies it, delivers it or null to the client's loader, then reports a stats event.
     */
    public static final class PluginQueryCallback implements ScanListener {
        public final IPluginLoader loader;
        public final String actionName;
        public final String callerPackage;

        public PluginQueryCallback(String actionName, IPluginLoader loader, String callerPackage) {
            this.actionName = actionName;
            this.loader = loader;
            this.callerPackage = callerPackage;
        }

        /**
         * A failed scan sends nothing, so in that case the client's loader never gets
         * onQueryCompleted.
         */
        @Override
        public final void onScanFailed() {
        }

        @Override
        public final void onScanned(TypedPair typedPair) {
            try {
                LogManager.getLogger().debug("NaviProvider onQueryCompleted (" + actionName + ") start: " + System.currentTimeMillis());
                String actionName = this.actionName;
                // typedPair.first is the scanned map from action name to PluginInfo; verifyPlugin
                // turns a missing, crash-prone or mis-signed plugin into null, so the client is
                // called either way and null means refusal.
                PluginInfo pluginInfo = verifyPlugin((PluginInfo) ((Map) typedPair.first).get(actionName));
                loader.onQueryCompleted(pluginInfo);
                LogManager.getLogger().debug("NaviProvider onQueryCompleted (" + actionName + ") end: " + System.currentTimeMillis());
            } catch (RemoteException e) {
                LogManager.getLogger().error("Failed onQueryCompleted", e);
            }
            HashMap customTags = new HashMap();
            customTags.put("callerPackage", callerPackage);
            customTags.put("actionName", actionName);
            // pluginTotal counts every scanned plugin, not only the requested one, and the event
            // is sent only while stats are enabled.
            customTags.put("pluginTotal", String.valueOf(((Map) typedPair.first).size()));
            StatsContext statsContext = StatsContextProvider.get();
            Objects.requireNonNull(statsContext);
            if (StatsContext.enabled.get()) {
                StatsReporter.report(statsContext.context, "navi_load", "host_plugin_total", customTags);
            }
        }

        /**
         * Checks run in order: existence, crash count, signature, and any failure is logged and
         * yields null. With a crash count of 3 or more the action's crash record is removed
         * through PluginManager before refusing. Only a plugin that passes is marked LOADING,
         * which loadFinished later moves to LOADED or IDLE.
         */
        public final PluginInfo verifyPlugin(PluginInfo pluginInfo) {
            try {
                if (pluginInfo == null) {
                    throw new IllegalArgumentException("No plugin found : " + actionName);
                } else if (pluginInfo.getCrashCount() > 2) {
                    PluginManager.getInstance().removeCrashRecord(actionName);
                    throw new IllegalStateException("Crash too many times : " + actionName);
                } else {
                    verifySignature(pluginInfo);
                    pluginInfo.setLoadState(PluginLoadState.LOADING);
                    return pluginInfo;
                }
            } catch (Exception e) {
                LogManager.getLogger().error("Failed verify PluginInfo", e);
                return null;
            }
        }

        /**
         * Debug mode skips the check. Otherwise the plugin's SHA-256 signature must equal the
         * signing digest HashUtils computes for the calling package, and an empty signature or
         * caller package counts as a mismatch. A mismatch still passes if the plugin's digest is
         * in the default list; otherwise SecurityException is thrown, which verifyPlugin turns
         * into null.
         */
        public final void verifySignature(PluginInfo pluginInfo) {
            ShieldManager shieldManager = ShieldManager.getInstance();
            Objects.requireNonNull(shieldManager);
            if (DebugUtils.getInstance().isDebugMode()) {
                LogManager.getLogger().debug("It's debug mode now!");
                return;
            }
            String callerPkg = callerPackage;
            String str = pluginInfo.getSigSha256();
            SignatureVerifier verifier = shieldManager.signatureVerifier;
            Objects.requireNonNull(verifier);
            boolean matched = false;
            if (TextUtils.isEmpty(str)) {
                Logger.error("Shield", "Navi Authentication Failed Cause Plugin Signature Empty");
            } else if (TextUtils.isEmpty(callerPkg)) {
                Logger.error("Shield", "Navi Authentication Failed Cause Caller Package Empty");
            } else {
                matched = TextUtils.equals(HashUtils.getSignatureSha256(verifier.context, callerPkg), str);
            }
            if (!matched) {
                if (!getDefaultSignatureList().contains(pluginInfo.getSigSha256())) {
                    throw new SecurityException("Navi signature verify failed : " + actionName);
                }
                LogManager.getLogger().debug("Plugin is using common signature.");
                return;
            }
            LogManager.getLogger().debug("Host and plugin signature match.");
        }
    }

    /**
     * Binder handed to clients for reporting plugin events; the private constructor means
     * instances come only from getNotifyBinder.
     */
    public static class LoadNotifier extends IPluginNotify.Stub {
        private LoadNotifier() {
        }

        /**
         * Saves a crash record only if no equal record is pending, keeping the first plugin name
         * seen for it. Then, if the plugin is cached and any pending record names it, its crash
         * count rises by one, even when this report was a duplicate; verifyPlugin refuses the
         * plugin once the count exceeds 2.
         */
        @Override
        public void crash(String pluginName, Bundle bundle) {
            PluginCache cache = PluginManager.getInstance().pluginCache;
            Objects.requireNonNull(cache);
            // Required so getParcelable can unmarshal the CrashStack class from the incoming
            // bundle.
            bundle.setClassLoader(PluginCache.class.getClassLoader());
            String string = bundle.getString("extra_crash_process");
            String string2 = bundle.getString("extra_crash_thread");
            CrashStack crashStack = (CrashStack) bundle.getParcelable("extra_crash_stack");
            CrashRecord crashRecord = new CrashRecord(string, string2, crashStack);
            CrashRecord crashRecord_Internal = null;
            for (CrashRecord next : cache.pendingRecords.keySet()) {
                if (Objects.equals(next, crashRecord)) {
                    crashRecord_Internal = next;
                    break;
                }
            }
            if (crashRecord_Internal == null) {
                cache.pendingRecords.put(crashRecord, pluginName);
                LogManager.getLogger().info("Save CrashRecord @ " + pluginName);
            }
            PluginInfo pluginInfo = cache.plugins.get(pluginName);
            if (pluginInfo != null) {
                Iterator it = cache.pendingRecords.values().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (TextUtils.equals((String) it.next(), pluginName)) {
                        LogManager.getLogger().info("Add CrashRecord @ " + pluginName);
                        pluginInfo.addCrashRecord();
                        break;
                    }
                }
            }
        }

        /**
         * Finds the cache entry for pluginName, and an unknown name does nothing. The load result
         * data goes unchanged to the cache's dcsHandler, then the state becomes LOADED on success
         * or IDLE otherwise; a missing extra_load_result reads as false, giving IDLE.
         */
        @Override
        public void loadFinished(String pluginName, Bundle bundle) {
            PluginCache cache = PluginManager.getInstance().pluginCache;
            for (Map.Entry<String, PluginInfo> next : cache.plugins.entrySet()) {
                if (next.getKey().equals(pluginName)) {
                    PluginInfo pluginInfo = next.getValue();
                    boolean z = bundle.getBoolean("extra_load_result");
                    Map<String, String> serializable = (Map<String, String>) bundle.getSerializable("LoadResultData");
                    Message message = new Message();
                    Bundle bundle_Internal = new Bundle();
                    bundle_Internal.putSerializable("LoadResultData", (Serializable) serializable);
                    message.setData(bundle_Internal);
                    cache.dcsHandler.sendMessage(message);
                    LogManager.getLogger().debug("notifyLoadFinished : " + z + " from " + pluginInfo.getLoadState());
                    PluginLoadState loadState = z ? PluginLoadState.LOADED : PluginLoadState.IDLE;
                    next.getValue().setLoadState(loadState);
                    return;
                }
            }
        }

        /**
         * Same path the binder death recipient uses, but here with the client's own bundle.
         */
        @Override
        public void unloadFinished(String pluginName, Bundle bundle) {
            PluginManager.getInstance().onUnloadFinished(pluginName, bundle);
        }
    }
}
