/*
 * Lists two platforms and a value meaning no platform-specific choice is set.
 */
package app.gateway.builders;

public enum Platform {
    ANDROID,
    IOS,
    PLATFORMSPECIFIC_NOT_SET
}
