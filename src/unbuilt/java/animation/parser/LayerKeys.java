/*
 * Six keys whose positions give their selection index when this object is read.
 */
package animation.parser;

public abstract class LayerKeys {
    public static final androidx.appcompat.widget.z_2 KEYS = androidx.appcompat.widget.z_2.s("s", "e", "o", "nm", "m", "hd");
}
