/*
 * Adapts banner ad events onto the listener held by a ForwardingAdsCallback, reading
 * callback.listener at each event rather than keeping its own reference.
 */
package com.google.sdk_bmik;

/**
 * Passes ad events to callback.listener unchanged, flag included.
 */
public final class BannerAdsForwarder extends AdsEventListener {
    public final ForwardingAdsCallback callback;

    public BannerAdsForwarder(ForwardingAdsCallback forwardingAdsCallback) {
        this.callback = forwardingAdsCallback;
    }

    @Override // com.google.sdk_bmik.AdsEventListener
    public final void onAdClosed(boolean isVideo) {
        this.callback.listener.onAdClosed(isVideo);
    }

    @Override // com.google.sdk_bmik.AdsEventListener
    public final void onAdImpression(boolean isVideo) {
        this.callback.listener.onAdImpression(isVideo);
    }

    @Override // com.google.sdk_bmik.AdsEventListener
    public final void onAdClicked(boolean isVideo) {
        this.callback.listener.onAdClicked(isVideo);
    }

    @Override // com.google.sdk_bmik.AdsEventListener
    public final void onAdsIdle() {
        // Idle is not forwarded. The call only dereferences callback.listener, so a null listener
        // throws NullPointerException here.
        this.callback.listener.getClass();
    }
}
