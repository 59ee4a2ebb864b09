/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which is not available here. Only the members
 * that the project calls; logging ad revenue goes nowhere.
 */
package com.appsflyer;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** There is no AppsFlyer server to report to. */
    public void logAdRevenue(AFAdRevenueData adRevenueData, Map<String, Object> additionalParameters) {}
}
