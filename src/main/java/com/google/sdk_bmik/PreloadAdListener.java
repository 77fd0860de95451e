/*
 * Load listener that reports a native preload's result to an optional AdLoadCallback,
 * onAdsLoadFail on failure and onAdsLoaded on success, then writes a debug log line for each. With
 * a null callback it only logs.
 */
package com.google.sdk_bmik;

import v3.AdLoadCallback;

public final class PreloadAdListener implements AdLoadListener {
    public final AdLoadCallback adsCallback;

    public PreloadAdListener(AdLoadCallback adsCallback) {
        this.adsCallback = adsCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        AdLoadCallback adsCallback = this.adsCallback;
        if (adsCallback != null) {
            adsCallback.onAdsLoadFail();
        }
        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd fail");
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadCallback adsCallback = this.adsCallback;
        if (adsCallback != null) {
            adsCallback.onAdsLoaded();
        }
        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd1 loaded");
    }
}
