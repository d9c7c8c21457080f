/*
 * Tests Navi, the plugin host: setUp moves every plugin search root into a temporary folder and
 * clears the static managers, plugin() drops an empty APK file at a root and registers with the
 * package manager what parsing it should yield, and query() asks the Navi provider for a plugin by
 * action and waits for its asynchronous answer. From that answer the tests build a PluginLoadedApk
 * to run a plugin activity inside HostActivity, bind and start plugin services through
 * PluginServiceManager, and load plugin content providers behind the host provider. Notifier
 * calls, crash counting, caller checks and the copy of a bundled asset at startup are covered as
 * well.
 */
package com.oplus.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import app.activity.bridge.ActivityDelegate;

import com.oplus.navi.activity.PluginActivity;
import com.oplus.navi.component.HostActivity;
import com.oplus.navi.component.HostContentProviderApi30;
import com.oplus.navi.internal.CrashStack;
import com.oplus.navi.internal.PluginClassLoaderFactory;
import com.oplus.navi.internal.PluginInfoManager;
import com.oplus.navi.internal.PluginLoadState;
import com.oplus.navi.internal.PluginLoadedApk;
import com.oplus.navi.internal.PluginManager;
import com.oplus.navi.internal.PluginScan;
import com.oplus.navi.internal.PluginServiceManager;
import com.oplus.navi.internal.ProviderManager;
import com.oplus.navi.ipc.IPluginLoader;
import com.oplus.navi.ipc.IPluginNotify;
import com.oplus.navi.ipc.PluginInfo;
import com.oplus.navi.provider.PluginContentProvider;
import com.oplus.navi.service.PluginService;
import com.oplus.statistics.StatisticsProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NaviTest {
    private static final Uri NAVI = Uri.parse("content://com.oplus.appplatform.navi");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The managers are static singletons and the service state lives in static maps; nulling
        // and clearing them before each test keeps one test's plugins, bindings and class loaders
        // out of the next.
        PluginManager.instance = null;
        PluginInfoManager.instance = null;
        ProviderManager.instance = null;
        PluginServiceManager.instance = null;
        PluginServiceManager.services.clear();
        PluginServiceManager.binders.clear();
        PluginServiceManager.startedServices.clear();
        PluginServiceManager.pendingRelease.clear();
        PluginServiceManager.connectionsByComponent.clear();
        PluginServiceManager.intentsByConnection.clear();
        PluginClassLoaderFactory.loaderCache.clear();
        // Every search root moves into the temporary folder; nothing is read or written elsewhere.
        for (int i = 0; i < PluginScan.sources.size(); i++) {
            // Root i becomes the folder rooti/plugin under the temporary folder, which plugin(i,
            // ...) writes into.
            PluginScan.sources.get(i).dirInfo.dir = new File(tmp.getRoot(), "root" + i + "/plugin");
        }
        // Debug is on for every test; only the caller-check test turns it off.
        setDebug(true);
    }

    private void setDebug(boolean on) {
        // These two values are what the tests switch; with the setting at 1 the other tests'
        // unsigned plugins are answered, and at 0 the caller checks in
        // callersNeedThePermissionAndAMatchingSignature apply.
        ShadowSystemProperties.override("ro.boot.veritymode", "disabled");
        Settings.Secure.putInt(app.getContentResolver(), "oplus_shield_debug", on ? 1 : 0);
    }

    /** A plugin file at <root>/plugin/<name>/<name>.apk whose archive declares a plugin service. */
    private PackageInfo plugin(int root, String name, String action) throws Exception {
        File apk = new File(tmp.getRoot(), "root" + root + "/plugin/" + name + "/" + name + ".apk");
        // mkdirs fails when the folder already exists, so a name can be placed only once per root;
        // the file stays empty and its parsed content comes from archive().
        assertTrue(apk.getParentFile().mkdirs() && apk.createNewFile());
        return archive(apk, name, action);
    }

    /** What the package parser reads from the plugin file at apk. */
    private PackageInfo archive(File apk, String name, String action) {
        PackageInfo info = new PackageInfo();
        // The package name is "plugin." plus the plugin's name, which the tests reuse in component
        // names such as plugin.act.
        info.packageName = "plugin." + name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("dependencies:implementation:com.example:lib", "1.0");
        ServiceInfo entry = new ServiceInfo();
        entry.name = "plugin.Entry";
        entry.metaData = new Bundle();
        // The pluginAction metadata on this service names the action the plugin is queried by; the
        // query test shows this entry service is not listed among the plugin's services.
        entry.metaData.putString("pluginAction", action);
        ServiceInfo plain = new ServiceInfo();
        plain.name = DemoService.class.getName();
        ServiceInfo off = new ServiceInfo();
        off.name = OffService.class.getName();
        // Disabled in the archive, so starting it through the host returns null.
        off.enabled = false;
        // All three services share the package's application info.
        entry.applicationInfo = plain.applicationInfo = off.applicationInfo = info.applicationInfo;
        info.services = new ServiceInfo[]{entry, plain, off};
        // What the package parser is to return for this path, even if the file appears there only
        // later.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
        return info;
    }

    private Bundle call(String action, IPluginLoader loader) {
        Bundle extras = new Bundle();
        // The provider takes the action and the loader's binder as extras; the call returns null
        // when the caller is refused.
        extras.putString("plugin_action", action);
        extras.putBinder("plugin_callback", loader.asBinder());
        return app.getContentResolver().call(NAVI, "call_query_plugin", null, extras);
    }

    private PluginInfo query(String action) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        PluginInfo[] answer = new PluginInfo[1];
        // The answer arrives asynchronously in onQueryCompleted; the one-element array lets the
        // anonymous stub hand it back.
        Bundle reply = call(action, new IPluginLoader.Stub() {
            @Override
            public void onQueryCompleted(PluginInfo info) {
                answer[0] = info;
                done.countDown();
            }
        });
        // Reply code 0 means the query was accepted; the answer itself may still be null when no
        // plugin serves the action.
        assertEquals(0, reply.getInt("reply_code"));
        // Waits at most ten seconds for the answer.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return answer[0];
    }

    @Test
    public void queryAnswersThePluginScannedFromTheLastRootThatHoldsIt() throws Exception {
        // Two demo plugins: root 0 with action a.old and root 12 with a.demo; the one in root 12
        // wins, so a.old gets no answer, while other in root 3 stands apart.
        plugin(0, "demo", "a.old");
        plugin(12, "demo", "a.demo");
        plugin(3, "other", "a.other");

        PluginInfo info = query("a.demo");
        assertEquals(new File(tmp.getRoot(), "root12/plugin/demo").getPath(), info.getApkPath());
        assertEquals("demo.apk", info.getApkName());
        // Right after a query the plugin is reported as LOADING.
        assertEquals(PluginLoadState.LOADING, info.getLoadState());
        // The plugin's own entry service is no component; the others are.
        assertEquals(DemoService.class.getName(), info.getServices().get(0).name);
        // DemoService and the disabled OffService are both listed, so two services.
        assertEquals(2, info.getServices().size());
        assertNull(query("a.old"));
        assertNotNull(query("a.other"));

        StringWriter dump = new StringWriter();
        app.getContentResolver().acquireContentProviderClient(NAVI).getLocalContentProvider()
                .dump(null, new PrintWriter(dump), new String[0]);
        // The dump's first line counts the two scanned plugins, demo and other.
        assertTrue(dump.toString(), dump.toString().startsWith("total PluginInfo: 2"));
        StatisticsProvider stats = (StatisticsProvider) app.getContentResolver()
                .acquireContentProviderClient("com.oplus.statistics.provider").getLocalContentProvider();
        List<String> events = new ArrayList<>();
        // trackEvents is copied while its own lock is held.
        synchronized (stats.trackEvents) {
            for (ContentValues values : stats.trackEvents) {
                events.add(values.getAsString("eventID") + ":" + values.getAsString("actionName"));
            }
        }
        // The query was recorded as event plugin_info with the action name.
        assertTrue(events.toString(), events.contains("plugin_info:a.demo"));
    }

    /**
     * A plugin bundled in the app's assets is copied into the app's plugin folder and parsed when
     * Android creates the Navi providers, in the manifest's order.
     */
    @Test
    public void bundledPluginIsCopiedAndParsedAtStart() throws Exception {
        // A zip whose assets/navi_plugin/bundled_V2.apk entry holds the bytes "plugin".
        File bundle = tmp.newFile("assets.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(bundle))) {
            zip.putNextEntry(new ZipEntry("assets/navi_plugin/bundled_V2.apk"));
            zip.write("plugin".getBytes());
        }
        // The zip is added to the app's asset manager by reflection, so its assets folder can be
        // read.
        ReflectionHelpers.callInstanceMethod(app.getAssets(), "addAssetPath",
                ReflectionHelpers.ClassParameter.from(String.class, bundle.getPath()));
        File copy = new File(app.getDataDir(), "navi_plugin/bundled_V2.apk");
        // The parse result is registered for the copy's destination before the copy exists, so
        // parsing the copied file yields action a.bundled.
        archive(copy, "bundled", "a.bundled");

        // Acquiring and closing each client creates the provider: the init provider first, then
        // the Navi provider.
        app.getContentResolver().acquireContentProviderClient("com.oplus.appplatform.navi.init").close();
        app.getContentResolver().acquireContentProviderClient(NAVI).close();
        Map<String, PluginInfo> parsed = PluginInfoManager.getInstance().loadStates;
        // Parsing runs off this thread; this waits up to 100 × 100 ms for the plugin to appear.
        for (int i = 0; i < 100 && !parsed.containsKey("a.bundled"); i++) {
            Thread.sleep(100);
        }
        // The copy holds exactly the asset's bytes and keeps its file name.
        assertEquals("plugin", new String(Files.readAllBytes(copy.toPath())));
        assertEquals("bundled_V2.apk", parsed.get("a.bundled").getApkName());
    }

    @Test
    public void notifierReportsLoadAndUnloadAndThreeCrashesBarThePlugin() throws Exception {
        plugin(0, "demo", "a.demo");
        CountDownLatch done = new CountDownLatch(1);
        Bundle reply = call("a.demo", new IPluginLoader.Stub() {
            @Override
            public void onQueryCompleted(PluginInfo info) {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The reply to the query call carries the notifier binder through which a client reports
        // load, unload and crash.
        IPluginNotify notify = IPluginNotify.Stub.asInterface(reply.getBinder("reply_notify"));
        // The cached PluginInfo whose load state the notifier calls change.
        PluginInfo info = PluginManager.getInstance().pluginCache.plugins.get("a.demo");

        Bundle loaded = new Bundle();
        loaded.putBoolean("extra_load_result", true);
        // A successful load result is the flag set to true plus a map naming the action.
        loaded.putSerializable("LoadResultData", new HashMap<>(Collections.singletonMap("actionName", "a.demo")));
        notify.loadFinished("a.demo", loaded);
        assertEquals(PluginLoadState.LOADED, info.getLoadState());
        notify.unloadFinished("a.demo", new Bundle());
        // Unloading returns the state to IDLE.
        assertEquals(PluginLoadState.IDLE, info.getLoadState());

        Bundle crash = new Bundle();
        crash.putString("extra_crash_process", "client");
        crash.putString("extra_crash_thread", "main");
        // A crash report names the process, the thread and the stack.
        crash.putParcelable("extra_crash_stack", new CrashStack(new Throwable().getStackTrace()));
        notify.crash("a.demo", crash);
        notify.crash("a.demo", crash);
        // After two crashes the plugin is still answered; the third crash bars it.
        assertNotNull(query("a.demo"));
        notify.crash("a.demo", crash);
        assertNull(query("a.demo"));
    }

    @Test
    public void callersNeedThePermissionAndAMatchingSignature() throws Exception {
        plugin(0, "demo", "a.demo");
        setDebug(false);
        // With debug off and no permission the call returns no bundle at all.
        assertNull(call("a.demo", new IPluginLoader.Default()));
        shadowOf(app).grantPermissions("com.oplus.permission.safe.SECURITY");
        // The plugin is unsigned, so no caller matches it.
        assertNull(query("a.demo"));
        // A call without a plugin_callback binder gets reply code -1.
        Bundle noLoader = app.getContentResolver().call(NAVI, "call_query_plugin", null, new Bundle());
        assertEquals(-1, noLoader.getInt("reply_code"));
    }

    /** Starts plugin "act"'s activity as a client does: a loaded APK built from the query's answer. */
    private HostActivity startPluginActivity() throws Exception {
        // Plugin act gets one DemoActivity declared with a device-default theme.
        PackageInfo info = plugin(0, "act", "a.act");
        ActivityInfo activity = new ActivityInfo();
        activity.name = DemoActivity.class.getName();
        activity.packageName = info.packageName;
        activity.theme = android.R.style.Theme_DeviceDefault;
        activity.applicationInfo = info.applicationInfo;
        info.activities = new ActivityInfo[]{activity};
        // Installed, so that the plugin's resources resolve.
        shadowOf(app.getPackageManager()).installPackage(info);
        // Query answer that supplies path, file name, application info and components for the
        // loaded APK.
        PluginInfo answer = query("a.act");
        // The APK path is the answer's folder plus file name; a fresh temporary folder is the
        // second argument and null the third.
        PluginLoadedApk loaded = new PluginLoadedApk(new File(answer.getApkPath(), answer.getApkName()).getPath(),
                tmp.newFolder().getPath(), null, answer.getApplicationInfo());
        loaded.setActionName(answer.getAction());
        loaded.setActivities(answer.getActivities());
        loaded.setServices(answer.getServices());
        // HostActivity reads the plugin activity's component and the loaded APK from these two
        // extras.
        Intent intent = new Intent(app, HostActivity.class)
                .putExtra("extra_classname", new ComponentName(info.packageName, activity.name))
                .putExtra("extra_loadedapk", loaded);
        // setup() takes the host activity through create, start and resume, running the plugin
        // activity's onCreate.
        return Robolectric.buildActivity(HostActivity.class, intent).setup().get();
    }

    @Test
    public void pluginServicesBindStartAndStopInsideTheHostService() throws Exception {
        // The plugin activity is reached through the host's delegate.
        DemoActivity plugin = (DemoActivity) ((ActivityDelegate) startPluginActivity().mPluginActivity).pluginActivity;
        // A component in the plugin's package plugin.act, not the host's.
        Intent intent = new Intent().setComponent(new ComponentName("plugin.act", DemoService.class.getName()));
        IBinder[] bound = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        // The first calls wait for the host service, which comes up as the main looper runs.
        assertTrue(plugin.bindService(intent, connection, Context.BIND_AUTO_CREATE));
        // startService returns the component even before the host service exists.
        assertEquals(intent.getComponent(), plugin.startService(intent));
        // Running the main looper brings the host service up and delivers the queued bind and
        // start.
        shadowOf(Looper.getMainLooper()).idle();
        // PluginServiceManager keeps the created service instance under its component.
        DemoService service = (DemoService) PluginServiceManager.services.get(intent.getComponent());
        assertEquals(service.binder, bound[0]);
        // The single start reached onStartCommand once.
        assertEquals(1, service.starts);
        // Still started: unbinding keeps it.
        plugin.unbindService(connection);
        // Unbinding alone destroyed nothing.
        assertEquals(0, service.destroys);
        // Stopping after the unbind destroys the service once.
        assertTrue(plugin.stopService(intent));
        assertEquals(1, service.destroys);

        // OffService is disabled in the archive, so starting it returns null.
        assertNull(plugin.startService(new Intent().setComponent(new ComponentName("plugin.act", OffService.class.getName()))));
    }

    @Test
    public void hostProviderLoadsPluginProvidersAndRoutesTheirUris() throws Exception {
        // Two plugins, prov and prov2, each declare one DemoProvider under its own authority; both
        // are installed so their providers resolve.
        PackageInfo info = plugin(0, "prov", "a.prov");
        ProviderInfo provider = new ProviderInfo();
        provider.name = DemoProvider.class.getName();
        provider.authority = "plugin.prov.items";
        provider.applicationInfo = info.applicationInfo;
        info.providers = new ProviderInfo[]{provider};
        shadowOf(app.getPackageManager()).installPackage(info);
        PackageInfo other = plugin(0, "prov2", "b.prov");
        // A copy of the first provider under the authority plugin.prov.more.
        ProviderInfo more = new ProviderInfo(provider);
        more.authority = "plugin.prov.more";
        more.applicationInfo = other.applicationInfo;
        other.providers = new ProviderInfo[]{more};
        shadowOf(app.getPackageManager()).installPackage(other);
        PluginInfo pluginInfo = query("a.prov");

        // The host provider's URIs name the plugin authority as the first path segment and the
        // plugin's path after it.
        HostContentProviderApi30 host = Robolectric.setupContentProvider(HostContentProviderApi30.class, "com.oplus.appplatform.navi.host");
        Uri items = Uri.parse("content://com.oplus.appplatform.navi.host/plugin.prov.items/rows");
        // Before loading, a URI routed to the plugin's authority gives no cursor.
        assertNull(app.getContentResolver().query(items, null, null, null, null));
        // Loading is a command of this app's own package only.
        ReflectionHelpers.callInstanceMethod(android.content.ContentProvider.class, host, "setCallingAttributionSource",
                ReflectionHelpers.ClassParameter.from(android.content.AttributionSource.class,
                        new android.content.AttributionSource.Builder(app.getApplicationInfo().uid).setPackageName(app.getPackageName()).build()));
        // The load command travels as the query-args bundle: the local method name and the
        // plugin's info.
        Bundle command = new Bundle();
        command.putString("query_local_query_method", "query_load_plugin_content_provider");
        command.putParcelable("plugin_info", pluginInfo);
        // The load query's result is not used; what counts is the effect on later queries.
        app.getContentResolver().query(items, null, command, null);

        Cursor cursor = app.getContentResolver().query(items, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        // DemoProvider receives the URI rewritten to its own authority, with the path rows kept.
        assertEquals("content://plugin.prov.items/rows", cursor.getString(0));

        // Loading another plugin's providers leaves this one's instance as it is.
        Object created = ProviderManager.getInstance().contentCache.get("plugin.prov.items");
        command.putParcelable("plugin_info", query("b.prov"));
        app.getContentResolver().query(items, null, command, null);
        assertNotNull(ProviderManager.getInstance().contentCache.get("plugin.prov.more"));
        // Loading b.prov added its authority and kept the same instance for plugin.prov.items.
        assertSame(created, ProviderManager.getInstance().contentCache.get("plugin.prov.items"));
    }

    @Test
    public void hostActivityRunsThePluginActivityAndRedirectsItsLaunches() throws Exception {
        HostActivity host = startPluginActivity();
        TextView text = host.findViewById(android.R.id.text1);
        // The text view built in DemoActivity's onCreate is shown in the host's window.
        assertEquals("plugin", text.getText().toString());

        DemoActivity plugin = (DemoActivity) ((ActivityDelegate) host.mPluginActivity).pluginActivity;
        // Request code 7, launched from the plugin activity at a component of the plugin's
        // package.
        plugin.startActivityForResult(new Intent().setComponent(new ComponentName("plugin.act", DemoActivity.class.getName())), 7);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The launch is redirected to HostActivity, with the plugin activity's component carried
        // in extra_classname.
        assertEquals(HostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(DemoActivity.class.getName(), ((ComponentName) started.getParcelableExtra("extra_classname")).getClassName());
    }

    /**
     * Plugin service that counts starts and destroys; its binder is fixed per instance so the test
     * can compare what the connection received.
     */
    public static class DemoService extends PluginService {
        public final Binder binder = new Binder();
        public int starts;
        public int destroys;

        @Override
        public IBinder onBind(Intent intent) {
            return binder;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            starts++;
            // Returns 0 from every start.
            return 0;
        }

        @Override
        public void onDestroy() {
            destroys++;
        }
    }

    /**
     * Same behaviour as DemoService; archive() marks it disabled.
     */
    public static class OffService extends DemoService {
    }

    /**
     * Plugin provider whose query answers one row, in a single uri column, holding the URI it was
     * asked with; the writes do nothing.
     */
    public static class DemoProvider extends PluginContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"uri"});
            cursor.addRow(new Object[]{uri.toString()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Plugin activity that shows one TextView with id text1 and text "plugin", which the
     * host-activity test finds.
     */
    public static class DemoActivity extends PluginActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setId(android.R.id.text1);
            text.setText("plugin");
            setContentView(text);
        }
    }
}
