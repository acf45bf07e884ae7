package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields default to null, so data needs a null check before use.
 */
@Keep
data class ChannelsSamsungModel(
    @c_2("data") var data: ChannelsData? = null,
    @c_2("event") var event: String? = null,
    @c_2("from") var from: String? = null
)
