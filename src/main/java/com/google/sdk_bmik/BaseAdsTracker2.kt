/*
 * Base for ad-event tracking. It holds the action, screen, ad name and custom parameter, and each
 * track method sends one lifecycle status to AnalyticsTracker.trackAdEvent. Load statuses are sent
 * with ActionWithAds.LOAD_ADS and display statuses with SHOW_ADS. Before sending, each method
 * overwrites the stored fields with any non-blank arguments. A blank argument therefore reuses the
 * last stored value, and the stored values carry over to later events. The one-line aliases at the
 * end forward to these methods.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.sdk_bmik.AnalyticsTracker
abstract class BaseAdsTracker2(
    trackingScreen: String,
    actionAdsName: ActionAdsName,
    adsName: String,
    customParam: String?
) : AbstractAdsBase() {

    /**
     * Fixed for the tracker's lifetime; unlike the other three fields, no track method overwrites
     * it.
     */
    val actionAdsName: ActionAdsName = actionAdsName

    /**
     * The latest non-blank screen passed to any track method replaces this value and is used by
     * all later events.
     */
    var trackingScreen: String = trackingScreen
    var adsName: String = adsName
    var customParam: String? = customParam

    /**
     * Sends START_LOAD under LOAD_ADS. Example: on a tracker created with screen "home",
     * startLoadTracking("", "splash") keeps the ad name and switches the screen to "splash"; a
     * later trackLoaded("", "", null) still reports "splash".
     */
    fun startLoadTracking(adsName: String, trackingScreen: String) {
        if (!adsName.isBlank()) {
            this.adsName = adsName
        }
        if (!trackingScreen.isBlank()) {
            this.trackingScreen = trackingScreen
        }
        if (!"".isBlank()) {
            this.customParam = ""
        }
        // This method takes no custom parameter, so it sends the stored customParam unchanged.
        AnalyticsTracker.trackAdEvent(
            this.actionAdsName,
            StatusAdsResult.START_LOAD,
            this.trackingScreen,
            ActionWithAds.LOAD_ADS,
            this.adsName,
            this.customParam
        )
    }

    /**
     * Sends CLOSE under SHOW_ADS.
     */
    fun trackClose(adsName: String, trackingScreen: String, customParam: String?) {
        if (!adsName.isBlank()) {
            this.adsName = adsName
        }
        if (!trackingScreen.isBlank()) {
            this.trackingScreen = trackingScreen
        }
        // Null and blank both keep the stored custom parameter, so the track methods cannot clear
        // it.
        if (!customParam.isNullOrBlank()) {
            this.customParam = customParam
        }
        AnalyticsTracker.trackAdEvent(
            this.actionAdsName,
            StatusAdsResult.CLOSE,
            this.trackingScreen,
            ActionWithAds.SHOW_ADS,
            this.adsName,
            this.customParam
        )
    }

    /**
     * Sends IMPRESSION under SHOW_ADS.
     */
    fun trackImpression(adsName: String, trackingScreen: String, customParam: String?) {
        if (!adsName.isBlank()) {
            this.adsName = adsName
        }
        if (!trackingScreen.isBlank()) {
            this.trackingScreen = trackingScreen
        }
        if (!customParam.isNullOrBlank()) {
            this.customParam = customParam
        }
        AnalyticsTracker.trackAdEvent(
            this.actionAdsName,
            StatusAdsResult.IMPRESSION,
            this.trackingScreen,
            ActionWithAds.SHOW_ADS,
            this.adsName,
            this.customParam
        )
    }

    /**
     * Sends LOAD_FAIL under LOAD_ADS.
     */
    fun trackLoadFailed(adsName: String, trackingScreen: String, customParam: String?) {
        if (!adsName.isBlank()) {
            this.adsName = adsName
        }
        if (!trackingScreen.isBlank()) {
            this.trackingScreen = trackingScreen
        }
        if (!customParam.isNullOrBlank()) {
            this.customParam = customParam
        }
        AnalyticsTracker.trackAdEvent(
            this.actionAdsName,
            StatusAdsResult.LOAD_FAIL,
            this.trackingScreen,
            ActionWithAds.LOAD_ADS,
            this.adsName,
            this.customParam
        )
    }

    /**
     * Sends LOADED under LOAD_ADS.
     */
    fun trackLoaded(adsName: String, trackingScreen: String, customParam: String?) {
        if (!adsName.isBlank()) {
            this.adsName = adsName
        }
        if (!trackingScreen.isBlank()) {
            this.trackingScreen = trackingScreen
        }
        if (!customParam.isNullOrBlank()) {
            this.customParam = customParam
        }
        AnalyticsTracker.trackAdEvent(
            this.actionAdsName,
            StatusAdsResult.LOADED,
            this.trackingScreen,
            ActionWithAds.LOAD_ADS,
            this.adsName,
            this.customParam
        )
    }

    /**
     * Sends SHOW_FAIL under SHOW_ADS, which is separate from a failed load.
     */
    fun trackShowFailed(adsName: String, trackingScreen: String, customParam: String?) {
        if (!adsName.isBlank()) {
            this.adsName = adsName
        }
        if (!trackingScreen.isBlank()) {
            this.trackingScreen = trackingScreen
        }
        if (!customParam.isNullOrBlank()) {
            this.customParam = customParam
        }
        AnalyticsTracker.trackAdEvent(
            this.actionAdsName,
            StatusAdsResult.SHOW_FAIL,
            this.trackingScreen,
            ActionWithAds.SHOW_ADS,
            this.adsName,
            this.customParam
        )
    }

    /**
     * Sends SHOWED under SHOW_ADS.
     */
    fun trackShowed(adsName: String, trackingScreen: String, customParam: String?) {
        if (!adsName.isBlank()) {
            this.adsName = adsName
        }
        if (!trackingScreen.isBlank()) {
            this.trackingScreen = trackingScreen
        }
        if (!customParam.isNullOrBlank()) {
            this.customParam = customParam
        }
        AnalyticsTracker.trackAdEvent(
            this.actionAdsName,
            StatusAdsResult.SHOWED,
            this.trackingScreen,
            ActionWithAds.SHOW_ADS,
            this.adsName,
            this.customParam
        )
    }

    /**
     * Sends CLICKED under SHOW_ADS.
     */
    fun trackClicked(adsName: String, trackingScreen: String, customParam: String?) {
        if (!adsName.isBlank()) {
            this.adsName = adsName
        }
        if (!trackingScreen.isBlank()) {
            this.trackingScreen = trackingScreen
        }
        if (!customParam.isNullOrBlank()) {
            this.customParam = customParam
        }
        AnalyticsTracker.trackAdEvent(
            this.actionAdsName,
            StatusAdsResult.CLICKED,
            this.trackingScreen,
            ActionWithAds.SHOW_ADS,
            this.adsName,
            this.customParam
        )
    }

    // The names the interstitial loaders' callbacks track under.
    fun onLoadStart(adsName: String, trackingScreen: String) = startLoadTracking(adsName, trackingScreen)
    fun startLoad(adsName: String, trackingScreen: String) = startLoadTracking(adsName, trackingScreen)
    fun onLoaded(adsName: String, trackingScreen: String, customParam: String?) = trackLoaded(adsName, trackingScreen, customParam)
    fun onLoadFailed(adsName: String, trackingScreen: String, customParam: String?) = trackLoadFailed(adsName, trackingScreen, customParam)
    fun onAdsShowed(adsName: String, trackingScreen: String, customParam: String?) = trackShowed(adsName, trackingScreen, customParam)
    /**
     * onAdsShowed and onAdsShown both send SHOWED.
     */
    fun onAdsShown(adsName: String, trackingScreen: String, customParam: String?) = trackShowed(adsName, trackingScreen, customParam)
    fun onAdsClosed(adsName: String, trackingScreen: String, customParam: String?) = trackClose(adsName, trackingScreen, customParam)
    /**
     * onAdsClosed, onAdsDismissed and trackDismissed all send CLOSE.
     */
    fun onAdsDismissed(adsName: String, trackingScreen: String, customParam: String?) = trackClose(adsName, trackingScreen, customParam)
    fun trackDismissed(adsName: String, trackingScreen: String, customParam: String?) = trackClose(adsName, trackingScreen, customParam)
    fun onAdsClicked(adsName: String, trackingScreen: String, customParam: String?) = trackClicked(adsName, trackingScreen, customParam)
    fun onAdsImpression(adsName: String, trackingScreen: String, customParam: String?) = trackImpression(adsName, trackingScreen, customParam)
    /**
     * onAdsFailed reports a failure to show, not a failure to load; onLoadFailed sends LOAD_FAIL.
     */
    fun onAdsFailed(adsName: String, trackingScreen: String, customParam: String?) = trackShowFailed(adsName, trackingScreen, customParam)
    fun trackShowFail(adsName: String, trackingScreen: String, customParam: String?) = trackShowFailed(adsName, trackingScreen, customParam)
}
