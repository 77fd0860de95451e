/*
 * Relays the AdMob full-screen events for one interstitial show to three receivers: the holder's
 * own listener, the optional show callback, and the holder's full-ads loader. The loader always
 * gets the AdMob network name, the screen and the fixed AdMob interstitial script name. The
 * holder's timeout flag is set to true while the ad is on screen and cleared on dismiss. A failed
 * show resets the timeout through a static helper on the holder class instead.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdMobInterstitial as InterstitialFullAds

import listeners.AdsResultCallback as AdsEventCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdMobInterstitialCallback(
    val admobHolder: InterstitialFullAds,
    val placement: String,
    val screen: String,
    val showListener: AdsEventCallback?
) : FullScreenContentCallback() {

    /**
     * On failure the timeout is reset first, then the holder listener, the caller and the loader
     * are told, in that order.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        InterstitialFullAds.resetTimeout(admobHolder)
        admobHolder.listener.onAdsShowFailed(placement, AdsName.AD_MOB.value, screen)
        showListener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        InterstitialFullAds.getFullLoader(admobHolder).onAdsFailed(
            AdsName.AD_MOB.value,
            screen,
            AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value,
        )
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdFailedToShowFullScreenContent ${AdsName.AD_MOB.value} error:${error} ")
    }

    override fun onAdShowedFullScreenContent() {
        // Set to true here and back to false in onAdDismissedFullScreenContent, so the flag spans
        // exactly the time the ad is visible.
        admobHolder.setTimeoutCallback(true)
        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdShowedFullScreenContent: Admob ")
        admobHolder.adMobFullLoader.onAdsShowed(
            AdsName.AD_MOB.value,
            screen,
            AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value,
        )

        // The caller always gets the fixed values 0 and "Interstitial", not data from the ad.
        showListener?.onAdsShowed(0, "Interstitial")
    }

    override fun onAdDismissedFullScreenContent() {
        admobHolder.setTimeoutCallback(false)
        // The caller is told before the holder listener and before the loader records the close.
        showListener?.onAdsDismiss()
        admobHolder.listener.onAdsDismissed(placement, AdsName.AD_MOB.value, screen)

        AppLogger.logDebugIfEnabled("InterstitialAdMob onAdDismissedFullScreenContent: Admob ")
        admobHolder.adMobFullLoader.onAdsClosed(
            AdsName.AD_MOB.value,
            screen,
            AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value,
        )
    }

    override fun onAdClicked() {
        super.onAdClicked()

        admobHolder.adMobFullLoader.onAdsClicked(
            AdsName.AD_MOB.value,
            screen,
            AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value,
        )
    }

    override fun onAdImpression() {
        admobHolder.adMobFullLoader.onAdsImpression(
            AdsName.AD_MOB.value,
            screen,
            AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value,
        )
    }
}
