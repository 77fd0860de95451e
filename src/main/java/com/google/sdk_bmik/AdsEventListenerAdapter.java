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
     * No tracker method is called on a close in the network's form; the flagged form is tracked.
     */
    @Override
    public final void onAdClosed() {
        this.tracker.getClass();
    }

    @Override
    public final void onAdClosed(boolean z) {
        this.tracker.onAdClosed(z);
    }

    @Override
    public final void onAdImpression(boolean z) {
        this.tracker.onAdImpression(z);
    }
}
