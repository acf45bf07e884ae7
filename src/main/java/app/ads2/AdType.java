/*
 * Enumerates three ad modes, INTER, OPEN and NO_ADS, with no extra data.
 */
package app.ads2;

public enum AdType {
    INTER,
    OPEN,
    NO_ADS,


}
