package com.google.sdk_bmik;

/**
 * No-op implementation of AdLoadListener
 */
public final class NoOpAdsListenerB implements AdLoadListener {
    /**
     * Holds no fields, so one instance can serve any number of loads.
     */
    @Override
    public final void onAdLoaded(boolean isVideo) {
        // No operation
    }

    @Override
    public final void onAdFailedToLoad(boolean isVideo) {
        // No operation
    }
}
