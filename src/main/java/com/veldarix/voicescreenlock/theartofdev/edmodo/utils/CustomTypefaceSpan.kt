/*
 * A span that draws and measures text with a fixed Typeface whatever the family argument is. Both
 * paths apply the same typeface, so measured widths match drawn text.
 */
package com.veldarix.voicescreenlock.theartofdev.edmodo.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val typeface: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    companion object {
        // Fakes bold/italic for styles the previous typeface had but the new one lacks
        private fun applyTypeface(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old: Typeface? = paint.typeface
            oldStyle = old?.style ?: 0
            // Example: an old BOLD_ITALIC (3) with a NORMAL tf (0) gives fake = 3, so both styles
            // are faked. An old BOLD with a BOLD tf gives 0, so nothing is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
