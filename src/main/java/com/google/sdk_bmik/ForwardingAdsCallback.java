/*
 * Adapter from AdsEventListener to BannerAdsListener: impression, close and click events go
 * straight to the wrapped listener with their flag. onAdsIdle forwards nothing and only
 * dereferences the listener.
 */
package com.google.sdk_bmik;

public final class ForwardingAdsCallback extends AdsEventListener {
    public final BannerAdsListener listener;

    public ForwardingAdsCallback(BannerAdsListener bannerAdsListener) {
        this.listener = bannerAdsListener;
    }

    @Override
    public final void onAdImpression(boolean z) {
        this.listener.onAdImpression(z);
    }

    @Override
    public final void onAdClosed(boolean z) {
        this.listener.onAdClosed(z);
    }

    @Override
    public final void onAdClicked(boolean z) {
        this.listener.onAdClicked(z);
    }

    @Override
    public final void onAdsIdle() {
        this.listener.getClass();
    }
}
