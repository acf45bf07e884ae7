/*
 * Checked exception that carries a message together with the cause it wraps.
 */
package app.device;

public final class ConnectionException extends Exception {
    public  ConnectionException (String inputstring,  Throwable throwable){
        super(inputstring, throwable);
    }
}
