/*
 * Holds one client entry that Gson fills from the JSON keys named in SerializedName; every field
 * may stay unset, with isHost defaulting to false.
 */
package com.zalvevel.remotecontrol.universalcontrol.connect.remote.samsumg.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClientsSamsung(

  @SerializedName("attributes")
  var attributes: AttributesSamsung? = null,

  @SerializedName("connectTime")
  var connectTime: String? = null,

  @SerializedName("id")
  var id: String? = null,

  @SerializedName("isHost")
  var isHost: Boolean = false
)
