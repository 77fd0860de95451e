// Stand-in for the Google Mobile Ads SDK, which is not served here: there is no ad network, so
// initializing only reports completion, on the main looper like the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            InitializationStatus status = new InitializationStatus() {
            };
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
