package com.google.sdk_bmik

/**
 * Told of a format's ad events, each with the ad unit or screen (param), the network's name
 * (typeAds) and the tracking screen.
 */
interface StringEventListener {
    fun onAdsLoaded(param: String, typeAds: String, trackingScreen: String)
    fun onAdsFailed(param: String, typeAds: String, trackingScreen: String)
    fun onAdsClicked(param: String, typeAds: String, trackingScreen: String)
    fun onAdsImpression(param: String, typeAds: String, trackingScreen: String)
    fun onAdsClosed(param: String, typeAds: String, trackingScreen: String)

    /**
     * A load's outcome under the names the rewarded load callbacks use: a loaded ad is told as
     * onAdsImpression (as RewardedManager tells an ad it already holds), a failed load as
     * onAdsClicked (the failure that CoreRewardListener retries and AdMobAdsListener reports).
     */
    fun onLoadSuccess(param: String, typeAds: String, trackingScreen: String) = onAdsImpression(param, typeAds, trackingScreen)
    fun onLoadFail(param: String, typeAds: String, trackingScreen: String) = onAdsClicked(param, typeAds, trackingScreen)
    fun onAdsLoadFailed(param: String, typeAds: String, trackingScreen: String) = onAdsClicked(param, typeAds, trackingScreen)
}
