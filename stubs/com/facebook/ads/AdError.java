/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which is not available here.
 * Only the members that the project calls. Ads never fill: a load ends, asynchronously on the main looper, in
 * the listener's onError with a no-fill AdError; the views draw nothing of their own.
 */
package com.facebook.ads;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }
}
