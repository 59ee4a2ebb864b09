/*
 * Returns the identifiers' location, or "Default" when no location was given.
 */
package com.yandex.mobile.ads.mediation.base

class ChartboostLocationProvider {

    fun getLocation(chartboostIdentifiers: ChartboostIdentifiers): String {
        return chartboostIdentifiers.location ?: LOCATION_DEFAULT
    }

    companion object {
        const val LOCATION_DEFAULT = "Default"
    }
}
