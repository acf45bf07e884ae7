package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import gd.c_2

@Keep
data class AttributesSamsung(
    @c_2("name") var name: String? = null,
    @c_2("token") var token: String? = null
)
