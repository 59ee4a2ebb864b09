/*
 * Hook called on FB interstitial load and close with the placement id; both methods have empty
 * bodies.
 */
package com.dorletia.intad;

import android.content.Context;

public class FBIntFirebaseAnalyticalEvent {

    private Context context;

    public FBIntFirebaseAnalyticalEvent(Context context) {
        this.context = context;
    }

    public void LoadIntAdEvent(String placementId) {
    }

    public void CloseIntAdEvent(String placementId) {
    }
}
