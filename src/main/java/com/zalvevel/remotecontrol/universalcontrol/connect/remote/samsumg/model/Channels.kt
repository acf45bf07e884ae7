package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * iconInt alone has no SerializedName annotation; it defaults to 0.
 */
@Keep
data class Channels(
    @SerializedName("appId") var appId: String = "",
    @SerializedName("app_type") var app_type: String = "",
    @SerializedName("icon") var icon: String = "",
    var iconInt: Int = 0,
    @SerializedName("name") var name: String = ""
)
