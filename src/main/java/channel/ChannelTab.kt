package channel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.connect.ConnectSession
import app.evvirel.RemoteConstants
import app.ui.BaseBindingFragment
import app.ui.NativeAdAdapter
import com.zalvevel.remotecontrol.universalcontrol.R
import model.AppInstalledTVModel
import ui.binding.FragmentChannelBinding

/**
 * The home screen's channel tab: the connected TV's apps, as its controller knows them; a tap launches the app
 * on the TV.
 */
class ChannelTab : BaseBindingFragment<FragmentChannelBinding>() {
    private val adapter = NativeAdAdapter(0) { code -> ConnectSession.currentJob?.launchApp(code as String) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentChannelBinding.inflate(inflater, container)

    override fun initViews() {
        binding.rcvChannel.adapter = adapter
    }

    /** The list is read again each time the tab shows, since a TV lists its apps after it connects. */
    override fun onResume() {
        super.onResume()
        val controller = ConnectSession.currentJob
        adapter.items.clear()
        if (controller != null) {
            adapter.items.addAll(controller.getApps())
            adapter.items.addAll(controller.getStreamingApps())
            for (name in controller.getChannels()) {
                val logo = RemoteConstants.appShortcuts.firstOrNull { (it as AppInstalledTVModel).code == name }
                adapter.items.add(AppInstalledTVModel((logo as AppInstalledTVModel?)?.icon ?: R.drawable.logo_website, name).apply { label = name })
            }
        }
        adapter.notifyDataSetChanged()
    }
}
