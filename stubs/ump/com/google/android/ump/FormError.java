// Stand-in for Google's User Messaging Platform (UMP consent SDK), which is not served here:
// the error of a consent update or form. Consent is not required here, so none is ever made.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
