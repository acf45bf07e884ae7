/*
 * Holds static ad settings: an enabled flag that starts true, and a scale that starts at 0.
 */
package app.ads2;

public abstract class AdSettings {
    public  static Boolean adsEnabled = true;
    public static float scale = 0;

}
