package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.NativeAdAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.connectsdk.device.ConnectableDevice
import com.zalvevel.remotecontrol.universalcontrol.R
import model.AppInstalledTVModel
import ui.action.ActionHandler
import ui.binding.ImageItemBinding
import ui.binding.ItemDeviceSearchedBinding

/** One row of NativeAdAdapter: a TV found (its name and address) or a TV app (its logo, or the picture at its URL). */
class ItemViewHolder(private val adapter: NativeAdAdapter, private val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Any?) {
        if (binding is ItemDeviceSearchedBinding) {
            val device = item as ConnectableDevice
            binding.tvNameDevice.text = device.friendlyName
            binding.tvIpAddressDevice.text = device.ipAddress
            d_2.setOnSafeClickListener(binding.root, ActionHandler(6, adapter, device))
        } else if (binding is ImageItemBinding) {
            val model = item as AppInstalledTVModel
            // A TV that lists its apps with pictures (Sony) gives icon -1 and the picture's URL in label.
            if (model.icon == -1) Glide.with(binding.iconImage).load(model.label).placeholder(R.drawable.logo_website).into(binding.iconImage)
            else binding.iconImage.setImageResource(model.icon)
            d_2.setOnSafeClickListener(binding.root, ActionHandler(5, adapter, model))
        }
    }
}
