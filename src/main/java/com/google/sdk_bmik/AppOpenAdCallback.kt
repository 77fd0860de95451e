/*
 * Receives full-screen events for one app-open ad and turns each into an analytics event tagged
 * with the placement, screen, ad id and script name. It also keeps the owner's showing flag in
 * step: the flag is set true once the ad is shown and false after dismissal or a show failure.
 * Each result goes first to the owner's stored callback and then to the callback given here. The
 * shared shownRef is set true by every event except a click, so its holder can tell the ad reached
 * the screen or finished.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AppOpenAdManager as AdmobAppOpenLoader

import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import logging.AdsLogHelper
import kotlin.jvm.internal.Ref
import listeners.AdsResultCallback
import com.google.sdk_bmik.AnalyticsTracker
internal class AppOpenAdCallback(
    private val shownRef: Ref.BooleanRef,
    private val placement: String,
    private val screen: String?,
    private val item: OpenAdsLoadedItem,
    private val scriptName: AdsScriptName,
    private val callback: AdsResultCallback?,
    private val owner: AdmobAppOpenLoader,
) : FullScreenContentCallback() {

    /**
     * Clicks are only tracked; they leave shownRef and the showing flag as they are.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        AnalyticsTracker.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.CLICKED,
            placement,
            ActionWithAds.SHOW_ADS,
            screen,
            item.adsId,
            scriptName.value,
        )
    }

    /**
     * The owner's currentCallback is notified before the callback passed in.
     */
    override fun onAdDismissedFullScreenContent() {
        shownRef.element = true
        AnalyticsTracker.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.CLOSE,
            placement,
            ActionWithAds.SHOW_ADS,
            screen,
            item.adsId,
            scriptName.value,
        )
        // Logs whether no per-show callback was given.
        AdsLogHelper.logDebug(
            "AppOpenAdmob onAdDismissedFullScreenContent,showAdsListener",
            callback == null,
        )
        owner.setAdsShowing(false)
        owner.currentCallback?.onAdsDismiss()
        callback?.onAdsDismiss()
    }

    /**
     * A show failure also counts as done, so the ad is no longer treated as showing and both
     * callbacks get the SHOWING_FAIL code.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        shownRef.element = true
        owner.setAdsShowing(false)
        AnalyticsTracker.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOW_FAIL,
            placement,
            ActionWithAds.SHOW_ADS,
            screen,
            item.adsId,
            scriptName.value,
        )
        AppLogger.logDebugIfEnabled(
            "AppOpenAdmob onAdFailedToShowFullScreenContent $adError",
        )
        owner.currentCallback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        callback?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
    }

    override fun onAdImpression() {
        shownRef.element = true
        super.onAdImpression()
        AnalyticsTracker.trackAdsEvent(
            ActionAdsName.OPEN,
            StatusAdsResult.IMPRESSION,
            placement,
            ActionWithAds.SHOW_ADS,
            screen,
            item.adsId,
            scriptName.value,
        )
    }

    /**
     * Showed events go through owner.showCallback, not currentCallback, and carry the ad's
     * priority; the tracked event also records where the ad came from.
     */
    override fun onAdShowedFullScreenContent() {
        shownRef.element = true
        AppLogger.logDebugIfEnabled("AppOpenAdmob onAdShowedFullScreenContent")
        owner.setAdsShowing(true)
        owner.showCallback?.onAdsShowed(item.priority)
        callback?.onAdsShowed(item.priority)
        AnalyticsTracker.trackAdsEventWithParams(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOWED,
            placement,
            ActionWithAds.SHOW_ADS,
            screen,
            item.adsId,
            scriptName.value,
            Pair("ads_from", item.adsFrom),
        )
    }
}
