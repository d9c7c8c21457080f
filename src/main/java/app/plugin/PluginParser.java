/*
 * Contract for turning an archive file into a parsed plugin description, with accessor interfaces
 * for its component entries. Service entries additionally expose an optional action/class pair.
 */
package app.plugin;

import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import com.oplus.navi.internal.LoggerFactory;

import java.io.File;

import app.animation.model.TypedPair;

public interface PluginParser {
    LoggerFactory getLoggerFactory();

    ParsedPlugin parse(File file) throws ParseException;

    interface ParsedPlugin {}

    interface ComponentEntry<T extends ComponentInfo> {
        T getInfo();
    }

    interface ParsedActivityEntry extends ComponentEntry<ActivityInfo> {}

    interface ParsedProviderEntry extends ComponentEntry<ProviderInfo> {}

    interface ParsedServiceEntry extends ComponentEntry<ServiceInfo> {
        TypedPair getPlugin();
    }

    final class ParseException extends Exception {
        public ParseException(String str) {
            super(str);
        }

        /**
         * Every ParseException carries -1 as its error code.
         */
        public final int errorCode = -1;
    }
}
