/*
 * Relays load results to a NativeAdsVisibilityViewAlt: a loaded ad becomes onAdShowed and a failed
 * load becomes onShowFailed, with the flag passed through unchanged.
 */
package com.google.sdk_bmik;

public final class ForwardingAdsListenerC implements AdLoadListener {
    public final NativeAdsVisibilityViewAlt target;

    public ForwardingAdsListenerC(NativeAdsVisibilityViewAlt nativeAdsVisibilityViewAlt) {
        this.target = nativeAdsVisibilityViewAlt;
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
