/*
 * Receives native-ad click, failure and load events as network-and-event label strings.
 */
package com.dorletia.nativead;

public interface NativeAdLoadCallback {
    public void nativeAdClickError(String log);

    public void nativeAdFailedToLoad(String log);

    public void nativeAdLoadedSuccessfully(String log);

    public void nativeAdClick();

}
