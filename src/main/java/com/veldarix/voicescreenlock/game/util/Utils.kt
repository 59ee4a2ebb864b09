/*
 * Converts dp to pixels: dip2px rounds using the given context's density, while dpToPx truncates
 * using the system density.
 */
package com.veldarix.voicescreenlock.game.util

import android.content.Context
import android.content.res.Resources

object  Utils{


    fun dip2px(context: Context, f: Float): Int {
        return (0.5f + (context.resources.displayMetrics.density * f)).toInt()
    }

   fun  dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
}
