package com.ads.qtonz.billing;

/**
 * The purchase state the ad library goes by. The app reports what the billing client says (setPurchase), so it
 * stays unpaid until a purchase is confirmed.
 */
public class AppPurchase {
    private static AppPurchase instance;

    private boolean isPurchase = false;
    /** 1: no discount is offered. */
    private int discount = 1;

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

    /** No price is known here (the premium screen asks the billing client for its prices): "". */
    public String getPrice(String productId) {
        return "";
    }
}
