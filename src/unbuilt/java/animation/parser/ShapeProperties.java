/*
 * Plain holder for a shape's position, scale, rotation and opacity values and their context, plus
 * key lists for effects and for name/value pairs. It has no behaviour.
 */
package animation.parser;

import animation.effect.ListenerContext;
import animation.value.AnimatedValue;

public final class ShapeProperties {

    public static final androidx.appcompat.widget.z_2 EFFECT_KEYS = androidx.appcompat.widget.z_2.s("ef");
    public static final androidx.appcompat.widget.z_2 NAME_VALUE_KEYS = androidx.appcompat.widget.z_2.s("nm", "v");
    public AnimatedValue position;
    public AnimatedValue scale;
    public AnimatedValue rotation;
    public AnimatedValue opacity;
    public ListenerContext context;
}
