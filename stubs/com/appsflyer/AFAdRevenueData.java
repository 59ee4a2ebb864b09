/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which is not available here. Only the members
 * that the project calls; logging ad revenue goes nowhere.
 */
package com.appsflyer;

public class AFAdRevenueData {
    public AFAdRevenueData(String monetizationNetwork, MediationNetwork mediationNetwork,
                           String currencyIso4217Code, double revenue) {
    }
}
