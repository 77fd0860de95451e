/*
 * Handles the first attempt of a native ad preload. Success goes straight to the optional
 * callback. Failure starts a second load through the controller's AdMob ads, using the same
 * context and ad item.
 */
package com.google.sdk_bmik;

import android.content.Context;
import v3.AdLoadCallback;

public final class NativeAdsPreloadListener implements AdLoadListener {
    public final NativeAdsController nativeAdsManager;
    public final NativeAdsForwarder adsItem;
    public final Context context;
    public final AdLoadCallback listener;

    public NativeAdsPreloadListener(NativeAdsController nativeAdsController, Context context, NativeAdsForwarder nativeAdsForwarder, AdLoadCallback adLoadCallback) {
        this.nativeAdsManager = nativeAdsController;
        this.context = context;
        this.adsItem = nativeAdsForwarder;
        this.listener = adLoadCallback;
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdLoaded(boolean z) {
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdsLoaded();
        }
        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd2 loaded");
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdFailedToLoad(boolean z) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd fail0");
        // The retry's result reaches the same callback through a NativeAdPreloadListener. So the
        // caller gets one loaded or failed notice from the second attempt, and none from this
        // first failure.
        this.nativeAdsManager.getAdMobAds().loadAd(this.context, this.adsItem, new NativeAdPreloadListener(this.listener));
    }
}
