/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which is
 * not available here. Only the members that the project calls. Consent is not required: an info update
 * completes without a form, canRequestAds() is true and no form is ever shown.
 */
package com.google.android.ump;

import androidx.annotation.NonNull;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    @NonNull public String getMessage() { return message; }
}
