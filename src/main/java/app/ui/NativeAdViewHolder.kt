/*
 * Row holder for a native ad. It fills the container's header frame with the given layout and the
 * footer frame with a layout whose root must be a NativeAdView, which is exposed as adView.
 */
package app.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import ui.binding.ContainerBinding

class NativeAdViewHolder(val adData: ContainerBinding, headerLayout: Int, footerLayout: Int): RecyclerView.ViewHolder(adData.container) {
    val adView: NativeAdView

    init {
        val headerView = adData.headerView as FrameLayout
        // Both frames are emptied first so that inflated views never stack up.
        headerView.removeAllViews()
        val footerView = adData.footerView as FrameLayout
        footerView.removeAllViews()
        headerView.addView(
            LayoutInflater.from(adData.container.context).inflate(headerLayout, headerView, false)
        )
        adView = LayoutInflater.from(adData.container.context)
            .inflate(footerLayout, footerView, false) as NativeAdView
        footerView.addView(adView)
    }
}
