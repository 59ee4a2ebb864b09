/*
 * Holds a width and height with value equality, so it can serve as a map key and be compared
 * against outer bounds.
 */
package com.yandex.mobile.ads.mediation.banner.size

internal class AppNextBannerSize(val width: Int, val height: Int) {

    /**
     * Computed once at construction and used to rank the sizes that fit.
     */
    val area = width * height

    override fun equals(other: Any?): Boolean {
        if (other !is AppNextBannerSize) {
            return false
        }
        return (width == other.width) && (height == other.height)
    }

    override fun hashCode(): Int = 31 * width + height

    fun isFitIn(outerWidth: Int, outerHeight: Int): Boolean =
        (width <= outerWidth) && (height <= outerHeight)

    override fun toString(): String = "BannerSize(width = $width, height = $height)"
}
