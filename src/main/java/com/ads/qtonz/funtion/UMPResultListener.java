package com.ads.qtonz.funtion;

/** Told once the consent check is over; canRequestAds is the consent result. */
public interface UMPResultListener {
    void onCheckUMPSuccess(boolean canRequestAds);
}
