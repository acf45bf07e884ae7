/*
 * Minimal base for Device with empty lifecycle hooks. Status is always 0, and state is always 3
 * whatever connection state is passed. Subclasses still supply the description, user data and
 * processor.
 */
package app.device;

import app.connection.ConnectionState;

/*
Description of default device - minimum
 */

public abstract class DefaultDevice implements Device {
    @Override
    public void onStop() {
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getState(ConnectionState state) {
        return 3;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void release() {
    }
}
