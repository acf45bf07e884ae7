/*
 * Device base whose description is a public field, assigned from outside and returned as is. It
 * reports no supported classes and returns null for them.
 */
package app.device;

import app.analytics.Description;

public abstract class ClassedDevice extends DefaultDevice {
    public Description description;

    public Class[] getSupportedClasses() {
        return null;
    }

    @Override
    public final Description getDescription() {
        return this.description;
    }
}
