/*
 * Stand-in for Unity Ads' MetaData (com.unity3d.ads:unity-ads), which is not available here. Only the members
 * that the project calls: the values set go to no SDK.
 */
package com.unity3d.ads.metadata;

import android.content.Context;

public class MetaData {
    public MetaData(Context context) {}

    public boolean set(String key, Object value) {
        return true;
    }

    /** There is no Unity Ads SDK to receive the values. */
    public void commit() {}
}
