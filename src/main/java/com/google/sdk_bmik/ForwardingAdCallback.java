/*
 * Adapts AdsEventListener events to a BaseAdsTracker, forwarding impression, click and close
 * events with their flags unchanged.
 */
package com.google.sdk_bmik;

public final class ForwardingAdCallback extends AdsEventListener {
    public final BaseAdsTracker adsAction;

    public ForwardingAdCallback(BaseAdsTracker adsAction) {
        this.adsAction = adsAction;
    }

    @Override
    public final void onAdImpression(boolean z) {
        this.adsAction.onAdImpression(z);
    }

    @Override
    public final void onAdsIdle() {
        // The idle event is not passed on to the tracker.
        this.adsAction.getClass();
    }

    @Override
    public final void onAdClicked(boolean z) {
        this.adsAction.onAdClicked(z);
    }

    @Override
    public final void onAdClosed(boolean z) {
        this.adsAction.onAdClosed(z);
    }

}
