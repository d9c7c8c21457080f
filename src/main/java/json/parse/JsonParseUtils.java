/*
 * Static helper; readPoint consumes exactly one point value from the reader, in either array or
 * object form, and scales both coordinates.
 */
package json.parse;

import android.graphics.PointF;

import java.io.IOException;

import jsonreader.JsonReader;

public final class JsonParseUtils {

    /** Reads a point given as [x, y, ...] or as {"x": x, "y": y}, times scale. */
    public static PointF readPoint(JsonReader reader, float scale) throws IOException {
        float x = 0f;
        float y = 0f;
        int p = reader.peek();
        if (p == 1) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            // Values after the first two are skipped, so [2, 3, 7] with scale 1.5 gives (3, 4.5).
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        } else if (p == 3) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Other keys are skipped, a missing key stays 0 and a repeated one keeps its last
                // value: {"y": 4} at scale 2 gives (0, 8).
                if (name.equals("x")) {
                    x = (float) reader.nextDouble();
                } else if (name.equals("y")) {
                    y = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } else {
            throw new IllegalArgumentException("Unknown point starts with " + p);
        }
        return new PointF(x * scale, y * scale);
    }
}
