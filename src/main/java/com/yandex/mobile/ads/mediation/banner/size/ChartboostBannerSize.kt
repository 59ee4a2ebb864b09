/*
 * Holds a width and height with value equality, used as map keys for Chartboost presets and in fit
 * tests against outer bounds.
 */
package com.yandex.mobile.ads.mediation.banner.size

internal class ChartboostBannerSize(val width: Int, val height: Int) {

    /**
     * Set once at construction. The size search uses it to compare fitting presets.
     */
    val area = width * height

    override fun equals(other: Any?): Boolean {
        if (other !is ChartboostBannerSize) {
            return false
        }
        return (width == other.width) && (height == other.height)
    }

    override fun hashCode(): Int = 31 * width + height

    fun isFitIn(outerWidth: Int, outerHeight: Int): Boolean =
        (width <= outerWidth) && (height <= outerHeight)

    override fun toString(): String = "BannerSize(width = $width, height = $height)"
}
