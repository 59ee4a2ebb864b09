/*
 * Stand-in for Vungle's VunglePrivacySettings (com.vungle:vungle-ads), which is not available here. Only the
 * members that the project calls: it keeps the consent given, for no SDK.
 */
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean gdprStatus;
    private static String gdprMessageVersion;

    private VunglePrivacySettings() {}

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprStatus = optIn;
        gdprMessageVersion = consentMessageVersion;
    }

    public static Boolean getGDPRStatus() {
        return gdprStatus;
    }

    public static String getGDPRMessageVersion() {
        return gdprMessageVersion;
    }
}
