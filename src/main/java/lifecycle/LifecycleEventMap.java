/*
 * Maps each Lifecycle.Event ordinal to a small case number so a switch over events can branch on
 * ints: ON_CREATE to 1, ON_RESUME to 2, ON_STOP to 3 and ON_DESTROY to 4, while every other event
 * keeps 0.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {

    // Maps event ordinals to switch case numbers
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

    static {
        // Each assignment has its own try so that a NoSuchFieldError for one constant leaves its
        // slot at 0 and the others still get filled.
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
