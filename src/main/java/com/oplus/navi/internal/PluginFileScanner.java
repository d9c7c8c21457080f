/*
 * Finds plugin APKs among a directory's entries, parses them in parallel and hands each finished
 * parse to a consumer as a PluginInfo. scanPluginDir resolves each entry with findApkFile and
 * submits a ParseTask for each entry the filter accepts. It then blocks on the ParseQueue results
 * queue until it has taken as many results as it submitted tasks. Results come in completion
 * order, not directory order. A ParseException is logged and skipped; any other failure ends the
 * scan with IllegalStateException.
 */
package com.oplus.navi.internal;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Bundle;

import com.oplus.navi.ipc.PluginInfo;

import core.LogManager;
import app.plugin.ParseQueue;
import app.plugin.ParseTask;
import app.plugin.PackageArchiveParser;
import app.plugin.PluginParser;
import app.animation.model.TypedPair;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

/**
 * Scan a directory for plugin.
 *
 */
public final class PluginFileScanner {
    /**
     * For a folder, returns the first listed child whose name with every ".apk" removed equals the
     * folder name, so folder foo matches foo.apk or a plain file foo. A file is returned only when
     * its name ends in .apk, and anything else gives null.
     */
    public static File findApkFile(File pkgFile) {
        if (pkgFile.isDirectory()) {
            File[] fileArray = pkgFile.listFiles();
            // An unreadable folder lists as null and holds no plugin.
            for (File file : fileArray == null ? new File[0] : fileArray) {
                String fileName = file.getName().replace(".apk", "");

                if (fileName.equals(pkgFile.getName())) {
                    return file;
                }
            }
        } else if (pkgFile.getName().endsWith(".apk")) {
            return pkgFile;
        }
        return null;
    }

    public static void scanPluginDir(File dir, PluginParser parser,
                                     ExecutorService executor,
                                     BiFunction<File, PluginParser, Boolean> filter,
                                     BiConsumer<PluginInfo, File> consumer) {
        File[] apkFiles = dir.listFiles();
        // A missing, unreadable or empty directory is logged and returns before any task is
        // submitted or the consumer is called.
        boolean empty = (null == apkFiles || apkFiles.length == 0);
        if (empty) {
            LogManager.getLogger().debugFormat("No files in plugin dir %s", dir);
            return;
        }

        ParseQueue parseQueue = new ParseQueue(parser, executor);
        int numToParse = 0;
        for (File file : apkFiles) {
            File apkFile = findApkFile(file);
            // The filter gets the original entry, which may be the folder rather than the resolved
            // APK. Only accepted entries add to numToParse.
            if (apkFile != null && filter.apply(file, parser)) {
                parseQueue.executor.submit(new ParseTask(parseQueue, apkFile, 0));
                numToParse++;
            }
        }

        // take blocks, so this count must equal the number of submitted tasks: three submissions
        // mean exactly three results are taken.
        while (numToParse > 0) {
            ParseQueue.ParseResult result;
            try {
                // A non-null workerThreadName is turned into an InterruptedException, so it is
                // handled the same way as a real interrupt of this thread.
                if (parseQueue.workerThreadName != null) {
                    throw new InterruptedException("Interrupted in " + parseQueue.workerThreadName);
                }
                result = (ParseQueue.ParseResult) parseQueue.results.take();
            } catch (InterruptedException e) {
                // Restores the interrupt flag before rethrowing as an unchecked exception, so the
                // caller can still see the interrupt.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
            Throwable throwable = result.throwable;
            // Flushes the logger named after the scanned file for every result, whether the parse
            // succeeded or failed.
            parser.getLoggerFactory().getLogger(result.scanFile.getName()).flush();
            if (null == throwable) {
                File file = result.scanFile;

                String handlerAction = null;
                String handlerName = "";
                boolean hasIntentFilter = false;
                PluginParser.ParsedPlugin parsed = result.parsed;
                if (parsed != null) {
                    // The action may be declared by a meta-data entry whose key ends with "omsPlugin"
                    ApplicationInfo appInfo =
                            ((PackageArchiveParser.ParsedPluginDetails) parsed).applicationInfo;
                    if (appInfo != null && appInfo.metaData != null) {
                        BaseBundle metaData = appInfo.metaData;
                        Set<String> keys = metaData.keySet();
                        // The first key in keySet order that ends with the suffix wins. If its
                        // value is not a String, getString gives null and the service fallback
                        // below runs.
                        if (keys != null && keys.size() != 0) {
                            for (String key : keys) {
                                if (key.endsWith("omsPlugin")) {
                                    handlerAction = metaData.getString(key);
                                    break;
                                }
                            }
                        }
                    }
                    hasIntentFilter = handlerAction != null;
                }
                // Fallback: the first service whose getPlugin is non-null supplies the action
                // (first) and the handler class name (second). When the action came from
                // meta-data, handlerName stays "".
                if (!hasIntentFilter) {
                    PackageArchiveParser.ParsedPluginDetails details =
                            (PackageArchiveParser.ParsedPluginDetails) parsed;
                    for (PluginParser.ParsedServiceEntry service :
                            new ArrayList<>(details.services)) {
                        TypedPair action = service.getPlugin();

                        if (null != action) {
                            handlerAction = (String) action.first;
                            handlerName = (String) action.second;

                            hasIntentFilter = true;
                            break;
                        }
                    }
                }

                // Stays null when no action was found, and the consumer is still called with that
                // null together with the file.
                PluginInfo info = null;
                if (hasIntentFilter) {
                    Bundle data = new Bundle();
                    data.putString("plugin_info_action", handlerAction);
                    // The path entry holds the APK's parent directory and the name entry holds the
                    // file name, so /a/b/x.apk gives /a/b and x.apk.
                    data.putString("plugin_info_path",
                            file.getParent());
                    data.putString("plugin_info_name",
                            file.getName());
                    data.putString("plugin_info_class", handlerName);
                    PackageArchiveParser.ParsedPluginDetails
                            pluginDetails =
                            (PackageArchiveParser.ParsedPluginDetails) parsed;
                    data.putString("plugin_info_signature",
                            pluginDetails.signatureHash);
                    data.putParcelable("plugin_info_appinfo",
                            pluginDetails.applicationInfo);
                    ArrayList<PluginDependency> dependencies =
                            new ArrayList<PluginDependency>();
                    for (PackageArchiveParser.DependencyEntry dep :
                            pluginDetails.dependencies) {
                        dependencies.add(dep.dependency);
                    }
                    data.putParcelable("plugin_info_dependencies",
                            new PluginDependencies(dependencies));
                    data.putString("plugin_info_versionname",
                            pluginDetails.versionName);
                    data.putLong("plugin_info_versioncode",
                            pluginDetails.versionCode);
                    info = new PluginInfo(data);
                    ArrayList<ActivityInfo> activityInfos =
                            new ArrayList<ActivityInfo>();
                    for (PluginParser.ParsedActivityEntry
                            activity : pluginDetails.activities) {
                        activityInfos.add(activity.getInfo());
                    }
                    info.addActivities(activityInfos);

                    ArrayList<ServiceInfo> serviceInfos =
                            new ArrayList<ServiceInfo>();
                    // Services that declared the plugin action are left out, so only services
                    // whose getPlugin is null are listed.
                    for (PluginParser.ParsedServiceEntry
                            service : pluginDetails.services) {
                        if (null == service.getPlugin()) {
                            serviceInfos.add(service.getInfo());
                        }
                    }
                    info.addServices(serviceInfos);

                    ArrayList<ProviderInfo> providerInfos =
                            new ArrayList<ProviderInfo>();
                    for (PluginParser.ParsedProviderEntry
                            provider : pluginDetails.providers) {
                        providerInfos.add(provider.getInfo());
                    }
                    info.addProviders(providerInfos);
                }
                consumer.accept(info, result.scanFile);
            } else {
                // Parse failures are logged with their error code, and the entry is still counted
                // down so the loop can end.
                if (throwable instanceof PluginParser.ParseException) {
                    PluginParser.ParseException parseException =
                            (PluginParser.ParseException) throwable;
                    LogManager.getLogger().debug("Failed to parse " + result.scanFile
                            + " : error=" + parseException.errorCode
                            + ", " + parseException
                            .getMessage());
                } else {
                    // Any other failure stops the scan at once; results of tasks still running are
                    // not taken.
                    throw new IllegalStateException(
                            "Unexpected exception occurred while parsing "
                                    + result.scanFile,
                            throwable);
                }
            }
            numToParse--;
        }
    }
}
