/*
 * Immutable glyph description: the shapes that draw one character, plus its width, style and font
 * family, hashed by character, family and style.
 */
package app.animation.model;

import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

public final class TextGlyph {
    public final List<ShapeGroup> shapes;
    public final char character;
    public final double width;
    public final String style;
    public final String fontFamily;

    public TextGlyph(List shapes, char character, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    public static int computeHash(char character, String fontFamily, String style) {
        // Polynomial hash with multiplier 31; for 'A' (65) it is (2015 + fontFamily.hashCode()) *
        // 31 + style.hashCode(), and a null family or style throws.
        return (((0 + character) * 31) + fontFamily.hashCode()) * 31 + style.hashCode();
    }

    @Override
    public final int hashCode() {
        return computeHash(character, fontFamily, style);
    }
}
