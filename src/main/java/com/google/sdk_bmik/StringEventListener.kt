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
}
