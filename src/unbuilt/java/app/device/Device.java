/*
 * Contract for a device: it exposes a description, user data and a processor, reports a status and
 * a state for a given connection state, and offers initialize, stop and release hooks.
 */
package app.device;

import app.analytics.Description;
import app.connection.ConnectionState;
import app.rpc.Processor;

public interface Device {
    public abstract Description getDescription() ;
    public abstract java.lang.Object getUserData() ;
    public abstract Processor getProcessor();
    public abstract int getState(ConnectionState state) ;
    public abstract int getStatus() ;
    public abstract void initialize() ;
    public abstract void onStop() ;
    public abstract void release() ;

}
