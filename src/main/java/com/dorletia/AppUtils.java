package com.dorletia;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/** Helpers of the com.dorletia ad classes. */
public class AppUtils {
    /** The request the com.dorletia loaders send to AdMob (and its mediation partners). */
    public AdRequest requestMediationAd(Context context) {
        return new AdRequest.Builder().build();
    }
}
