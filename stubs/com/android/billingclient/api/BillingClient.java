/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which is not available here. Only the
 * members that the project calls. It connects, finds the products asked for (their ids, with a price), and
 * answers unpaid: no purchase is ever returned and a billing flow ends with USER_CANCELED.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** The one price the stand-in gives every product it is asked for. */
    static final String PRICE_FORMATTED = "$0.99";
    static final String PRICE_CURRENCY = "USD";

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(Builder builder) {
        this.purchasesUpdatedListener = builder.listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    public void startConnection(@NonNull BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    /** Finds every product asked for, by its id and type, with the stand-in's price. */
    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.getProductList()) {
            found.add(new ProductDetails(p.getProductId(), p.getProductType(), PRICE_FORMATTED, PRICE_CURRENCY));
        }
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                new QueryProductDetailsResult(found)));
    }

    /** Opens no purchase screen: the flow ends with USER_CANCELED and no purchase. */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        notifyPurchases(result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull AcknowledgePurchaseResponseListener listener) {
        // No purchase is ever made here, so no token is known.
        post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED,
                "Unknown purchase token")));
    }

    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
        post(() -> listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token"),
                params.getPurchaseToken()));
    }

    private void notifyPurchases(BillingResult r, List<Purchase> purchases) {
        if (purchasesUpdatedListener != null) post(() -> purchasesUpdatedListener.onPurchasesUpdated(r, purchases));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases(@NonNull PendingPurchasesParams params) {
            return this;
        }

        @NonNull
        public BillingClient build() {
            return new BillingClient(this);
        }
    }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
