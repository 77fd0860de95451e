/*
 * Load listener that relays results to an optional listener and then, in either outcome, clears
 * the banner manager's loading flag.
 */
package com.google.sdk_bmik;

public final class FallbackAdsLoadListener implements AdLoadListener {
    public final AdLoadListener listener;
    public final BannerAdManager loader;

    public FallbackAdsLoadListener(AdLoadListener adLoadListener, BannerAdManager bannerAdsMob) {
        this.listener = adLoadListener;
        this.loader = bannerAdsMob;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            // A failure is relayed with false regardless of the received flag.
            adLoadListener.onAdFailedToLoad(false);
        }
        // Runs even when no listener was given.
        this.loader.setLoading(false);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(z);
        }
        this.loader.setLoading(false);
    }

}
