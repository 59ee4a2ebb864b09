package com.veldarix.voicescreenlock.utils

import android.content.Context
import android.graphics.Typeface

object FontChanger {

    /**
     * Using reflection to replace a static default typeface field of Typeface
     * @param staticTypefaceFieldName name of the static field, for example "MONOSPACE"
     * @param newTypeface typeface to put into the field
     */
    private fun replaceStaticTypeface(staticTypefaceFieldName: String, newTypeface: Typeface) {
        try {
            val staticField = Typeface::class.java
                .getDeclaredField(staticTypefaceFieldName)
            staticField.isAccessible = true
            staticField.set(null, newTypeface)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }

    fun overrideDefaultFont(context: Context, staticTypefaceFieldName: String, fontAssetName: String?) {
        val regular = Typeface.createFromAsset(context.assets, fontAssetName)
        replaceStaticTypeface(staticTypefaceFieldName, regular!!)
    }
}
