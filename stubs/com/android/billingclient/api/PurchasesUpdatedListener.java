/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing), which is not available here. Only the
 * members that the project calls. It connects, finds the products asked for (their ids, with a price), and
 * answers unpaid: no purchase is ever returned and a billing flow ends with USER_CANCELED.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
