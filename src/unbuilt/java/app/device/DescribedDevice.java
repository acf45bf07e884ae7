/*
 * Device base whose getDescription builds a new Description on every call, with access level,
 * flags and security all 0. The callback field named description is not read there.
 */
package app.device;

import app.analytics.DeviceCallback.DeviceCallback2;
import app.analytics.Description;

public abstract class DescribedDevice extends DefaultDevice {
    public DeviceCallback2 description;

    @Override
    public final Description getDescription() {
        Description description=new Description ();
        description.accessLevel = 0;
        description.flags = 0;
        description.security = 0;
        return description;
    }
}
