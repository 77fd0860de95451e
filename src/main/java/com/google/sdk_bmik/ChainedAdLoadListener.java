/*
 * Wraps an optional delegate load listener and clears the tracker's loading flag on either
 * outcome.
 */
package com.google.sdk_bmik;

public final class ChainedAdLoadListener implements AdLoadListener {
    public final AdLoadListener delegate;
    public final AdsTracker loader;

    public ChainedAdLoadListener(AdLoadListener delegate, AdsTracker loader) {
        this.delegate = delegate;
        this.loader = loader;
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded(z);
        }

        // On success the delegate runs first and the flag clears afterwards.
        this.loader.setLoading(false);
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // On failure the flag clears before the delegate runs, so the delegate already sees the
        // tracker as not loading.
        this.loader.setLoading(false);
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdFailedToLoad(z);
        }

    }

}
