package com.oplus.sau;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the update server that the SAU app and the app's own self-check ask: a catalogue of
 * the newest release of each package, filled by whoever publishes one.
 */
public final class UpdateServer {
    private static final Map<String, Release> CATALOGUE = new ConcurrentHashMap<>();

    /** One published release: its version, texts, whether it is forced, and its package file. */
    public static final class Release {
        public final long versionCode;
        public final String title;
        public final String summary;
        public final boolean forced;
        public final File file;

        public Release(long versionCode, String title, String summary, boolean forced, File file) {
            this.versionCode = versionCode;
            this.title = title;
            this.summary = summary;
            this.forced = forced;
            this.file = file;
        }
    }

    private UpdateServer() {
    }

    public static void publish(String packageName, Release release) {
        CATALOGUE.put(packageName, release);
    }

    public static void withdraw(String packageName) {
        CATALOGUE.remove(packageName);
    }

    /** The newest release of the package, or null when none is published. */
    public static Release latest(String packageName) {
        return CATALOGUE.get(packageName);
    }
}
