/*
 * Key lists for glyph objects and their nested shapes, where each key's index is its selection
 * number.
 */
package animation.parser;

public abstract class GlyphKeys {
    public static final androidx.appcompat.widget.z_2 GLYPH_KEYS = androidx.appcompat.widget.z_2.s("ch", "size", "w", "style", "fFamily", "data");
    public static final androidx.appcompat.widget.z_2 SHAPE_KEYS = androidx.appcompat.widget.z_2.s("shapes");
}
