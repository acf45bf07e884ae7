// Stand-in for the ad wrapper's (com.amazic.ads) app-open splash callback, shipped under this name.
package app.ads;

public class AdCallback {
    /** The splash ad step is over: the caller goes on. */
    public void onNext() {
    }
}
