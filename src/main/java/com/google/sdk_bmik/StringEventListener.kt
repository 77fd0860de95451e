package com.google.sdk_bmik

/**
 * Told of a format's ad events, each with the ad unit or screen (adUnitId), the network's name
 * (agName) and the tracking screen.
 */
interface StringEventListener {
    fun onAdsLoaded(adUnitId: String, agName: String, screen: String)
    fun onAdsFailed(adUnitId: String, agName: String, screen: String)
    fun onAdsClicked(adUnitId: String, agName: String, screen: String)
    fun onAdsImpression(adUnitId: String, agName: String, screen: String)
    fun onAdsClosed(adUnitId: String, agName: String, screen: String)

    /** The rewarded loaders' names for a load's outcome. */
    fun onLoadSuccess(adUnitId: String, agName: String, screen: String) = onAdsLoaded(adUnitId, agName, screen)
    fun onLoadFail(adUnitId: String, agName: String, screen: String) = onAdsFailed(adUnitId, agName, screen)
    fun onAdsLoadFailed(adUnitId: String, agName: String, screen: String) = onAdsFailed(adUnitId, agName, screen)
}
