package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ClientsSamsung(

  @c_2("attributes")
  var attributes: AttributesSamsung? = null,

  @c_2("connectTime")
  var connectTime: String? = null,

  @c_2("id")
  var id: String? = null,

  @c_2("isHost")
  var isHost: Boolean = false
)
