/*
 * Three constants: one per platform branch, plus one for when neither is set.
 */
package app.gateway.builders;

public enum PlatformSpecificCase {
    ANDROID,
    IOS,
    PLATFORMSPECIFIC_NOT_SET
}
