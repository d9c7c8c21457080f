/*
 * Tests the app-feature content provider from XML config files to its tables: setUp points the
 * parser at a temporary etc/extension folder holding one base file, start() creates the provider
 * and drains ConfigManager's worker looper, and rows() reads a table back through the content
 * resolver. Actions reported through OplusFeatureConfigManager, injected through dump() arguments,
 * read from the active trigger file or sent as a cota broadcast are each shown to rewrite the
 * expected table. ConfigManager, the registry, the executer, the cache and the feature manager are
 * singletons, so setUp replaces or clears each before every test.
 */
package com.oplus.customize.appfeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Looper;

import com.oplus.content.IOplusFeatureConfigManager.FeatureID;
import com.oplus.content.OplusFeatureConfigManager;
import com.oplus.customize.appfeature.configprovider.AppFeatureProvider;
import com.oplus.customize.appfeature.observer.TriggerFileObserver;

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
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import platform.MultiSimSupport;

@RunWith(RobolectricTestRunner.class)
public class AppFeatureProviderTest {
    private static final String BASE = "content://" + AppFeatureProvider.AUTHORITY + "/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private File extension;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // The worker of an earlier start finishes before the singletons are reset.
        if (ConfigManager.instance != null) {
            // idleWorker() dereferences ConfigManager.instance, so it is only run when an earlier
            // test left an instance behind.
            idleWorker();
        }
        // Dropping these singletons lets the next start() create them again from this test's
        // files; the cache is kept but its four lists are emptied in place.
        ConfigManager.instance = null;
        DynamicFeatureRegistry.instance = null;
        ConfigExecuter.ConfigExecuterHolder.INSTANCE = new ConfigExecuter();
        ConfigCache cache = ConfigCache.InstanceHolder.INSTANCE;
        cache.staticFeatureList.clear();
        cache.dynamicFeatureList.clear();
        cache.availableFeatures.clear();
        cache.unavailableFeatures.clear();
        // A new feature manager is set into the static sInstance field for each test, so reported
        // actions go to the instance created by this test's provider.
        ReflectionHelpers.setStaticField(OplusFeatureConfigManager.class, "sInstance", new OplusFeatureConfigManager());
        extension = new File(tmp.getRoot(), "etc/extension");
        FeatureConfigParser.directoryByFile.clear();
        // The map is cleared and holds only the temporary extension folder, registered as the
        // MY_PRODUCT root, so no other directory is parsed.
        FeatureConfigParser.directoryByFile.put(extension, FeatureConfigParser.RootDirectory.MY_PRODUCT);
        // The active trigger file also lives in the temporary folder; writeTriggers() fills it.
        ConfigManager.ACTIVE_TRIGGER_FILE = new File(tmp.getRoot(), "active_trigger.xml").getPath();
        // Base config: legacy is both declared and listed as unavailable, so it appears in no
        // table and every table starts with three rows: simple, timeout and whitelist.
        write("base.xml", "<app_feature name=\"com.example.feature.simple\"/>"
                + "<app_feature name=\"com.example.feature.timeout\" type=\"Once\" args=\"int:30\"/>"
                + "<app_feature name=\"com.example.feature.whitelist\" args=\"StringList:packages\">"
                + "<StringList name=\"StringList\" args=\"com.a;com.b\"/></app_feature>"
                + "<app_feature name=\"com.example.feature.legacy\"/>"
                + "<unavailable_app_feature name=\"com.example.feature.legacy\"/>");
    }

    private void write(String path, String features) throws IOException {
        // The path is relative to the extension folder and may hold subfolders, such as
        // 46000/simReady or IN, that tie a file to an action and its value.
        File file = new File(extension, path);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            // Wraps the entries in an extend_features root with an XML header, so callers pass
            // only the entries.
            writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?><extend_features>" + features + "</extend_features>");
        }
    }

    private AppFeatureProvider start(boolean multiSim) {
        // Set before the provider is created; the trigger test runs with it off and sees the sim
        // action change app_feature itself.
        MultiSimSupport.enabled = multiSim;
        AppFeatureProvider provider = Robolectric.setupContentProvider(AppFeatureProvider.class, AppFeatureProvider.AUTHORITY);
        // Creating the provider queues the config load on the worker looper; draining it here
        // means the tables are filled before the test reads them.
        idleWorker();
        return provider;
    }

    private void idleWorker() {
        // Runs every task queued on ConfigManager's worker looper; it fails if no ConfigManager
        // has been created yet.
        shadowOf(ConfigManager.instance.workHandler.getLooper()).idle();
    }

    /** Rows of a table as "featurename|parameters|lists". */
    private List<String> rows(String table) {
        List<String> rows = new ArrayList<>();
        // Sorted by _id so rows come back in insertion order; column 0 is skipped, and a null
        // column is written out as "null" by the concatenation.
        try (Cursor c = app.getContentResolver().query(Uri.parse(BASE + table), null, null, null, "_id")) {
            while (c.moveToNext()) {
                rows.add(c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
            }
        }
        return rows;
    }

    @Test
    public void staticConfigIsWrittenToEveryTableAndServed() {
        start(true);
        // A plain feature has null parameters and lists, an int argument gives an empty list "[]",
        // and the StringList child gives a quoted array of its semicolon-separated values.
        List<String> expected = List.of("com.example.feature.simple|null|null",
                "com.example.feature.timeout|int:30|[]",
                "com.example.feature.whitelist|StringList:packages|[\"com.a\",\"com.b\"]");
        assertEquals(expected, rows("app_feature"));
        // With multi-sim on, the slot table app_feature_second holds the same three rows as
        // app_feature.
        assertEquals(expected, rows("app_feature_second"));

        ContentResolver resolver = app.getContentResolver();
        Uri uri = Uri.parse(BASE + "app_feature_first");
        ContentValues values = new ContentValues();
        values.put("featurename", "com.example.feature.added");
        // The insert adds a fourth row to app_feature_first after the three static ones.
        resolver.insert(uri, values);
        values.put("parameters", "int:1");
        // The update selects by featurename and changes exactly the one added row.
        assertEquals(1, resolver.update(uri, values, "featurename=?", new String[]{"com.example.feature.added"}));
        assertTrue(rows("app_feature_first").contains("com.example.feature.added|int:1|null"));
        // A delete with no selection removes all four rows (three static plus the added one); the
        // bulk insert of the same values twice then adds two rows, leaving two.
        assertEquals(4, resolver.delete(uri, null, null));
        assertEquals(2, resolver.bulkInsert(uri, new ContentValues[]{values, values}));
        assertEquals(2, rows("app_feature_first").size());
    }

    @Test
    public void parserDropsNamelessEntriesAndBadParamsAndLaterFilesOverride() throws IOException {
        // Four entries: the nameless one is dropped, "int:" with no value keeps the feature but
        // drops its parameters, timeout is redefined as int:45, and pair with two arguments
        // "int:1;bool:true" is dropped whole.
        write("extra.xml", "<app_feature args=\"int:1\"/>"
                + "<app_feature name=\"com.example.feature.half\" args=\"int:\"/>"
                + "<app_feature name=\"com.example.feature.timeout\" args=\"int:45\"/>"
                + "<app_feature name=\"com.example.feature.pair\" args=\"int:1;bool:true\"/>");
        start(true);
        // The redefined timeout comes after half rather than in its base position, and neither the
        // nameless entry nor pair appears.
        assertEquals(List.of("com.example.feature.simple|null|null",
                "com.example.feature.whitelist|StringList:packages|[\"com.a\",\"com.b\"]",
                "com.example.feature.half|null|null",
                "com.example.feature.timeout|int:45|[]"), rows("app_feature"));
    }

    @Test
    public void simActionOverridesTheSlotTableOnly() throws IOException {
        // A file under 46000/simReady applies only to the simReady action with value 46000: it
        // sets timeout to int:60 and marks simple unavailable.
        write("46000/simReady/sim.xml", "<app_feature name=\"com.example.feature.timeout\" args=\"int:60\"/>"
                + "<unavailable_app_feature name=\"com.example.feature.simple\"/>");
        start(true);
        // Reported for slot 1, the action rewrites app_feature_first only: simple is gone and
        // timeout, now int:60, moves to the end, while app_feature keeps its three rows and a
        // change is notified on app_feature_first's URI.
        OplusFeatureConfigManager.getInstance().reportFeatureAction("simReady", "46000", FeatureID.DYNAMIC_SIMSLOT_1);
        idleWorker();
        assertEquals(List.of("com.example.feature.whitelist|StringList:packages|[\"com.a\",\"com.b\"]",
                "com.example.feature.timeout|int:60|[]"), rows("app_feature_first"));
        assertEquals(3, rows("app_feature").size());
        assertTrue(shadowOf(app.getContentResolver()).getNotifiedUris().stream()
                .anyMatch(n -> n.uri.toString().equals(BASE + "app_feature_first")));

        // simAbsent with an empty value returns the slot table to the same rows as the main table.
        OplusFeatureConfigManager.getInstance().reportFeatureAction("simAbsent", "", FeatureID.DYNAMIC_SIMSLOT_1);
        idleWorker();
        assertEquals(rows("app_feature"), rows("app_feature_first"));
    }

    @Test
    public void dumpPrintsTablesAndInjectsOnlyActionsWithAFeatureId() throws IOException {
        // This file applies only to the countrySwitch action with value IN.
        write("IN/in.xml", "<app_feature name=\"com.example.feature.india\"/>");
        AppFeatureProvider provider = start(true);
        // Before any injection the slot-2 table holds just the three base rows.
        assertTrue(dump(provider).contains("-> AppFeature database table app_feature_second feature size: 3"));

        // The property is set before actions are injected through dump; without --featureID the
        // injection does not pass and the usage text is printed instead.
        ShadowSystemProperties.override("persist.sys.assert.panic", "true");
        String out = dump(provider, "--action", "countrySwitch", "--actionValue", "IN");
        assertFalse(out.contains("check pass"));
        assertTrue(out.contains("Custom toggle appfeature directive"));

        // With --featureID DYNAMIC_SIMSLOT_2 the injection passes; after the worker runs,
        // app_feature_second gains india and app_feature keeps three rows.
        assertTrue(dump(provider, "--action", "countrySwitch", "--actionValue", "IN", "--featureID", "DYNAMIC_SIMSLOT_2").contains("check pass"));
        idleWorker();
        assertTrue(rows("app_feature_second").contains("com.example.feature.india|null|null"));
        assertEquals(3, rows("app_feature").size());
    }

    @Test
    public void cotaMountedWithoutASlotReloadsTheConfigs() throws IOException {
        // cota.xml is written after start, so its feature reaches a table only through a reload.
        AppFeatureProvider provider = start(true);
        write("cota.xml", "<app_feature name=\"com.example.feature.cota\"/>");
        ShadowSystemProperties.override("persist.sys.assert.panic", "true");
        // Unlike countrySwitch above, cotaMounted passes without a --featureID.
        assertTrue(dump(provider, "--action", "cotaMounted").contains("check pass"));
        idleWorker();
        assertTrue(rows("app_feature").contains("com.example.feature.cota|null|null"));

        write("cota2.xml", "<app_feature name=\"com.example.feature.cota2\"/>");
        // Reported with FeatureID.INVALID, cotaMounted reloads again, and cota2 shows up in
        // app_feature_second.
        OplusFeatureConfigManager.getInstance().reportFeatureAction("cotaMounted", "", FeatureID.INVALID);
        idleWorker();
        assertTrue(rows("app_feature_second").contains("com.example.feature.cota2|null|null"));
    }

    private static String dump(AppFeatureProvider provider, String... args) {
        StringWriter out = new StringWriter();
        // The file descriptor is null; the output is collected through a StringWriter and returned
        // as one string.
        provider.dump(null, new PrintWriter(out), args);
        return out.toString();
    }

    @Test
    public void triggerFileIsReadAndReloadedWhenReplaced() throws IOException {
        write("IN/in.xml", "<app_feature name=\"com.example.feature.india\"/>");
        write("46000/simReady/sim.xml", "<app_feature name=\"com.example.feature.sim\"/>");
        // A countrySwitch IN trigger is active before the provider starts, and start(false) leaves
        // multi-sim off.
        writeTriggers("<trigger action=\"countrySwitch\" value=\"IN\" version=\"1\"/>");
        start(false);
        // The trigger was applied at start, so the IN file's feature is in app_feature.
        assertTrue(rows("app_feature").contains("com.example.feature.india|null|null"));

        // The trigger file is overwritten with a simReady 46000 trigger.
        writeTriggers("<trigger action=\"simReady\" value=\"46000\" version=\"1\"/>");
        TriggerFileObserver observer = new TriggerFileObserver(app);
        observer.onConfigChanged();
        // The test feeds the observer a DELETE_SELF event directly, as replacing the watched file
        // would raise it, after onConfigChanged.
        observer.fileObserver.onEvent(FileObserver.DELETE_SELF, null);
        idleWorker();
        List<String> rows = rows("app_feature");
        assertTrue(rows.contains("com.example.feature.sim|null|null"));
        // The new trigger replaces the old one: the sim feature is present and the india feature
        // is gone.
        assertFalse(rows.contains("com.example.feature.india|null|null"));
    }

    private void writeTriggers(String triggers) throws IOException {
        try (FileWriter writer = new FileWriter(ConfigManager.ACTIVE_TRIGGER_FILE)) {
            // Wraps the trigger elements in active-triggers and active-trigger elements,
            // overwriting the whole file each time.
            writer.write("<active-triggers><active-trigger>" + triggers + "</active-trigger></active-triggers>");
        }
    }

    @Test
    public void cotaMountReloadsTheStaticConfig() throws IOException {
        start(false);
        write("cota.xml", "<app_feature name=\"com.example.feature.cota\"/>");
        // Grants the app this permission before sending the cota-mount broadcast.
        shadowOf(app).grantPermissions("oplus.permission.OPLUS_COMPONENT_SAFE");
        app.sendBroadcast(new Intent("oplus.intent.action.COTA_MOUNT_COMPLETED"));
        // The main looper delivers the broadcast; the worker then reloads the static config,
        // picking up cota.xml.
        shadowOf(Looper.getMainLooper()).idle();
        idleWorker();
        assertTrue(rows("app_feature").contains("com.example.feature.cota|null|null"));
    }
}
