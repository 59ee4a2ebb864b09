/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which is
 * not available here. Only the members that the project calls. Consent is not required: an info update
 * completes without a form, canRequestAds() is true and no form is ever shown.
 */
package com.google.android.ump;

import android.content.Context;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    private ConsentDebugSettings(Builder builder) {
        this.debugGeography = builder.debugGeography;
        this.testDeviceHashedIds = new ArrayList<>(builder.testDeviceHashedIds);
    }

    public int getDebugGeography() { return debugGeography; }

    @NonNull public List<String> getTestDeviceHashedIds() { return testDeviceHashedIds; }

    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    public static class Builder {
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(@NonNull Context context) {}

        @NonNull
        public Builder setDebugGeography(int geography) {
            this.debugGeography = geography;
            return this;
        }

        @NonNull
        public Builder addTestDeviceHashedId(@NonNull String id) {
            testDeviceHashedIds.add(id);
            return this;
        }

        @NonNull
        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
