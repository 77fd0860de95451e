/*
 * Load listener for a native preload that falls back to a second load when the first fails. On
 * failure it asks the controller's ad manager source to load again with the same context and
 * forwarding callback, reporting that second attempt through a PreloadAdListener; on success it
 * reports onAdsLoaded to the optional callback directly.
 */
package com.google.sdk_bmik;

import android.content.Context;

import v3.AdLoadCallback;

public final class NativePreloadListener implements AdLoadListener {
    public final NativeAdsController controller;
    public final Context context;
    public final ForwardingNativeAdsCallback forwardingCallback;
    public final AdLoadCallback adsCallback;

    public NativePreloadListener(NativeAdsController nativeAdsController, Context context, ForwardingNativeAdsCallback forwardingCallback, AdLoadCallback adsCallback) {
        this.controller = nativeAdsController;
        this.context = context;
        this.forwardingCallback = forwardingCallback;
        this.adsCallback = adsCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd fail0");
        // The callback is not told of the first failure; only the second load's outcome reaches
        // it, through PreloadAdListener.
        this.controller.getAdManagerAds().loadAd(this.context, this.forwardingCallback, new PreloadAdListener(this.adsCallback));
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadCallback adsCallback = this.adsCallback;
        if (adsCallback != null) {
            adsCallback.onAdsLoaded();
        }
        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd2 loaded");
    }
}
