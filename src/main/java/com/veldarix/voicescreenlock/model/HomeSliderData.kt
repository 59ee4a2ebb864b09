/*
 * Plain holder for one slider entry: an Int banner, a click URL and a type string.
 */
package com.veldarix.voicescreenlock.model

class HomeSliderData(var sliderBanner: Int, var bannerClickUrl: String, var type: String)
