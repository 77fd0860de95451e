/*
 * Relays load results to a BannerAdsListener: loaded becomes onAdShowed and failed becomes
 * onShowFailed, with the flag passed through unchanged.
 */
package com.google.sdk_bmik;

public final class ForwardingAdsListenerB implements AdLoadListener {
    public final BannerAdsListener target;

    public ForwardingAdsListenerB(BannerAdsListener bannerAdsListener) {
        this.target = bannerAdsListener;
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdLoaded(boolean z) {
        this.target.onAdShowed(z);
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdFailedToLoad(boolean z) {
        this.target.onShowFailed(z);
    }
}
