/*
 * Relays load results to a NativeAdsVisibilityView: a loaded ad becomes onAdShowed and a failed
 * load becomes onShowFailed, with the flag passed through unchanged.
 */
package com.google.sdk_bmik;

public final class DelegatingAdsListener implements AdLoadListener {
    public final NativeAdsVisibilityView target;

    public DelegatingAdsListener(NativeAdsVisibilityView nativeAdsVisibilityView) {
        this.target = nativeAdsVisibilityView;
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
