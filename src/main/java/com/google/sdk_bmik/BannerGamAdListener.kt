/*
 * Relays Google Mobile Ads banner events for one Ad Manager floor to the SDK's event listener and
 * to analytics. The class holds two shared step slots. A load runs the step in timeoutTask and a
 * failure runs the step in loadedCallback, and each slot is cleared afterwards so its step fires
 * at most once through this listener. The secondary constructor puts its onLoaded step in the
 * first slot and onFailed in the second, so those fire on load and on failure. Click, close and
 * impression events are forwarded with false, and open events with no argument.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker as EventTracker

import com.meltato.android.sdk.model.dto.AdsFloorDetail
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

class BannerGamAdListener(
    private val timeoutTask: Ref.ObjectRef<(() -> Unit)?>,
    private val floorDetail: AdsFloorDetail,
    private val loadedCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val adsEventListener: AdsEventListener?
) : AdListener() {
    /** The Ad Manager holder hands the loaded and failed steps themselves. */
    constructor(onLoaded: () -> Unit, floorDetail: AdsFloorDetail, onFailed: () -> Unit, startTime: Long,
                adsEventListener: AdsEventListener?) :
        this(Ref.ObjectRef<(() -> Unit)?>().apply { element = onLoaded }, floorDetail, Ref.ObjectRef<(() -> Unit)?>().apply { element = onFailed }, startTime, adsEventListener)


    override fun onAdClicked() {
        super.onAdClicked()
        adsEventListener?.onAdsClicked(false)
    }


    override fun onAdClosed() {
        super.onAdClosed()
        adsEventListener?.onAdsClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        val message = """
                BaseBannerAds BannerGam fetAdsParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}
                """.trimIndent()
        AppLogger.logDebugIfEnabled(msg = message)

        // The failure step runs before the slot is cleared, so a second failure event finds null
        // and does nothing.
        loadedCallback.element?.invoke()
        loadedCallback.element = null

        // Failure analytics carry the time since startTime, the floor's priority and unit id, and
        // the SDK's error message and code.
        EventTracker.trackEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to floorDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to floorDetail.idAds,
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_FLOOR2.value,
            "adName" to AdsName.AD_MANAGER.value
        )


    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsEventListener?.onAdsImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // A successful load sends no analytics here; it only runs and clears the step held for
        // loads.
        timeoutTask.element?.invoke()
        timeoutTask.element = null
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsEventListener?.onAdsOpened()
    }
}
