/*
 * Serializable Gson model for the selected and unselected text colours, read from the capitalized
 * keys.
 */
package com.veldarix.voicescreenlock.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThemesInfoData : Serializable{

    @SerializedName("Unselected_Text_Color")
    var unselected_Text_Color: String? = null

    @SerializedName("Selected_Text_Color")
    var selected_Text_Color: String? = null

}
