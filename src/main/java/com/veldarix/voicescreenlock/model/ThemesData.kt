/*
 * Plain theme record without Gson annotations: names, bundle and size, zip and unzip paths, text
 * colours.
 */
package com.veldarix.voicescreenlock.model

class ThemesData {

    var thumnail_Big: String? = null

    var theme_Name: String? = null

    var theme_Bundle: String? = null

    var is_Preimum: Int? = null

    var bundle_size: Long? = null

    var unZip_path: String? = null

    var zip_path: String? = null

    var press_text_color: String? = null

    var unpress_text_color: String? = null


}
