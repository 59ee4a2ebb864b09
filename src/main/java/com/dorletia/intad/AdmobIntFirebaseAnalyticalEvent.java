/*
 * Hook called on AdMob interstitial load and close with the unit id; load only logs the id, and
 * close does nothing.
 */
package com.dorletia.intad;

import android.content.Context;

import com.dorletia.Log;

public class AdmobIntFirebaseAnalyticalEvent {

    private Context context;

    public AdmobIntFirebaseAnalyticalEvent(Context context){
        this.context = context;
    }


    public void LoadIntAdEvent(String admobId) {
        Log.d("FirebaseEvent", "ID : " + admobId);
    }

    public void CloseIntAdEvent(String admobId) {

    }
}
