package com.veldarix.voicescreenlock.insatgrammodel.activity

import androidx.recyclerview.widget.GridLayoutManager

// The first item takes the whole row of three spans.
class HeaderSpanSizeLookup internal constructor() : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(i: Int): Int {
        return if (i == 0) 3 else 1
    }
}
