/*
 * Declares five callbacks for interstitial ad load, open, click and close events.
 */
package com.dorletia.intad;

public interface IntCallback {

    void adIntFailedToLoad();

    void adIntLoaded();

    void adIntOpen();

    void adIntClick();

    void adIntClose();
}
