/*
 * Tracker for the native custom-layout show path that keeps BaseAdsTracker's handling of show
 * success and show failure, then writes a debug log line for each.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class NativeAdsCustomLayoutCallback extends BaseAdsTracker {
    public NativeAdsCustomLayoutCallback(String str, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
    }

    @Override
    public final void onAdsShowFailed(boolean z) {
        // The base handling runs first, so the log line is written only after it returns normally.
        super.onAdsShowFailed(z);
        AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, onAdShowFail 1350");
    }

    @Override
    public final void onAdsShowed(boolean z) {
        super.onAdsShowed(z);
        AppLogger.logDebugIfEnabled("NativeAdsController_ showNativeAdsCustomLayout, onAdShowed 1345");
    }
}
