/*
 * Holds five key names that a JsonReader matches as options when reading an object.
 */
package json.parse;

import jsonreader.JsonReader;

public final class TransformKeys {
    
    public static JsonReader.JsonReaderOptions keys = JsonReader.JsonReaderOptions.of("nm", "p", "s", "r", "hd");
    
}
