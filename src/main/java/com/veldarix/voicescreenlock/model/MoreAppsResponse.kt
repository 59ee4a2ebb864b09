/*
 * Gson envelope for the more-apps call: status, message and error code around the MoreApps list in
 * data.
 */
package com.veldarix.voicescreenlock.model

import com.google.gson.annotations.SerializedName

class MoreAppsResponse {

    @SerializedName("status")
    var status: Boolean? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("data")
    var data: List<MoreApps>? = null
    @SerializedName("error")
    var error: Int? = null
}
