/*
 * Reports the outcome of a native ad preload to an optional AdLoadCallback and writes a debug log
 * line for each outcome. When the callback is null, only the log line is written.
 */
package com.google.sdk_bmik;

import v3.AdLoadCallback;

public final class NativeAdPreloadListener implements AdLoadListener {
    public final AdLoadCallback listener;

    public NativeAdPreloadListener(AdLoadCallback adLoadCallback) {
        this.listener = adLoadCallback;
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdFailedToLoad(boolean z) {
        // Each outcome calls exactly one callback method, so a caller sees either onAdsLoadFail or
        // onAdsLoaded for each report.
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdsLoadFail();
        }
        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd fail");
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdLoaded(boolean z) {
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdsLoaded();
        }
        AppLogger.logDebugIfEnabled("NativeAdsController_ preloadAd1 loaded");
    }
}
