/*
 * Adapts AdLoadListener to BannerAdsListener: a failed load becomes onLoadFailed and a successful
 * load becomes onLoaded, each passing the same flag through.
 */
package com.google.sdk_bmik;

public final class ForwardingAdsListener2 implements AdLoadListener {
    public final BannerAdsListener listener;

    public ForwardingAdsListener2(BannerAdsListener bannerAdsListener) {
        this.listener = bannerAdsListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        this.listener.onLoadFailed(z);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        this.listener.onLoaded(z);
    }
}
