package com.google.sdk_bmik

/**
 * Told of a format's ad events, each with the ad unit or screen (param), the network's name
 * (typeAds) and the tracking screen.
 */
interface StringEventListener {
    fun onAdsLoaded(param: String, typeAds: String, trackingScreen: String)
    fun onAdsDismissed(param: String, typeAds: String, trackingScreen: String)
    fun onAdsLoadFailed(param: String, typeAds: String, trackingScreen: String)
    fun onAdsImpression(param: String, typeAds: String, trackingScreen: String)
    fun onAdsShowFailed(param: String, typeAds: String, trackingScreen: String)

    /**
     * A load's outcome under the names the rewarded load callbacks use: a loaded ad is told as
     * onAdsImpression (as RewardedManager tells an ad it already holds), a failed load as
     * onAdsLoadFailed (the failure that CoreRewardListener retries and AdMobAdsListener reports).
     */
    fun onLoadSuccess(param: String, typeAds: String, trackingScreen: String) = onAdsImpression(param, typeAds, trackingScreen)
    fun onLoadFail(param: String, typeAds: String, trackingScreen: String) = onAdsLoadFailed(param, typeAds, trackingScreen)
}
