package com.ads.qtonz.funtion;

/** The ad format named in revenue reports. */
public enum AdType {
    APP_OPEN,
    INTERSTITIAL,
    REWARDED
}
