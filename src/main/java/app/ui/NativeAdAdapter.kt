/*
 * Drives a RecyclerView list that mixes data items with native ad slots. onCreateViewHolder builds
 * an ad holder for view type 500, or an item holder whose layout depends on kind, and throws if an
 * expected child view is absent. loadAds sets loadState to 1, redraws, and asks AdManager for a
 * native ad, passing a NativeAdListener built from this adapter and 2. clearAds drops the ad, sets
 * loadState to 3 and removes every null slot. onBindViewHolder reads loadState and nativeAd to
 * show the loading frame, show the populated ad frame, or hide both.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdManager
import app.cast.home.NativeAdListener
import app.ui.adapter.ItemViewHolder
import coroutines.ViewBindingUtils
import com.amazic.ads.service.AdmobApi
import com.google.android.gms.ads.nativead.NativeAd
import com.jalmetix.neomorph.NeomorphConstraintLayout
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.base.MovableText
import ui.binding.ContainerBinding
import ui.binding.ImageItemBinding
import ui.binding.ItemDeviceSearchedBinding

/**
 * Rows come from items, and a null entry marks a native ad slot. A null entry gets view type 500
 * and an ad holder; any other entry gets an item holder. kind 0 lists TV apps (channels), any other
 * kind TVs found; a tap on a row hands its item to listener.
 */
class NativeAdAdapter(val kind: Int, val listener: (Any?) -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ==== Field ====
    val items = ArrayList<Any?>()

    /**
     * The ad shown in null slots; it is populated into a slot only when loadState is 2.
     */
    var nativeAd: NativeAd? = null
    /**
     * 1 shows the loading frame, 2 shows nativeAd if present, and any other value hides both
     * frames in onBindViewHolder.
     */
    var loadState = 1

    // Utils
    fun clearAds() {
        nativeAd = null
        loadState = 3

        // Notify removal of the ad placeholder items (null entries)
        for (index in items.indices.reversed()) {
            if (items[index] == null) {
                // Each null slot is removed from items and notified at its current index.
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    fun loadAds(context: Context, placement: String) {
        loadState = 1 // loading
        // A full refresh so every ad slot rebinds into its loading state.
        notifyDataSetChanged()

        // Ad unit IDs come from AdmobApi by placement name, and the listener is given this adapter
        // and 2.
        AdManager.getInstance().loadNativeAd(
            context,
            AdmobApi.getInstance().getListIDByName(placement),
            NativeAdListener(this, 2)
        )
    }

    // ==== RecyclerView ====
    override fun getItemCount(): Int {
        return if (items.size > 0) items.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions also read as null through getOrNull, so they map to 500, while
        // non-null items fall back to the default type 0.
        return if (items.getOrNull(position) == null) 500 else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This null test matches getItemViewType, so each cast below matches the holder type
        // created for that position.
        if (items.getOrNull(position) != null) {
            // Bind data item
            val itemHolder = holder as ItemViewHolder
            val index = position
            if (items.size > 0 && index < items.size && index >= 0) {
                itemHolder.bind(items[index])
            }
        } else if (items.getOrNull(position) == null) {
            // Bind ad placeholder
            val adHolder = holder as NativeAdViewHolder
            val loading = adHolder.adData.headerView as FrameLayout
            val ad = adHolder.adData.footerView as FrameLayout

            when (loadState) {
                1 -> {
                    // Loading
                    loading.visibility = View.VISIBLE
                    ad.visibility = View.GONE
                }

                2 -> {
                    // Success
                    if (nativeAd == null) {
                        loading.hide()
                        ad.hide()
                    } else {
                        // AdManager fills the holder's ad view with nativeAd before the ad frame
                        // is made visible.
                        AdManager.getInstance().populateNativeAd(nativeAd, adHolder.adView)
                        loading.visibility = View.GONE
                        ad.visibility = View.VISIBLE
                    }
                }

                else -> {
                    // Covers loadState 3 set by clearAds and any other value.
                    loading.hide()
                    ad.hide()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 500) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ads_native, parent, false)
            // missingId always holds the ID being looked up, so the exception names the first
            // child that was absent.
            var missingId = R.id.fl_loading
            val loadingLayout = ViewBindingUtils.findChildViewById(R.id.fl_loading, view) as FrameLayout?
            if (loadingLayout != null) {
                missingId = R.id.fl_native
                val nativeLayout = ViewBindingUtils.findChildViewById(R.id.fl_native, view) as FrameLayout?
                if (nativeLayout != null) {
                    val binding = ContainerBinding(view as FrameLayout, loadingLayout, nativeLayout, 0)
                    // kind 0 picks the channel layouts, and any other value picks the
                    // device-searched layouts.
                    return when (kind) {
                        // Any value other than 0 reaches the device-searched branch.
                        0 -> {
                            NativeAdViewHolder(
                                binding,
                                R.layout.item_loading_channel,
                                R.layout.ads_item_native_channel
                            )
                        }
                        else -> {
                            NativeAdViewHolder(
                                binding,
                                R.layout.item_shimmer_device_searched,
                                R.layout.ads_item_native_device_searched
                            )
                        }
                    }
                }
            }
            // Reached only when fl_loading or fl_native is absent from the inflated layout.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val adapter = this
            when (adapter.kind) {
                0 -> {
                    val view = inflater.inflate(R.layout.item_channel, parent, false)
                    val imageView = ViewBindingUtils.findChildViewById(R.id.iv_channel, view) as AppCompatImageView?
                    if (imageView == null) {
                        val resourceName = view.resources.getResourceName(R.id.iv_channel)
                        // Unlike the other branches, this lookup has a single required child, so
                        // the ID is named directly.
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    val binding = ImageItemBinding(view as RelativeLayout, imageView)
                    ItemViewHolder(adapter, binding)
                }
                else -> {
                    val view = inflater.inflate(R.layout.item_device_searched, parent, false)
                    // Each successful lookup advances missingId. For example, if
                    // tv_ip_address_device is absent, the avatar check has already passed and the
                    // exception names tv_ip_address_device.
                    var missingId = R.id.iv_avatar_device
                    if (ViewBindingUtils.findChildViewById(R.id.iv_avatar_device, view) as AppCompatImageView? != null) {
                        missingId = R.id.tv_ip_address_device
                        val ipText = ViewBindingUtils.findChildViewById(R.id.tv_ip_address_device, view) as TextView?
                        if (ipText != null) {
                            missingId = R.id.tv_name_device
                            val nameText = ViewBindingUtils.findChildViewById(R.id.tv_name_device, view) as MovableText?
                            if (nameText != null) {
                                val binding = ItemDeviceSearchedBinding(view as NeomorphConstraintLayout, ipText, nameText)
                                return ItemViewHolder(adapter, binding)
                            }
                        }
                    }
                    // Reached when any of the three required children is missing.
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
    }
}
