package com.google.sdk_bmik;

/**
 * Adapts AdsEventListener events onto an ActionAdsLoadListener. The boolean is passed through
 * unchanged.
 */
public final class AdsEventListenerAdapter extends AdsEventListener {
    public final ActionAdsLoadListener tracker;

    public AdsEventListenerAdapter(ActionAdsLoadListener actionAdsLoadListener) {
        super();
        this.tracker = actionAdsLoadListener;
    }

    @Override
    public final void onAdClicked(boolean z) {
        this.tracker.onAdClicked(z);
    }

    /**
     * No tracker method is called on close.
     */
    @Override
    public final void onAdClosed() {
        this.tracker.getClass();
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        this.tracker.onAdClosed(z);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        this.tracker.onAdClicked(z);
    }
}
