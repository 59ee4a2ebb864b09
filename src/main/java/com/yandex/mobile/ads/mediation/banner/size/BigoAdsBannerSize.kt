/*
 * Holds a width and height with value equality, letting Bigo presets serve as map keys and be
 * tested against bounds.
 */
package com.yandex.mobile.ads.mediation.banner.size

internal class BigoAdsBannerSize(val width: Int, val height: Int) {

    /**
     * Product of both sides, fixed at construction, used to pick the biggest fitting preset.
     */
    val area = width * height

    override fun equals(other: Any?): Boolean {
        if (other !is BigoAdsBannerSize) {
            return false
        }
        return (width == other.width) && (height == other.height)
    }

    override fun hashCode(): Int = 31 * width + height

    fun isFitIn(outerWidth: Int, outerHeight: Int): Boolean =
        (width <= outerWidth) && (height <= outerHeight)

    override fun toString(): String = "BannerSize(width = $width, height = $height)"
}
