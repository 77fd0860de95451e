package com.google.sdk_bmik;

import listener.AdsCallback;

/**
 * NativePreloadListener passes this in as the listener for its retry. Both outcomes notify the
 * optional callback, then log.
 */
public final class PreloadAdListener implements AdLoadListener {
    public final AdsCallback adsCallback;

    public PreloadAdListener(AdsCallback adsCallback) {
        this.adsCallback = adsCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        AdsCallback adsCallback = this.adsCallback;
        // A null callback only skips the notification; the log still runs.
        if (adsCallback != null) {
            adsCallback.onAdsLoadFail();
        }
        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd fail");
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdsCallback adsCallback = this.adsCallback;
        if (adsCallback != null) {
            adsCallback.onAdsLoaded();
        }
        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd1 loaded");
    }
}
