package app.remote.search

import app.evvirel.EvviRel
import app.tvdialog.GuideConnectDialog
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity

/** Waits for a Samsung TV's answer on the search screen: [item] is the guide dialog shown meanwhile. */
class SearchListener(val activity: SearchDeviceActivity, val item: GuideConnectDialog)

/** Opens the Samsung TV's remote connection; the result reaches the SearchListeners of its manager. */
suspend fun samsungConnect(evviRel: EvviRel) = evviRel.connect()
