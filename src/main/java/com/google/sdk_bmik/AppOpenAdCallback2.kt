/*
 * Receives full-screen events for one shown app open ad and turns each into an analytics record
 * tagged with the source, scene, ad id and script name it was built with. Every event except a
 * click sets the shared shownFlag, so whoever holds that Ref can see the ad reached the screen or
 * ended. Dismissal and show failure both call AppOpenManager.retryAds before notifying the
 * manager's showCallback and then the per-call showListener. A successful show marks the manager
 * as showing and reports the ad's priority to both callbacks.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref
import listeners.AdsResultCallback
import logging.AdsLogHelper as LogHelper
import com.google.sdk_bmik.AnalyticsTracker
internal class AppOpenAdCallback2(
    private val shownFlag: Ref.BooleanRef,
    private val source: String,
    private val scene: String,
    private val adItem: OpenAdsLoadedItem,
    private val adsName: AdsScriptName,
    private val showListener: AdsResultCallback?,
    private val appOpenManager: AppOpenManager,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsTracker.logAdsStatus(
            ActionAdsName.OPEN, StatusAdsResult.CLICKED,
            source, ActionWithAds.SHOW_ADS, scene,
            adItem.adsId, adsName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        shownFlag.element = true
        AnalyticsTracker.logAdsStatus(
            ActionAdsName.OPEN, StatusAdsResult.CLOSE,
            source, ActionWithAds.SHOW_ADS, scene,
            adItem.adsId, adsName.value
        )
        // The second argument is true when no per-call listener was given.
        LogHelper.logDebug(
            "AppOpenADMANAGER onAdDismissedFullScreenContent,showAdsListener",
            showListener == null
        )
        // The retry is requested before either callback runs, so listener code reacting to
        // dismissal runs after it.
        AppOpenManager.retryAds(appOpenManager)
        appOpenManager.showCallback?.onAdsDismiss()
        showListener?.onAdsDismiss()
    }

    /**
     * The flag is set and a retry requested first. Both callbacks then get SHOWING_FAIL's code
     * rather than the AdError, which only reaches the debug log.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        shownFlag.element = true
        AppOpenManager.retryAds(appOpenManager)
        AnalyticsTracker.logAdsStatus(
            ActionAdsName.OPEN, StatusAdsResult.SHOW_FAIL,
            source, ActionWithAds.SHOW_ADS, scene,
            adItem.adsId, adsName.value
        )
        AppLogger.logDebugIfEnabled(
            "AppOpenADMANAGER onAdFailedToShowFullScreenContent $adError"
        )
        appOpenManager.showCallback?.onAdsShowFail(
            SDKErrorCode.SHOWING_FAIL.code
        )
        showListener?.onAdsShowFail(
            SDKErrorCode.SHOWING_FAIL.code
        )
    }

    override fun onAdImpression() {
        shownFlag.element = true
        super.onAdImpression()
        AnalyticsTracker.logAdsStatus(
            ActionAdsName.OPEN, StatusAdsResult.IMPRESSION,
            source, ActionWithAds.SHOW_ADS, scene,
            adItem.adsId, adsName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        shownFlag.element = true
        AppLogger.logDebugIfEnabled(
            "AppOpenADMANAGER onAdShowedFullScreenContent"
        )
        // The manager is marked as showing before any callback runs, so code triggered by
        // onAdsShowed already sees that state.
        appOpenManager.setAdsShowing(true)
        appOpenManager.showCallback?.onAdsShowed(adItem.priority)
        showListener?.onAdsShowed(adItem.priority)
        // Unlike the other events, the showed record carries an extra ads_from pair taken from the
        // loaded item.
        AnalyticsTracker.logAdsStatusWithExtra(
            ActionAdsName.OPEN, StatusAdsResult.SHOWED,
            source, ActionWithAds.SHOW_ADS, scene,
            adItem.adsId, adsName.value,
            Pair("ads_from", adItem.adsFrom)
        )
    }
}
