package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AttributesSamsung(
    @c_2("name") var name: String? = null,
    @c_2("token") var token: String? = null
)
