/*
 * Data class for a language choice; only isSelected can change after construction.
 */
package com.veldarix.voicescreenlock.model

data class Language(val name:String,val languageCode:String,val image:Int,var isSelected:Boolean){
}
