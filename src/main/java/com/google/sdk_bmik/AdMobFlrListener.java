/*
 * Turns load results for one AdMob ad unit into calls on the owning interstitial's floorLoader,
 * tagged with the ADMOB_FLR name and an empty last argument.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;

public final class AdMobFlrListener implements AdLoadListener {
    public final AdMobInterstitial owner;
    public final String adUnitId;

    public AdMobFlrListener(AdMobInterstitial interstitialFullAds, String str) {
        this.owner = interstitialFullAds;
        this.adUnitId = str;
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdLoaded(boolean z) {
        // A successful load is reported through onAdsClosed, and the flag is not passed on.
        this.owner.floorLoader.onAdsClosed(AdsName.ADMOB_FLR.getValue(), this.adUnitId, "");
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdFailedToLoad(boolean z) {
        // A failed load is reported through onAdsImpression.
        this.owner.floorLoader.onAdsImpression(AdsName.ADMOB_FLR.getValue(), this.adUnitId, "");
    }
}
