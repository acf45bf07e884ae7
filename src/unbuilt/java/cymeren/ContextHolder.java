/*
 * Mutable holder that passes an Android Context to PluginResolver's constructor as a
 * PlatformContext.
 */
package cymeren;

import android.content.Context;

public final class ContextHolder implements PlatformContext {
    public Context context;
}
