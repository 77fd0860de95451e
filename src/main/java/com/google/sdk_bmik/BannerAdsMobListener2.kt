/*
 * Relays events from an AdMob collapsible banner to an optional AdsEventListener, and each relayed
 * call is skipped when that listener is null. Failure runs and drops the failure action, then
 * tracks an ad-log event under the AdMob collapsible script name. A load runs and drops the load
 * action, then tells the listener inside the shared loaded-ads holder that AdMob loaded. Unlike
 * the Ad Manager listener, no controller flag is touched.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref

/**
 * loadedAds is read only when the ad loads, so it may be filled after construction; if it or its
 * listener is null, no loaded notice is sent.
 */
class BannerAdsMobListener2(
    private val callback: AdsEventListener?,
    private val timeoutTask: Ref.ObjectRef<(() -> Unit)?>,
    private val loadStartTime: Long,
    private val adsDetail: AdsDetail,
    private val timeoutRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAds: Ref.ObjectRef<BaseLoadedAdsDto?>
) : AdListener() {

    override fun onAdClicked() { callback?.onAdClicked(false) }
    override fun onAdClosed() { callback?.onAdClosed(false) }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadAdsCollapse onAdFailedToLoad:${loadAdError}")
        // The failure path does not touch loadedAds, so its listener hears nothing on failure.
        timeoutTask.element?.invoke()
        timeoutTask.element = null

        val params = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(loadStartTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", "${loadAdError.code}"),
            Pair("adUnitId", adsDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        val context = SdkApplication.getAppContext()
        AnalyticsTracker.trackTrackingEvent(context, TrackingEventName.AD_LOG_TRACK.value, *params)
    }

    override fun onAdImpression() { callback?.onAdImpression(false) }

    override fun onAdLoaded() {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob loadAdsCollapse : ${StatusAdsResult.LOADED}")
        timeoutRef.element?.invoke()
        timeoutRef.element = null
        // This runs after the load action has been run and cleared, so that action always fires
        // before the loaded notice.
        loadedAds.element?.listener?.onLoaded(AdsName.AD_MOB.value)
    }

    override fun onAdOpened() { callback?.onAdOpened() }
}
