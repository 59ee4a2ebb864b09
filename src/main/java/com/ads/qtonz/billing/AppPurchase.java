package com.ads.qtonz.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchase state the ad library goes by. The app reports what the billing client says (setPurchase), so it
 * stays unpaid until a purchase is confirmed.
 */
public class AppPurchase {
    private static AppPurchase instance;

    private boolean isPurchase = false;
    /** 1: no discount is offered. */
    private int discount = 1;
    private final Map<String, String> prices = new HashMap<>();

    public static synchronized AppPurchase getInstance() {
        if (instance == null) {
            instance = new AppPurchase();
        }
        return instance;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    public boolean isPurchased() {
        return isPurchase;
    }

    public int getDiscount() {
        return discount;
    }

    /** The formatted price the billing client gave for the product, or "" while none is known. */
    public String getPrice(String productId) {
        String price = prices.get(productId);
        return price == null ? "" : price;
    }
}
