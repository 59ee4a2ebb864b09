/*
 * Gson model for one more-apps entry; each field reads the JSON key named in its @SerializedName,
 * and all fields are nullable, so absent keys stay null.
 */
package com.veldarix.voicescreenlock.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MoreApps {
    @SerializedName("Application_Id")
    @Expose
    var applicationId: Int? = null

    @SerializedName("CreatedAt")
    @Expose
    var createdAt: String? = null

    @SerializedName("CreatedBy")
    @Expose
    var createdBy: Int? = null

    @SerializedName("GetMore_Id")
    @Expose
    var getMoreId: Int? = null

    @SerializedName("Img_url")
    @Expose
    var imgUrl: String? = null

    @SerializedName("Is_Icon")
    @Expose
    var isIcon: String? = null

    @SerializedName("Link")
    @Expose
    var link: String? = null

    @SerializedName("Name")
    @Expose
    var name: String? = null

    /**
     * Typed Any, so Gson stores whatever JSON type arrives, for example a Double for a number.
     */
    @SerializedName("Order_by")
    @Expose
    var orderBy: Any? = null

    @SerializedName("Rate")
    @Expose
    var rate: String? = null

    @SerializedName("Status")
    @Expose
    var status: String? = null

    @SerializedName("UpdatedAt")
    @Expose
    var updatedAt: String? = null

    @SerializedName("UpdatedBy")
    @Expose
    var updatedBy: Int? = null

}
