package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsScriptName

/**
 * Tracks one banner request under the network and script its branch sets, and hands the load
 * result on to the banner listener: a loaded banner is tracked as shown, a failed one as show-failed.
 */
class BannerAdsListener(
    trackingScreen: String,
    private val bannerListener: AdLoadListener,
    actionAdsName: ActionAdsName,
    adsName: String,
    scriptName: AdsScriptName
) : BaseAdsTracker(trackingScreen, actionAdsName, adsName, scriptName) {

    override fun onAdsShowed(fromMultiType: Boolean) {
        super.onAdsShowed(fromMultiType)
        bannerListener.onAdLoaded(fromMultiType)
    }

    override fun onAdsShowFailed(fromMultiType: Boolean) {
        super.onAdsShowFailed(fromMultiType)
        bannerListener.onAdFailedToLoad(fromMultiType)
    }

    /** The names the load forwarders report by. */
    override fun onLoaded(fromMultiType: Boolean) = onAdsShowed(fromMultiType)
    fun onLoadFailed(fromMultiType: Boolean) = onAdsShowFailed(fromMultiType)
}
