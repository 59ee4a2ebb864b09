package com.veldarix.voicescreenlock.lock.utils

import android.content.Context
import android.util.AttributeSet

/** The round image of the download rows: the circleimageview library's view under the app's name. */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : de.hdodenhof.circleimageview.CircleImageView(context, attrs, defStyle)
