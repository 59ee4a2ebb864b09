/*
 * Stand-in for Vungle's VunglePrivacySettings (com.vungle:vungle-ads), which is not available here. Only the
 * members that the project calls: the consent given goes to no SDK.
 */
package com.vungle.ads;

public final class VunglePrivacySettings {
    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
    }
}
