/*
 * Keeps a list of active triggers (action, value, version) for each feature id and turns them into
 * the config folder names that the folder loader reads. Triggers arrive from an XML
 * <active-trigger> block, always under feature 0, or one at a time through addActiveTrigger, which
 * applies replacement rules per action. getDynamicFeatureFolders sorts a feature's triggers by
 * action priority in place and maps each one to a relative folder path. dumpLoadFolders prints
 * that list, and notifyContentProviderUriChanged signals observers of a feature's table. One
 * process-wide instance is kept, built from the first Context passed in.
 */
package com.oplus.customize.appfeature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;

import strings.StringConcat;

import com.oplus.content.IOplusFeatureConfigManager;
import com.oplus.customize.appfeature.configprovider.ConfigDbOpenHelper;
import com.oplus.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DynamicFeatureRegistry
{
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object.
     * Later calls ignore their Context argument.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile DynamicFeatureRegistry instance;

    /**
     * The key is the feature id. addActiveTrigger, parseActiveTriggers and the sort in
     * getDynamicFeatureFolders change the stored lists in place.
     */
    public final ArrayMap<Integer, List<ActiveTrigger>> actionsByFeature = new ArrayMap<>();

    public final Context context;

    public DynamicFeatureRegistry(final Context context) {
        this.context = context;
    }

    public static DynamicFeatureRegistry getInstance(final Context context) {
        if (instance == null) {
            synchronized (DynamicFeatureRegistry.class) {
                if (instance == null) {
                    instance = new DynamicFeatureRegistry(context);
                }
            }
        }
        return instance;
    }

    /**
     * Calling this sorts the feature's stored triggers as a side effect. Nothing is printed for a
     * feature with no folders.
     */
    public final void dumpLoadFolders(final PrintWriter writer, final int featureId) {
        final ArrayList<String> folders = (ArrayList<String>) getDynamicFeatureFolders(featureId);
        if (!folders.isEmpty()) {
            writer.println("    dump featureId:" + featureId + "  load folder");
            final Iterator<String> iterator = folders.iterator();
            while (iterator.hasNext()) {
                writer.println("        " + iterator.next());
            }
        }
    }

    // Maps each trigger of the feature, in priority order, to the folder its configs are loaded from.
    public final List<String> getDynamicFeatureFolders(final int featureId) {
        final ArrayList<String> folders = new ArrayList<>();
        final List<ActiveTrigger> triggers = actionsByFeature.get(featureId);
        if (triggers == null) {
            return folders;
        }
        // Sorts the stored list itself, so the new order stays after the call.
        Collections.sort(triggers, ConfigFeatureComparator.INSTANCE);
        final char separatorChar = File.separatorChar;
        for (final ActiveTrigger trigger : triggers) {
            final String action = trigger.action;
            String folder = trigger.value;
            // A null action stops the method with a NullPointerException before the switch runs.
            Objects.requireNonNull(action);
            // Example with '/' as separator: ("countrySwitch", "CN") gives "CN", ("simLoaded",
            // "460") gives "460/simLoaded", and ("simSwitchFirst", "460") gives
            // "460/SimSwitchFirstTime". Any other action gives "", so the result still has one
            // entry per trigger.
            switch (action) {
                case "operatorSwitch":
                case "countrySwitch":
                    break;
                case "simReadyRegion":
                case "simReady":
                case "simLoaded":
                    folder = folder + separatorChar + action;
                    break;
                case "simSwitchCurrent":
                    folder = folder + separatorChar + "SimSwitchCurrentTime";
                    break;
                case "simSwitchFirst":
                    folder = folder + separatorChar + "SimSwitchFirstTime";
                    break;
                default:
                    Logger.info("AppFeature->ConfigDynamicFeature",
                            "getDynamicFeatureFolder invalid action:" + action + ",actionValue:" + folder + ",featureId:" + featureId);
                    folder = "";
                    break;
            }
            folders.add(folder);
        }
        return folders;
    }

    /**
     * Triggers added here carry an empty version. A missing list is created and registered first.
     * For the STATIC_COMPONENT feature, an existing trigger with the same action is overwritten in
     * place. For other features, a "simReady" trigger clears the list first, so it ends up as the
     * only entry.
     */
    public final void addActiveTrigger(final String action, final String value, final int featureId) {
        List<ActiveTrigger> triggers = actionsByFeature.get(featureId);
        if (triggers == null) {
            triggers = new ArrayList<>();
            actionsByFeature.put(featureId, triggers);
        } else if (featureId == IOplusFeatureConfigManager.FeatureID.STATIC_COMPONENT.ordinal() && !triggers.isEmpty()) {
            // Static components keep one trigger per action: replace an existing one.
            for (int index = 0; index < triggers.size(); index++) {
                if (triggers.get(index).action.equals(action)) {
                    triggers.set(index, new ActiveTrigger(action, value, ""));
                    return;
                }
            }
        } else if (action.equals("simReady") && !triggers.isEmpty()) {
            triggers.clear();
        }
        triggers.add(new ActiveTrigger(action, value, ""));
    }

    public final void notifyContentProviderUriChanged(final Context context, final int featureId) {
        // Example: feature id 1 adds TABLES[1] as the last path segment of the provider URI.
        final Uri uri = Uri.parse("content://com.oplus.customize.coreapp.configmanager.configprovider.AppFeatureProvider")
                .buildUpon().appendPath(ConfigDbOpenHelper.TABLES[featureId]).build();
        // Uses the context passed in, not the stored field. A null argument skips the
        // notification.
        if (context != null) {
            Logger.info("AppFeature->ConfigDynamicFeature", "notifyContentProviderUriChanged");
            context.getContentResolver().notifyChange(uri, null);
        }
    }

    // Reads the <trigger> entries inside each <active-trigger> element into the triggers of feature 0.
    public final void parseActiveTriggers(final XmlPullParser parser) throws IOException, XmlPullParserException {
        final int depth = parser.getDepth();
        while (true) {
            final int next = parser.next();
            // Stops at the end tag that closes the element the parser was on when called, or at
            // the end of the document.
            if (next == XmlPullParser.END_DOCUMENT || next == XmlPullParser.END_TAG && parser.getDepth() <= depth) {
                return;
            }
            if (next != XmlPullParser.END_TAG && next != XmlPullParser.TEXT && "active-trigger".equals(parser.getName())) {
                final int triggerDepth = parser.getDepth();
                while (true) {
                    final int nextTrigger = parser.next();
                    if (nextTrigger == XmlPullParser.END_DOCUMENT
                            || nextTrigger == XmlPullParser.END_TAG && parser.getDepth() <= triggerDepth) {
                        break;
                    }
                    if (nextTrigger != XmlPullParser.END_TAG && nextTrigger != XmlPullParser.TEXT
                            && "trigger".equals(parser.getName())) {
                        final String action = parser.getAttributeValue(null, "action");
                        final String value = parser.getAttributeValue(null, "value");
                        final String version = parser.getAttributeValue(null, "version");
                        Logger.info("AppFeature->ConfigDynamicFeature",
                                "parseTrigger action " + action + " value " + value + " version " + version);
                        // Each trigger is appended to feature 0's list, and put is repeated so
                        // that a list created here gets registered. Missing attributes arrive as
                        // null from getAttributeValue.
                        List<ActiveTrigger> triggers = actionsByFeature.get(0);
                        if (triggers == null) {
                            triggers = new ArrayList<>();
                        }
                        triggers.add(new ActiveTrigger(action, value, version));
                        actionsByFeature.put(0, triggers);
                    }
                }
            }
        }
    }

    /**
     * A plain mutable holder. The comparator reads only action, and the folder mapping reads
     * action and value.
     */
    public static final class ActiveTrigger
    {
        public String action;

        public String value;

        public String version;

        public ActiveTrigger(final String action, final String value, final String version) {
            this.action = action;
            this.value = value;
            this.version = version;
        }

        @Override
        public final String toString() {
            final StringBuilder newBuilder = StringConcat.builder("ActiveTrigger{mAction='");
            newBuilder.append(this.action);
            newBuilder.append('\'');
            newBuilder.append(", value='");
            newBuilder.append(this.value);
            newBuilder.append('\'');
            newBuilder.append(", version='");
            newBuilder.append(this.version);
            newBuilder.append('\'');
            newBuilder.append('}');
            return newBuilder.toString();
        }
    }
}
