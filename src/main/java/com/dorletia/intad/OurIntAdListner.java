/*
 * Receives GetOurIntAdView's load, click and close events, plus error messages for failed load,
 * click or display.
 */
package com.dorletia.intad;

import android.view.View;

public interface OurIntAdListner {

    /**
     * Receives the inflated ad view, ready for display.
     */
    void ourIntAdLoaded(View adView);
    void ourIntAdFailedToLoad(String message);
    void ourIntAdClick();
    void ourIntAdClickError(String message);
    void ourIntAdClose();
    void ourIntAdOpenError(String message);
}
