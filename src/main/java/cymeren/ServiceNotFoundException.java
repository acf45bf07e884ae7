/*
 * Unchecked exception that PluginResolver.getService throws when the requested class is not
 * registered.
 */
package cymeren;

public final class ServiceNotFoundException extends RuntimeException {
    private static final long serialVersionUID = 1;
}
