/*
 * Gson model holding clients and channel entries, each starting as an empty list.
 */
package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelsData(
    @SerializedName("clients") var clients: ArrayList<ClientsSamsung> = ArrayList(),
    @SerializedName("data") var dataChannels: ArrayList<Channels> = ArrayList()
)
