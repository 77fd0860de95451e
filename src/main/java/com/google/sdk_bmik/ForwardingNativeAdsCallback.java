/*
 * Adapter from AdsEventListener to BaseAdsTracker: impression, close and click events go to the
 * wrapped tracker with their flag. onAdsIdle forwards nothing and only dereferences the tracker.
 */
package com.google.sdk_bmik;

public final class ForwardingNativeAdsCallback extends AdsEventListener {
    public final BaseAdsTracker callback;

    public ForwardingNativeAdsCallback(BaseAdsTracker nativeAdsCallback) {
        this.callback = nativeAdsCallback;
    }

    @Override
    public final void onAdImpression(boolean z) {
        this.callback.onAdImpression(z);
    }

    @Override
    public final void onAdClosed(boolean z) {
        this.callback.onAdClosed(z);
    }

    @Override
    public final void onAdClicked(boolean z) {
        this.callback.onAdClicked(z);
    }

    @Override
    public final void onAdsIdle() {
        this.callback.getClass();
    }
}
