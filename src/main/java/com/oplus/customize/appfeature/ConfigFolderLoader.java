/*
 * Receives a base directory and its priority enum, and asks the parser to load each non-empty
 * folder name in the list as a subdirectory of that base, using the feature id fixed at
 * construction. Empty names, which getDynamicFeatureFolders produces for unrecognised trigger
 * actions, are skipped.
 */
package com.oplus.customize.appfeature;

import android.text.TextUtils;

import strings.StringConcat;

import com.oplus.utils.Logger;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;

public final class ConfigFolderLoader implements BiConsumer
{
    public final int featureId;

    public final FeatureConfigParser parser;
    public final List folderNames;
    /**
     * Changes only the log message: 0 logs the plain form, and any other value logs the
     * loadDynamicFeature form. The loading is the same either way.
     */
    public final int type;

    public ConfigFolderLoader(final FeatureConfigParser parser, final List folderNames, final int featureId,
                              int type) {
        this.type = type;
        this.parser = parser;
        this.folderNames = folderNames;
        this.featureId = featureId;
    }

    @Override
    public final void accept(Object o, Object o2) {
        switch (this.type) {
            case 0: {
                final File file2 = (File)o;
                final Enum enum2 = (Enum)o2;
                Objects.requireNonNull(this.parser);
                Logger.info("AppFeature->ConfigParser", "File = " + file2.getAbsolutePath() + " priority = " + enum2.name());
                // Folders load in list order. Example: base /cfg with names ["460/simReady", ""]
                // loads only /cfg/460/simReady.
                for (final String s2 : (List<String>)this.folderNames) {
                    Logger.info("AppFeature->ConfigParser", StringConcat.concat("dynamicAppFeatureFolders folderName: ", s2));
                    if (!TextUtils.isEmpty((CharSequence)s2)) {
                        this.parser.loadConfigDir(new File(file2, s2), enum2, this.featureId);
                    }
                }
                break;
            }
            default: {
                final File file = (File)o;
                final Enum enum1 = (Enum)o2;
                Objects.requireNonNull(this.parser);
                Logger.info("AppFeature->ConfigParser", "loadDynamicFeature File = " + file.getAbsolutePath() + " priority = " + enum1.name());
                final Iterator iterator = this.folderNames.iterator();
                while (iterator.hasNext()) {
                    final String s = (String)iterator.next();
                    if (!TextUtils.isEmpty((CharSequence)s)) {
                        this.parser.loadConfigDir(new File(file, s), enum1, this.featureId);
                    }
                }
                break;
            }
        }
    }
}
