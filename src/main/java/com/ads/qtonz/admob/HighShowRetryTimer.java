/*
 * Does the same polling as HighLoadRetryTimer, but is started when the high floor ad loaded and
 * then failed to show; it reaches the loader's state and callback through the HighContentCallback
 * it holds. Each tick shows a loaded interstitial or moves on after an interstitial failure, and
 * onFinish moves on if time ran out with nothing handled.
 */
package com.ads.qtonz.admob;

import android.os.CountDownTimer;

class HighShowRetryTimer extends CountDownTimer {
    final HighContentCallback highContentCallback;

    HighShowRetryTimer(HighContentCallback highContentCallback, long timeout, long countDownInterval) {
        // If the remaining time is zero or negative, Android's CountDownTimer calls onFinish
        // straight away on start, with no tick.
        super(timeout, countDownInterval);
        this.highContentCallback = highContentCallback;
    }

    @Override
    public void onFinish() {
        if (!highContentCallback.highLoadCallback.appOpenManager.isSplashHandled) {
            if (highContentCallback.highLoadCallback.adCallback != null) {
                highContentCallback.highLoadCallback.appOpenManager.isSplashHandled = true;
                highContentCallback.highLoadCallback.adCallback.onNextAction();
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (highContentCallback.highLoadCallback.appOpenManager.loadingInter == 1 && !highContentCallback.highLoadCallback.appOpenManager.isSplashHandled) {
            // Set before onShowSplash because ticks keep arriving after this one, and the guard
            // makes them do nothing.
            highContentCallback.highLoadCallback.appOpenManager.isSplashHandled = true;
            Admob.getInstance().onShowSplash(highContentCallback.highLoadCallback.activity, highContentCallback.highLoadCallback.adCallback, highContentCallback.highLoadCallback.appOpenManager.secondTimeReloadAds);
        } else {
            if (highContentCallback.highLoadCallback.appOpenManager.loadingInter == 2 && !highContentCallback.highLoadCallback.appOpenManager.isSplashHandled) {
                if (highContentCallback.highLoadCallback.adCallback != null) {
                    highContentCallback.highLoadCallback.appOpenManager.isSplashHandled = true;
                    highContentCallback.highLoadCallback.adCallback.onNextAction();
                }
            }
        }
    }
}
