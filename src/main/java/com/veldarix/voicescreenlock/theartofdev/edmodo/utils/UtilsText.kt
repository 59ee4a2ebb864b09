/*
 * Process-wide mutable text defaults, which any caller may read or overwrite at any time.
 */
package com.veldarix.voicescreenlock.theartofdev.edmodo.utils

object UtilsText {

     var textUpdate: String? = "Do not dwell in the past, do not dream of the future, concentrate the mind on the present moment.- Buddha"
    var textSizeProgsVal: Int = 30
    var textOpaProgsVal: Int = 3
    var posclick: Int = -1

}
