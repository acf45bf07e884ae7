/*
 * Gson model of a name and token pair, both nullable and null by default.
 */
package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttributesSamsung(
    @SerializedName("name") var name: String? = null,
    @SerializedName("token") var token: String? = null
)
