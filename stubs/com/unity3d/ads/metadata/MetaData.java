/*
 * Stand-in for Unity Ads' MetaData (com.unity3d.ads:unity-ads), which is not available here. Only the members
 * that the project calls: it keeps the values set and commit() hands them to no SDK.
 */
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {}

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /** There is no Unity Ads SDK to receive the values. */
    public void commit() {}
}
