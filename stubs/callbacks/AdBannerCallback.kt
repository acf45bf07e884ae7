// Stand-in for the ad wrapper's (com.amazic.ads) callback of AdmobApi.init, shipped under this name: called once the
// ad unit ID lists are fetched, to load the first banner.
package callbacks

open class AdBannerCallback {
    open fun loadBanner() {}
}
