/*
 * Ad callback that keeps all of the base AdCallback behaviour unchanged.
 */
package com.veldarix.voicescreenlock.activity

import com.ads.qtonz.funtion.AdCallback

class AdaptiveBannerAdCallback : AdCallback()
