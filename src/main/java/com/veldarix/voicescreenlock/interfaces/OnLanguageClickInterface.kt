/*
 * Callback for a tap on a language item; it passes no item data.
 */
package com.veldarix.voicescreenlock.interfaces

interface OnLanguageClickInterface {
    fun onLanguageItemClick()
}
