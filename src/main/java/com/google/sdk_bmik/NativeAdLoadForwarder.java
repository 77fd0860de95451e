/*
 * Maps load outcomes onto show outcomes of a ViewBoundAdsLoadListener: a load success becomes
 * onAdShowed and a load failure becomes onShowFailed, each keeping its flag.
 */
package com.google.sdk_bmik;

public final class NativeAdLoadForwarder implements AdLoadListener {
    public final ViewBoundAdsLoadListener nativeCallback;

    public NativeAdLoadForwarder(ViewBoundAdsLoadListener nativeCallback) {
        this.nativeCallback = nativeCallback;
    }

    @Override
    public final void onAdLoaded(boolean z) {
        this.nativeCallback.onAdShowed(z);
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        this.nativeCallback.onShowFailed(z);
    }

}
