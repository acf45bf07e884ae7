/*
 * Key list for font objects, where each key's index is its selection number.
 */
package animation.parser;

public abstract class FontKeys {
    public static final androidx.appcompat.widget.z_2 FONT_KEYS = androidx.appcompat.widget.z_2.s("fFamily", "fName", "fStyle", "ascent");
}
