/*
 * Load listener that forwards results to an optional inner listener and then clears the ad
 * manager's loading flag in both outcomes.
 */
package com.google.sdk_bmik;

public final class ChainedAdsLoadListener implements AdLoadListener {
    public final AdLoadListener listener;
    public final AdsManager nativeAds;

    public ChainedAdsLoadListener(AdLoadListener adLoadListener, AdsManager baseNativeAds2) {
        this.listener = adLoadListener;
        this.nativeAds = baseNativeAds2;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            // A failure is always forwarded with false, whatever flag arrived.
            adLoadListener.onAdFailedToLoad(false);
        }
        this.nativeAds.setLoading(false);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(z);
        }
        // Cleared after forwarding, so the inner listener runs while the manager still reports
        // loading.
        this.nativeAds.setLoading(false);
    }
}
