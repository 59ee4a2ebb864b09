/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which is
 * not available here. Only the members that the project calls. Consent is not required: an info update
 * completes without a form, canRequestAds() is true and no form is ever shown.
 */
package com.google.android.ump;

import android.content.Context;
import androidx.annotation.NonNull;

public class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {
        public Builder(@NonNull Context context) {}

        @NonNull
        public Builder setDebugGeography(int geography) {
            return this;
        }

        @NonNull
        public Builder addTestDeviceHashedId(@NonNull String id) {
            return this;
        }

        @NonNull
        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
