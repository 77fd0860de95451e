// Stand-in for Google's User Messaging Platform (UMP consent SDK), which is not served here:
// there is no consent server, so consent is not required: the consent information says ads may be
// requested, and the form flow ends at once with no error, later on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_NOT_REQUIRED = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }
    };

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_NOT_REQUIRED;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
