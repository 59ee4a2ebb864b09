/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which is not available here.
 * Only the members that the project calls. Ads never fill: a load ends, asynchronously on the main looper, in
 * the listener's onError with a no-fill AdError; the views draw nothing of their own.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No Fill");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() { return errorMessage; }
}
