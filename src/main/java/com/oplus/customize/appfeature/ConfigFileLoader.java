/*
 * Receives a config directory and its priority enum, logs both, and passes them to the parser's
 * loadConfigDir with a feature id of -1, which the constructor fixes.
 */
package com.oplus.customize.appfeature;

import com.oplus.utils.Logger;

import java.io.File;
import java.util.Objects;
import java.util.function.BiConsumer;

public final class ConfigFileLoader implements BiConsumer
{
    public final int featureId;

    public final FeatureConfigParser parser;

    public ConfigFileLoader(final FeatureConfigParser parser) {
        this.parser = parser;
        this.featureId = -1;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        final File file = (File)o;
        final Enum enum1 = (Enum)o2;
        Objects.requireNonNull(this.parser);
        Logger.info("AppFeature->ConfigParser", "File = " + file.getAbsolutePath() + " priority = " + enum1.name());
        this.parser.loadConfigDir(file, enum1, this.featureId);
    }
}
