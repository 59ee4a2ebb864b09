/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which is not available here. Only the
 * members that the project calls. It connects, finds the products asked for (their ids, with a price), and
 * answers unpaid: no purchase is ever returned and a billing flow ends with USER_CANCELED.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final List<String> products;
    private final String orderId;
    private final String purchaseToken;
    private final long purchaseTime;

    Purchase(List<String> products, String orderId, String purchaseToken, long purchaseTime) {
        this.products = new ArrayList<>(products);
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public int getPurchaseState() { return PurchaseState.PURCHASED; }

    @NonNull public List<String> getProducts() { return products; }

    /** The older name of getProducts(). */
    @NonNull public ArrayList<String> getSkus() { return new ArrayList<>(products); }

    public String getOrderId() { return orderId; }

    @NonNull public String getPurchaseToken() { return purchaseToken; }

    public long getPurchaseTime() { return purchaseTime; }

    public boolean isAcknowledged() { return false; }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
