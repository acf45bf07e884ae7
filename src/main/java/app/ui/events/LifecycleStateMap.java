/*
 * Builds a lookup from Lifecycle.Event ordinal to case numbers 1 to 4 for create, resume, stop and
 * destroy, so a switch can branch on the stored number; every other event keeps 0.
 */
package app.ui.events;

import androidx.lifecycle.Lifecycle;

/** Maps lifecycle events to switch case numbers. */
public abstract class LifecycleStateMap {
    /**
     * Sized from the runtime enum, so every ordinal indexes in range.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

    static {
        // Each entry sits in its own try, so an event missing at runtime drops only that entry.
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
