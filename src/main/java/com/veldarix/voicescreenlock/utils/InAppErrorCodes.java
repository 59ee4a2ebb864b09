/*
 * Maps the integer billing responses to named constants and back again.
 */
package com.veldarix.voicescreenlock.utils;

/** The billing response codes by name (BillingClient.BillingResponseCode values). */
public enum InAppErrorCodes {
    BILLING_RESPONSE_RESULT_SERVICE_TIMEOUT(-3),
    BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED(-2),
    BILLING_RESPONSE_RESULT_SERVICE_DISCONNECTED(-1),
    BILLING_RESPONSE_RESULT_OK(0),
    BILLING_RESPONSE_RESULT_USER_CANCELED(1),
    BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE(2),
    BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE(3),
    BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE(4),
    BILLING_RESPONSE_RESULT_DEVELOPER_ERROR(5),
    BILLING_RESPONSE_RESULT_ERROR(6),
    BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED(7),
    BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED(8),
    /**
     * Values 9 to 11 have no constant, so forValue turns them into BILLING_RESPONSE_RESULT_ERROR.
     */
    BILLING_RESPONSE_RESULT_NETWORK_ERROR(12);

    private final int value;

    InAppErrorCodes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The code with this value; an unknown value counts as BILLING_RESPONSE_RESULT_ERROR. */
    public static InAppErrorCodes forValue(int value) {
        // A linear scan over the 13 constants; the first equal value wins.
        for (InAppErrorCodes code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        // Any unlisted number, such as 9 or 42, lands here rather than returning null.
        return BILLING_RESPONSE_RESULT_ERROR;
    }
}
