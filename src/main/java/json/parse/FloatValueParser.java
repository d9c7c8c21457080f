/*
 * Reads a scaled PointF from the next JSON value by handing the reader and scale to
 * JsonParseUtils.readPoint, through the shared stateless INSTANCE.
 */
package json.parse;

import android.graphics.PointF;

import java.io.IOException;

import jsonreader.JsonReader;

public final class FloatValueParser implements ValueConverter<PointF> {

    public static final FloatValueParser INSTANCE = new FloatValueParser();
    
    @Override
    public PointF parse(JsonReader jsonReader, float scale) throws IOException {
        return JsonParseUtils.readPoint(jsonReader, scale);
    }
    
    
}
