/*
 * Loads app-platform package names from an XML file under the system_ext partition, through a
 * lazily created shared instance. getAppPlatformPackages opens the file and calls checkRootTag to
 * move the parser to the root element and require it to be config. It then walks the following
 * elements, collecting the name attribute of each appplatform-package element. A missing file,
 * wrong root, exception or empty result ends in the static fallback list instead of an error.
 */
package app.sau;

import android.os.Environment;
import android.util.Xml;

import com.android.internal.util.XmlUtils;
import com.oplus.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PackageConfig {
    /**
     * Returned whenever the file yields no names; each such call hands back this same shared list
     * object.
     */
    public static final ArrayList fallback = new ArrayList<>();

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile PackageConfig instance;

    public static PackageConfig getInstance() {
        if (instance == null) {
            synchronized (PackageConfig.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new PackageConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Advances past everything before the first start tag and returns false if the document ends
     * first or that tag is not config; on true the parser sits on the root start tag, where the
     * caller's element walk begins.
     */
    public final boolean checkRootTag(File file, XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        int type;
        do {
            type = xmlPullParser.next();
            if (type == XmlPullParser.START_TAG) {
                break;
            }
        } while (type != XmlPullParser.END_DOCUMENT);

        if (type != XmlPullParser.START_TAG) {
            Logger.c("PackageConfig", "No start tag found");
            return false;
        }

        String name = xmlPullParser.getName();
        if (!name.equals("config")) {
            Logger.c("PackageConfig", "Unexpected start tag in " + file + ": found " + name + ", expected 'config'");
            return false;
        }
        return true;
    }

    public final List<String> getAppPlatformPackages() {
        List arrayList;
        // The relative path is split on / into the segments oplus and appplatform_sau_list.xml,
        // which buildPath joins under the system_ext directory.
        File file = Environment.buildPath(Environment.getSystemExtDirectory(), "oplus/appplatform_sau_list.xml".split("/"));
        boolean readable = file.exists() && file.isFile() && file.canRead();
        if (!readable) {
            Logger.c("PackageConfig", "file is not exits or cannot read");
            arrayList = Collections.emptyList();
        } else {
            try {
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                    XmlPullParser newPullParser = Xml.newPullParser();
                    newPullParser.setInput(bufferedReader);
                    if (checkRootTag(file, newPullParser)) {
                        arrayList = new ArrayList();
                        while (true) {
                            // nextElement moves to the next start tag or to the end of the
                            // document; elements with other names are not skipped, so
                            // appplatform-package elements nested inside them are still reached.
                            XmlUtils.nextElement(newPullParser);
                            int eventType = newPullParser.getEventType();
                            if (eventType == XmlPullParser.END_DOCUMENT) {
                                break;
                            }
                            String name = newPullParser.getName();
                            if (name == null) {
                                XmlUtils.skipCurrentTag(newPullParser);
                            } else if ("appplatform-package".equals(name)) {
                                String attr = newPullParser.getAttributeValue(null, "name");
                                // An entry without a name attribute adds nothing, and the walk
                                // moves on to the next element.
                                if (attr == null) {
                                    continue;
                                }
                                arrayList.add(attr);
                                // Skips the rest of this element so its children are not visited.
                                XmlUtils.skipCurrentTag(newPullParser);
                            }
                        }
                    } else {
                        arrayList = Collections.emptyList();
                    }
                }
            } catch (Exception e) {
                // Any exception from opening, reading or parsing is logged and turns into an empty
                // result.
                Logger.c("PackageConfig", e.toString());
                arrayList = Collections.emptyList();
            }
        }
        // Null or empty results, from each failure path or from a valid file with no entries, are
        // replaced by fallback.
        return (arrayList == null || arrayList.isEmpty()) ? fallback : arrayList;
    }
}
