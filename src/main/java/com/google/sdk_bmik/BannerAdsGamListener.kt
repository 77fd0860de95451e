/*
 * Relays banner events from an Ad Manager banner to an AdsEventListener, passing false on clicks,
 * closes and impressions. Both load outcomes clear the loading flag on the GamBannerAds
 * controller. Each outcome then runs and drops its own one-shot action, held in a shared Ref. A
 * failure also sends an ad-log tracking event with the elapsed time, the error and the ad unit.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref

/**
 * The two Refs are read when the ad reports back, not when the listener is built, so the owner can
 * fill or replace them afterwards. Failure runs timeoutTask and a load runs timeoutRef, so with
 * the secondary constructor onFailed runs only on failure and onLoaded only on load.
 */
class BannerAdsGamListener(
    private val callback: AdsEventListener,
    private val gamController: GamBannerAds,
    private val timeoutTask: Ref.ObjectRef<(() -> Unit)?>,
    private val loadStartTime: Long,
    private val adsDetail: AdsDetail,
    private val timeoutRef: Ref.ObjectRef<(() -> Unit)?>
) : AdListener() {
    /** The Ad Manager holder hands the failed and loaded steps themselves. */
    constructor(callback: AdsEventListener, gamController: GamBannerAds, onFailed: () -> Unit,
                loadStartTime: Long, adsDetail: AdsDetail, onLoaded: () -> Unit) :
        this(callback, gamController, Ref.ObjectRef<(() -> Unit)?>().apply { element = onFailed }, loadStartTime, adsDetail, Ref.ObjectRef<(() -> Unit)?>().apply { element = onLoaded })


    override fun onAdClicked() { callback.onAdClicked(false) }
    override fun onAdClosed() { callback.onAdClosed(false) }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam : loadCollapseAds onAdFailedToLoad:${loadAdError}")

        // The flag is cleared before the action runs, so the action sees the controller no longer
        // marked as loading.
        gamController.clearItemLoadingFlag()
        timeoutTask.element?.invoke()
        // Nulling the Ref makes the action one-shot, so a repeated callback cannot run it twice.
        timeoutTask.element = null

        // Priority is fixed at "0" here, the error code is turned into a string, and the message
        // is passed as the SDK gives it.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(loadStartTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", "${loadAdError.code}"),
            Pair("adUnitId", adsDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
        val context = SdkApplication.getAppContext()
        AnalyticsTracker.trackTrackingEvent(context, TrackingEventName.AD_LOG_TRACK.value, *params)
    }

    override fun onAdImpression() { callback.onAdImpression(false) }

    /**
     * A load is not forwarded to the callback; it is reported only through the timeoutRef action.
     */
    override fun onAdLoaded() {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam : ${StatusAdsResult.LOADED}")
        gamController.clearItemLoadingFlag()
        timeoutRef.element?.invoke()
        timeoutRef.element = null
    }

    override fun onAdOpened() { callback.onAdOpened() }
}
