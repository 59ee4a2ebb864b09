/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which is not available here. Only the
 * members that the project calls. It connects, finds the products asked for (their ids, with a price), and
 * answers unpaid: no purchase is ever returned and a billing flow ends with USER_CANCELED.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    @NonNull
    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        @NonNull
        public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> list) {
            return this;
        }

        @NonNull
        public BillingFlowParams build() { return new BillingFlowParams(); }
    }

    public static final class ProductDetailsParams {
        private ProductDetailsParams() {
        }

        @NonNull
        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            @NonNull
            public Builder setProductDetails(@NonNull ProductDetails productDetails) {
                return this;
            }

            @NonNull
            public Builder setOfferToken(@NonNull String offerToken) {
                return this;
            }

            @NonNull
            public ProductDetailsParams build() { return new ProductDetailsParams(); }
        }
    }
}
