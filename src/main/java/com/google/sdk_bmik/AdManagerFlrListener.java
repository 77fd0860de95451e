/*
 * Turns load results for one Ad Manager ad unit into calls on the owning interstitial's
 * floorLoader, tagged with the ADMANAGER_FLR name and an empty last argument.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;

public final class AdManagerFlrListener implements AdLoadListener {
    public final AdManagerInterstitial owner;
    public final String adUnitId;

    public AdManagerFlrListener(AdManagerInterstitial interstitialGamManager, String str) {
        this.owner = interstitialGamManager;
        this.adUnitId = str;
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdLoaded(boolean z) {
        // A successful load is reported through onAdsClosed, and the flag is not passed on.
        this.owner.floorLoader.onAdsClosed(AdsName.ADMANAGER_FLR.getValue(), this.adUnitId, "");
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdFailedToLoad(boolean z) {
        // A failed load is reported through onAdsImpression.
        this.owner.floorLoader.onAdsImpression(AdsName.ADMANAGER_FLR.getValue(), this.adUnitId, "");
    }
}
