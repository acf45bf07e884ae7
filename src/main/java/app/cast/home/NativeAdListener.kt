/*
 * Reports a native ad's load result to one of three owners chosen by mode: 0 means a
 * CastHomeFragment, 1 a SettingsFragment, and any other value a NativeAdAdapter. The fragments
 * only show or hide frAds, while the adapter stores the ad. An owner that does not match its mode
 * throws ClassCastException at the cast.
 */
package app.cast.home

import androidx.core.view.isVisible
import app.data.AdCallback
import app.settings.SettingsFragment
import app.ui.NativeAdAdapter
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdListener(private val owner: Any, private val mode: Int) : AdCallback() {
    override fun onAdLoaded(nativeAd: NativeAd?) {
        when (this.mode) {
            0 -> (this.owner as CastHomeFragment).binding.frAds.isVisible = true
            1 -> (this.owner as SettingsFragment).binding.frAds.isVisible = true
            else -> {
                val adapter = this.owner as NativeAdAdapter
                adapter.loadState = 2
                adapter.nativeAd = nativeAd
                // Refresh the placeholder rows reserved for the ad
                adapter.items.forEachIndexed { index, item ->
                    if (item == null) {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun onAdFailed() {
        when (this.mode) {
            0 -> (this.owner as CastHomeFragment).binding.frAds.isVisible = false
            1 -> (this.owner as SettingsFragment).binding.frAds.isVisible = false
            else -> (this.owner as NativeAdAdapter).clearAds()
        }
    }
}
