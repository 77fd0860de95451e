/*
 * Base listener that turns ad show events into AnalyticsTracker calls, all tagged with the same
 * action, the same screen and SHOW_ADS. adsName and scriptName are mutable, and each event reads
 * their values at the moment it fires, so they must be set before the event arrives. Click, close,
 * impression and idle handlers are final. The showed and show-failed handlers stay open for
 * subclasses.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.sdk_bmik.AnalyticsTracker
/**
 * Tracks show-related ad events for one action, screen, ad name and script name.
 */
abstract class BaseAdsTracker(
    val trackingScreen: String,
    val actionAdsName: ActionAdsName,
    var adsName: String,
    var scriptName: AdsScriptName
) : AdsEventListener() {

    /** The branch that takes a request names its network and script here. */
    @JvmName("updateAdsName")
    fun setAdsName(name: String) {
        adsName = name
    }

    @JvmName("updateScriptName")
    fun setScriptName(name: AdsScriptName) {
        scriptName = name
    }

    /** The Java listeners' names for [onAdsShowed] and [onAdsShowFailed]. */
    fun onAdShowed(fromMultiType: Boolean) = onAdsShowed(fromMultiType)
    fun onShowFailed(fromMultiType: Boolean) = onAdsShowFailed(fromMultiType)

    final override fun onAdsClicked(fromMultiType: Boolean) {
        AnalyticsTracker.trackAdAction(
            actionAdsName,
            StatusAdsResult.CLICKED,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsName,
            scriptName.value
        )
    }

    final override fun onAdsClosed(fromMultiType: Boolean) {
        AnalyticsTracker.trackAdAction(
            actionAdsName,
            StatusAdsResult.CLOSE,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsName,
            scriptName.value
        )
    }

    final override fun onAdsIdle() {
        // no action
    }

    /**
     * An override that does not call super drops the SHOWED event.
     */
    open fun onAdsShowed(fromMultiType: Boolean) {
        AnalyticsTracker.trackAdAction(
            actionAdsName,
            StatusAdsResult.SHOWED,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsName,
            scriptName.value
        )
    }

    /**
     * Impression goes through trackAdActionMulti with explicit key pairs so it can add
     * from_multi_type. Every other handler ignores that flag.
     */
    final override fun onAdsImpression(fromMultiType: Boolean) {
        AnalyticsTracker.trackAdActionMulti(
            actionAdsName,
            StatusAdsResult.IMPRESSION,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            Pair("ads_name", adsName),
            Pair("script_name", scriptName.value),
            Pair("from_multi_type", fromMultiType.toString())
        )
    }

    /**
     * As with onAdsShowed, an override that skips super drops the SHOW_FAIL event.
     */
    open fun onAdsShowFailed(fromMultiType: Boolean) {
        AnalyticsTracker.trackAdAction(
            actionAdsName,
            StatusAdsResult.SHOW_FAIL,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsName,
            scriptName.value
        )
    }
}
