// Stand-in for Google's User Messaging Platform (UMP consent SDK), which is not served here:
// the consent form; here only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** error is null when the form ended normally, as it always does here. */
        void onConsentFormDismissed(FormError error);
    }
}
