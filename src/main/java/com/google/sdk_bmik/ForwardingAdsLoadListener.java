/*
 * Load listener that passes only successes, with their flag, to an optional listener; failures are
 * dropped with no callback.
 */
package com.google.sdk_bmik;

public final class ForwardingAdsLoadListener implements AdLoadListener {
    public final AdLoadListener listener;

    public ForwardingAdsLoadListener(AdLoadListener adLoadListener) {
        this.listener = adLoadListener;
    }

    /**
     * Failures end here and nothing is notified.
     */
    @Override
    public final void onAdFailedToLoad(boolean z) {
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(z);
        }
    }

}
