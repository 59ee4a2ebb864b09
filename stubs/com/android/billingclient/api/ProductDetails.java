/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which is not available here. Only the
 * members that the project calls. It connects, finds the products asked for (their ids, with a price), and
 * answers unpaid: no purchase is ever returned and a billing flow ends with USER_CANCELED.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final OneTimePurchaseOfferDetails oneTimeOffer;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    /** A product as the stand-in knows it: its id (also its name and title) and one price. */
    ProductDetails(String productId, String productType, String formattedPrice, String currencyCode) {
        this.productId = productId;
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            PricingPhase phase = new PricingPhase(formattedPrice, currencyCode);
            // This stub builds exactly one offer, whose token is "offer:" plus the product id,
            // holding one pricing phase, unlike Play Billing, which returns the offers and phases
            // set up for the subscription, with opaque tokens.
            this.subscriptionOffers = Collections.singletonList(
                    new SubscriptionOfferDetails("offer:" + productId, new PricingPhases(Collections.singletonList(phase))));
            this.oneTimeOffer = null;
        } else {
            this.subscriptionOffers = null;
            this.oneTimeOffer = new OneTimePurchaseOfferDetails(formattedPrice);
        }
    }

    @NonNull public String getProductId() { return productId; }

    /**
     * In this stub getName and getTitle both return the product id, unlike Play Billing, where
     * they return the product's listed name and title.
     */
    @NonNull public String getName() { return productId; }

    @NonNull public String getTitle() { return productId; }

    @Nullable public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTimeOffer; }

    @Nullable public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOffers; }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        @NonNull public String getFormattedPrice() { return formattedPrice; }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        @NonNull public String getOfferToken() { return offerToken; }

        @NonNull public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        @NonNull public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final String priceCurrencyCode;

        PricingPhase(String formattedPrice, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        @NonNull public String getFormattedPrice() { return formattedPrice; }

        @NonNull public String getPriceCurrencyCode() { return priceCurrencyCode; }
    }
}
