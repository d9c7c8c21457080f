/*
 * Reads a package archive through the package manager and turns the result into a
 * ParsedPluginDetails record. parse asks for the archive's PackageInfo and requests a log sink
 * named after the file, then passes both to the ParsedPluginDetails constructor. That constructor
 * does all extraction in one pass: services (flagging those declared as plugins), activities,
 * providers, a signature hash, version data and dependency declarations read from application
 * meta-data. The entry classes wrap each ComponentInfo so that toString can print a compact tree
 * of what the archive contains.
 */
package app.plugin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.BaseBundle;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import strings.StringConcat;

import com.oplus.navi.internal.LogSink;
import com.oplus.navi.internal.LoggerFactory;
import com.oplus.navi.internal.PluginDependency;
import com.oplus.shield.utils.HashUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.animation.model.TypedPair;
import core.LogManager;
import app.text.MessageFormatter;

public final class PackageArchiveParser implements PluginParser {
    public final Context context;
    public final LoggerFactory loggerFactory;

    public PackageArchiveParser(Context context, LoggerFactory loggerFactory) {
        this.context = context;
        this.loggerFactory = loggerFactory;
    }

    @Override
    public final PluginParser.ParsedPlugin parse(File file) throws PluginParser.ParseException {
        String path = file.getPath();
        // activities, receivers, services, providers, signatures, meta-data and disabled components
        PackageInfo packageArchiveInfo = this.context.getPackageManager().getPackageArchiveInfo(path, 719);
        if (packageArchiveInfo != null) {
            // The sink is requested from the factory under the file name, so each archive's parse
            // trace is written under that name.
            LogSink logSink = this.loggerFactory.getLogger(file.getName());
            logSink.write("PluginParser", String.format("parsePackage : %s @ %s", packageArchiveInfo, path));
            return new ParsedPluginDetails(packageArchiveInfo, logSink);
        }
        throw new PluginParser.ParseException(StringConcat.concat("Failed to get PackageInfo from ", path));
    }

    @Override
    public final LoggerFactory getLoggerFactory() {
        return this.loggerFactory;
    }

    public static final class ParsedPluginDetails implements PluginParser.ParsedPlugin {
        public final ApplicationInfo applicationInfo;
        public final String packageName;
        public final String signatureHash;
        public final long versionCode;
        public final String versionName;
        public final ArrayList<ServiceEntry> services = new ArrayList<>();
        public final ArrayList<ActivityEntry> activities = new ArrayList<>();
        public final ArrayList<ProviderEntry> providers = new ArrayList<>();
        public final ArrayList<DependencyEntry> dependencies = new ArrayList<>();

        /**
         * Runs in a fixed order: services, activities, providers, signature, version, then
         * dependencies. Any of the PackageInfo arrays may be null, which leaves that list empty
         * rather than causing an error.
         */
        public ParsedPluginDetails(PackageInfo packageInfo, LogSink logSink) {
            // This is thread CPU time, not wall-clock time, so the logged duration leaves out time
            // the thread spent blocked.
            long startTime = SystemClock.currentThreadTimeMillis();
            this.packageName = packageInfo.packageName;
            this.applicationInfo = packageInfo.applicationInfo;
            ServiceInfo[] serviceInfos = packageInfo.services;
            ArrayList serviceEntries = new ArrayList();
            if (serviceInfos != null) {
                for (ServiceInfo serviceInfo : serviceInfos) {
                    logSink.write("PluginParser", String.format("  Services : %s", serviceInfo));
                    ServiceEntry serviceEntry = new ServiceEntry();
                    serviceEntry.info = serviceInfo;
                    TypedPair typedPair = null;
                    BaseBundle metaData = serviceInfo.metaData;
                    // A service counts as a plugin only when it has non-empty meta-data, a
                    // non-empty pluginAction string and a non-empty class name. For example,
                    // pluginAction "scan" on class a.b.Svc yields the pair (scan, a.b.Svc).
                    if (metaData == null || metaData.isEmpty()) {
                        logSink.write("PluginParser", "    not plugin : No MetaData");
                    } else {
                        String action = metaData.getString("pluginAction");
                        if (TextUtils.isEmpty(action)) {
                            logSink.write("PluginParser", "    not plugin : No ActionName");
                        } else {
                            String className = serviceInfo.name;
                            if (!TextUtils.isEmpty(className)) {
                                typedPair = new TypedPair(action, className);
                                logSink.write("PluginParser", String.format("     is plugin : %s", typedPair));
                            } else {
                                logSink.write("PluginParser", "    not plugin : No ClassName");
                            }
                        }
                    }
                    // Services that are not plugins are still kept, with a null plugin, so
                    // services lists every declared service and callers must check getPlugin.
                    serviceEntry.plugin = typedPair;
                    serviceEntries.add(serviceEntry);
                }
            }
            this.services.addAll(serviceEntries);
            ArrayList activityList = this.activities;
            ActivityInfo[] activityInfos = packageInfo.activities;
            ArrayList activityEntries = new ArrayList();
            if (activityInfos != null) {
                for (ActivityInfo activityInfo : activityInfos) {
                    logSink.write("PluginParser", String.format("  Activities : %s", activityInfo));
                    ActivityEntry activityEntry = new ActivityEntry();
                    activityEntry.info = activityInfo;
                    activityEntries.add(activityEntry);
                }
            }
            activityList.addAll(activityEntries);
            ArrayList providerList = this.providers;
            ProviderInfo[] providerInfos = packageInfo.providers;
            ArrayList providerEntries = new ArrayList();
            if (providerInfos != null) {
                for (ProviderInfo providerInfo : providerInfos) {
                    logSink.write("PluginParser", String.format("  Providers : %s", providerInfo));
                    ProviderEntry providerEntry = new ProviderEntry();
                    providerEntry.info = providerInfo;
                    providerEntries.add(providerEntry);
                }
            }
            providerList.addAll(providerEntries);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is hashed; an archive with no signatures gets an empty hash
            // rather than null.
            this.signatureHash = (signatures == null || signatures.length <= 0) ? "" : HashUtils.digestHex(signatures[0].toByteArray(), "SHA256");
            this.versionName = packageInfo.versionName;
            // From Android P the long version code also carries the major version in its upper 32
            // bits; older releases expose only the int field, which is widened here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                this.versionCode = packageInfo.getLongVersionCode();
            } else {
                this.versionCode = packageInfo.versionCode;
            }
            BaseBundle appMetaData = this.applicationInfo.metaData;
            ArrayList dependencyList = this.dependencies;
            if (appMetaData != null) {
                // Each meta-data key is tested against the compileOnly prefix before the
                // implementation prefix, so a key matching both counts as compileOnly. Keys
                // matching neither are ignored.
                for (String key : appMetaData.keySet()) {
                    String scope = null;
                    if (key.startsWith(DependencyEntry.dependencyKey("compileOnly"))) {
                        scope = "compileOnly";
                    } else if (key.startsWith(DependencyEntry.dependencyKey("implementation"))) {
                        scope = "implementation";
                    }
                    DependencyEntry dependencyEntry = null;
                    if (!TextUtils.isEmpty(scope)) {
                        // replace strips every occurrence of the prefix, not only the leading one.
                        // split drops trailing empty parts, so a key ending in ':' gives one part
                        // and is skipped.
                        String[] parts = key.replace(DependencyEntry.dependencyKey(scope), "").split(":");
                        // An entry needs exactly two non-empty parts plus a non-empty string
                        // value. For example, prefix + "group:lib" mapped to "1.2" becomes (group,
                        // lib, 1.2, scope), while prefix + "group:lib:extra", or a value stored as
                        // a non-string (getString returns null), is dropped.
                        if (parts.length == 2) {
                            String firstPart = parts[0];
                            if (!TextUtils.isEmpty(firstPart)) {
                                String secondPart = parts[1];
                                if (!TextUtils.isEmpty(secondPart)) {
                                    String value = appMetaData.getString(key);
                                    if (!TextUtils.isEmpty(value)) {
                                        dependencyEntry = new DependencyEntry(firstPart, secondPart, value, scope);
                                    }
                                }
                            }
                        }
                    }
                    if (dependencyEntry != null) {
                        dependencyList.add(dependencyEntry);
                    }
                }
            }
            // This timing goes to the shared LogManager logger, not to the per-file sink.
            LogManager.getLogger().debug("parse " + this.packageName + ": timeConsume is: " + (SystemClock.currentThreadTimeMillis() - startTime) + " ms");
        }

        /**
         * Writes each entry on its own line, indented four spaces, using
         * BaseComponentEntry.toString, which gives for example "Service {...}" or "Plugin {...}".
         */
        public final void appendComponents(StringBuilder sb, List<? extends BaseComponentEntry<? extends ComponentInfo>> list) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                sb.append("    ");
                sb.append(list.get(i));
                sb.append("\n");
            }
        }

        /**
         * Produces a nested block: "Plugin {", then the package name indented two spaces, then
         * services, activities and providers in that order, then the closing braces.
         */
        public final String toString() {
            StringBuilder builder = StringConcat.builder("Plugin {\n  ");
            builder.append(this.packageName);
            builder.append(" {\n");
            appendComponents(builder, this.services);
            appendComponents(builder, this.activities);
            appendComponents(builder, this.providers);
            builder.append("  }\n}");
            return builder.toString();
        }
    }

    public static final class DependencyEntry {
        public final PluginDependency dependency;

        public DependencyEntry(String str, String str2, String str3, String str4) {
            this.dependency = new PluginDependency(str, str2, str3, str4);
        }

        /**
         * Builds the meta-data key prefix for a dependency scope. The constructor uses it both to
         * recognise a scope and to strip it before splitting the rest into two parts.
         */
        public static String dependencyKey(String str) {
            return MessageFormatter.concat("dependencies:", str, ":");
        }
    }

    public static final class ProviderEntry extends BaseComponentEntry<ProviderInfo> implements PluginParser.ParsedProviderEntry {
    }

    public static final class ServiceEntry extends BaseComponentEntry<ServiceInfo> implements PluginParser.ParsedServiceEntry {
        public TypedPair plugin;

        /**
         * Reports "Plugin" for services carrying an action/class pair; otherwise it uses the
         * class-name rule, so ServiceInfo becomes "Service".
         */
        @Override
        public final String getKind() {
            if (this.plugin != null) {
                return "Plugin";
            }
            return this.info.getClass().getSimpleName().replace("Info", "");
        }

        @Override
        public final TypedPair getPlugin() {
            return this.plugin;
        }
    }

    public static final class ActivityEntry extends BaseComponentEntry<ActivityInfo> implements PluginParser.ParsedActivityEntry {
    }

    /**
     * info is a public field that the parser fills right after construction, and it must be set
     * before getKind or toString is called.
     */
    public abstract static class BaseComponentEntry<T extends ComponentInfo> implements PluginParser.ComponentEntry<T> {
        public T info;

        public final String toString() {
            return getKind() + " {" + this.info + "}";
        }

        /**
         * Derives the kind from the runtime class of info by deleting "Info" from its simple name,
         * so ProviderInfo gives "Provider".
         */
        public String getKind() {
            return this.info.getClass().getSimpleName().replace("Info", "");
        }

        @Override
        public final T getInfo() {
            return this.info;
        }
    }
}
