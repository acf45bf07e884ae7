package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.NativeAdAdapter
import com.bumptech.glide.d_2
import com.connectsdk.device.ConnectableDevice
import model.AppInstalledTVModel
import ui.action.ActionHandler
import ui.binding.ImageItemBinding
import ui.binding.ItemDeviceSearchedBinding

/** One row of NativeAdAdapter: a TV found (its name and address) or a TV app (its logo). */
class ItemViewHolder(private val adapter: NativeAdAdapter, private val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Any?) {
        if (binding is ItemDeviceSearchedBinding) {
            val device = item as ConnectableDevice
            binding.tvNameDevice.text = device.friendlyName
            binding.tvIpAddressDevice.text = device.ipAddress
            d_2.l0(binding.root, ActionHandler(6, adapter, device))
        } else if (binding is ImageItemBinding) {
            val model = item as AppInstalledTVModel
            binding.iconImage.setImageResource(model.icon)
            d_2.l0(binding.root, ActionHandler(5, adapter, model))
        }
    }
}
