/*
 * Watches ConfigManager's active trigger file. When that file is deleted, it posts a message to
 * ConfigManager asking it to reload and write the trigger file's dynamic config. onConfigChanged
 * creates the watcher once, and the inner FileObserverPolicy reaches ConfigManager through the
 * SupplierCallback it was given. When the kernel drops the watch, the policy replaces the outer
 * fileObserver with a fresh watcher.
 */
package com.oplus.customize.appfeature.observer;

import android.content.Context;
import android.os.FileObserver;

import com.oplus.customize.appfeature.ConfigCallback;
import com.oplus.customize.appfeature.ConfigManager;
import com.oplus.utils.Logger;

public final class TriggerFileObserver implements ConfigCallback {
    /**
     * Holding this reference keeps the watcher from being garbage collected, which would stop its
     * events.
     */
    public FileObserverPolicy fileObserver;
    public final ConfigManager configManager;

    public TriggerFileObserver(Context context) {
        this.configManager = ConfigManager.getInstance(context);
    }

    @Override
    public final void onConfigChanged() {
        // Only the first call builds a watcher; later calls keep the existing one.
        if (fileObserver == null) {
            fileObserver = new FileObserverPolicy(
                    new SupplierCallback(configManager, 0));
            fileObserver.startWatching();
        }
    }

    public class FileObserverPolicy extends FileObserver {
        private final TriggerCallback mFileObserverCallback;

        public FileObserverPolicy(TriggerCallback observerCallback) {
            // Only deletion of the file itself is watched, so other changes produce no event.
            super(ConfigManager.ACTIVE_TRIGGER_FILE, FileObserver.DELETE_SELF);
            mFileObserverCallback = observerCallback;
        }

        @Override
        public void onEvent(int event, String path) {
            Logger.i("TriggerFileObserver", "focusPath event: " + event);
            if (FileObserver.DELETE_SELF == event) {
                Logger.i("TriggerFileObserver", "ACTIVE_TRIGGER_FILE changed!");
                // The callback must be a SupplierCallback wrapping the ConfigManager, as
                // onConfigChanged builds it.
                if (mFileObserverCallback != null) {
                    ((ConfigManager) ((SupplierCallback) mFileObserverCallback).target)
                            .postMessage(2025, "execLoadAndWriteTriggerFileDynamicConfig");
                }
            } else if (32768 == event) {
                // The watch was removed by the kernel (IN_IGNORED), so register a new one
                Logger.i("TriggerFileObserver", "receive ignored event, re-registration");
                // The replacement reuses the same callback and overwrites the outer field.
                fileObserver = new FileObserverPolicy(mFileObserverCallback);
                fileObserver.startWatching();
            }
        }
    }

    public interface TriggerCallback {
    }
}
