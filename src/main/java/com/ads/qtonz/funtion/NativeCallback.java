package com.ads.qtonz.funtion;

import com.google.android.gms.ads.LoadAdError;

/** An AdCallback for a native request whose caller only wants to know that the load failed, not why. */
public class NativeCallback extends AdCallback {
    public void onAdFailedToLoad() {}

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad();
    }
}
