package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * iconInt alone has no c_2 annotation; it defaults to 0.
 */
@Keep
data class Channels(
    @c_2("appId") var appId: String = "",
    @c_2("app_type") var app_type: String = "",
    @c_2("icon") var icon: String = "",
    var iconInt: Int = 0,
    @c_2("name") var name: String = ""
)
