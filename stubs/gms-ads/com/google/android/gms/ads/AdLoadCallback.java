// Stand-in for the Google Mobile Ads SDK, which is not served here: the base of the
// interstitial, app open and rewarded load callbacks. noFill() is how every such load ends here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Reports "no fill" to the callback later on the main looper, as the real SDK reports a load. */
    public static void noFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
