/*
 * Concrete tracker that passes its two strings, action name and script name straight to the base
 * tracker; both show overrides only delegate to the base implementation unchanged.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class ActionAdsLoadListener extends BaseAdsTracker {
    public ActionAdsLoadListener(String str, ActionAdsName actionAdsName, String str2, AdsScriptName adsScriptName) {
        super(str, actionAdsName, str2, adsScriptName);
    }

    @Override
    public final void onAdsShowed(boolean z) {
        super.onAdsShowed(z);
    }

    @Override
    public final void onAdsShowFailed(boolean z) {
        super.onAdsShowFailed(z);
    }
}
