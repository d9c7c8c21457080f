/*
 * Holds three key names that a JsonReader matches as options when reading an object.
 */
package json.parse;

import jsonreader.JsonReader;

public final class MergePathKeys {
    
    public static final JsonReader.JsonReaderOptions keys = JsonReader.JsonReaderOptions.of("nm", "mm", "hd");
    
}
