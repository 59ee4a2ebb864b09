/*
 * Counts down the rest of the splash timeout after the high floor request fails while the
 * interstitial is still loading, and checks loadingInter on every tick. A tick that sees the
 * interstitial loaded shows it through Admob, one that sees it failed moves on, and otherwise
 * onFinish moves on; isSplashHandled limits all of these to one action.
 */
package com.ads.qtonz.admob;

import android.os.CountDownTimer;

class HighLoadRetryTimer extends CountDownTimer {
    final  HighLoadCallback highLoadCallback;

    HighLoadRetryTimer(HighLoadCallback highLoadCallback, long timeout, long countDownInterval) {
        super(timeout, countDownInterval);
        this.highLoadCallback = highLoadCallback;

    }

    @Override
    public void onFinish() {
        if (!highLoadCallback.appOpenManager.isSplashHandled) {
            if (highLoadCallback.adCallback != null) {
                highLoadCallback.appOpenManager.isSplashHandled = true;
                // Reached only when adCallback is non-null, so with a null callback this timer
                // never advances the flow.
                highLoadCallback.adCallback.onNextAction();
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (highLoadCallback.appOpenManager.loadingInter == 1 && !highLoadCallback.appOpenManager.isSplashHandled) {
            highLoadCallback.appOpenManager.isSplashHandled = true;
            Admob.getInstance().onShowSplash(highLoadCallback.activity, highLoadCallback.adCallback,highLoadCallback.appOpenManager.secondTimeReloadAds);
        } else if (highLoadCallback.appOpenManager.loadingInter == 2 && !highLoadCallback.appOpenManager.isSplashHandled) {
            if (highLoadCallback.adCallback != null) {
                highLoadCallback.appOpenManager.isSplashHandled = true;
                highLoadCallback.adCallback.onNextAction();
            }
        }
    }
}
