/*
 * A single static slot, null until attach; attach overwrites any earlier value, and the volatile
 * field makes it visible to other threads at once.
 */
package core;

import android.app.Application;

/** Holds the Application of this process for code that has no context of its own. */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public volatile Application application;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static void attach(Application application) {
        INSTANCE.application = application;
    }
}
