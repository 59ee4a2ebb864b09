/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which is not available here. Only the
 * members that the project calls. It connects, finds the products asked for (their ids, with a price), and
 * answers unpaid: no purchase is ever returned and a billing flow ends with USER_CANCELED.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class AcknowledgePurchaseParams {
    private AcknowledgePurchaseParams() {
    }

    @NonNull
    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        @NonNull
        public Builder setPurchaseToken(@NonNull String purchaseToken) {
            return this;
        }

        @NonNull
        public AcknowledgePurchaseParams build() { return new AcknowledgePurchaseParams(); }
    }
}
