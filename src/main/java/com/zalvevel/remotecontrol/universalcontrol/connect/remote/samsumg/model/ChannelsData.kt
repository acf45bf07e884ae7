package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both lists default to empty rather than null.
 */
@Keep
data class ChannelsData(
    @c_2("clients") var clients: ArrayList<ClientsSamsung> = ArrayList(),
    @c_2("data") var dataChannels: ArrayList<Channels> = ArrayList()
)
