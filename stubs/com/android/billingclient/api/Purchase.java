/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which is not available here. Only the
 * members that the project calls. It connects, finds the products asked for (their ids, with a price), and
 * answers unpaid: no purchase is ever returned and a billing flow ends with USER_CANCELED.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;

public class Purchase {
    // No purchase is ever made here: a Purchase holds no product and is unpaid.

    public int getPurchaseState() { return PurchaseState.UNSPECIFIED_STATE; }

    @NonNull public ArrayList<String> getSkus() { return new ArrayList<>(); }

    public String getOrderId() { return null; }

    @NonNull public String getPurchaseToken() { return ""; }

    public long getPurchaseTime() { return 0; }

    public boolean isAcknowledged() { return false; }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
    }
}
