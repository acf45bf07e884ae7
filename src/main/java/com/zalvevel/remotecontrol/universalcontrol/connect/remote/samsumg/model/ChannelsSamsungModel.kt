/*
 * Gson model of an event message: event name, sender and an optional channels payload.
 */
package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelsSamsungModel(
    @SerializedName("data") var data: ChannelsData? = null,
    @SerializedName("event") var event: String? = null,
    @SerializedName("from") var from: String? = null
)
