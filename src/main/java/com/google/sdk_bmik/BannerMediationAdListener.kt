/*
 * Listens to an AdMob mediation banner load and passes the outcome to the banner manager, the SDK
 * event listener and analytics. Every shared value sits in a Ref.ObjectRef and is read when the
 * event arrives, so the mediation detail, the loaded-ads record and the steps may be filled in
 * after this listener is built. On failure the manager stops loading, the timeout step runs and
 * analytics record the error. On load the manager's mediation search flag is cleared, the loaded
 * step runs and the record's listener is told that AdMob supplied the ad.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker as EventTracker

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdsCallbackMarker as BannerLoadedListener

class BannerMediationAdListener(
    private val adsEventListener: AdsEventListener?,
    private val bannerController: BannerAdManager,
    private val timeoutTask: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val mediationDetail: Ref.ObjectRef<SdkMediationDetail?>,
    private val loadedCallback: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdsDto: Ref.ObjectRef<BaseLoadedAdsDto?>
) : AdListener() {

    override fun onAdClicked() {
        adsEventListener?.onAdsClicked(false)
    }

    override fun onAdClosed() {
        adsEventListener?.onAdsClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        bannerController.stopLoading()
        AppLogger.logDebugIfEnabled(msg = "BaseBannerAds BannerAdsMob : loadMediationAds onAdFailedToLoad:$loadAdError")
        timeoutTask.element?.invoke()
        timeoutTask.element = null


        // Failures are tracked with priority fixed at 0, and with a blank unit id when no
        // mediation detail has been set.
        EventTracker.trackEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to (mediationDetail.element?.idAds ?: ""),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_MEDIATION.value,
            "adName" to AdsName.AD_MOB.value
        )
    }

    override fun onAdImpression() {
        adsEventListener?.onAdsImpression(false)
    }

    override fun onAdLoaded() {
        AppLogger.logDebugIfEnabled(msg = "BaseBannerAds BannerAdsMob : loadMediationAds start onAdLoaded")
        bannerController.isMediationFindAds = false
        // The loaded step runs once and is cleared before the loaded-ads record is notified; when
        // there is no record, only the step runs.
        loadedCallback.element?.invoke()
        loadedCallback.element = null
        val adsToProcess = loadedAdsDto.element
        if (adsToProcess != null) {
            (adsToProcess.listener as BannerLoadedListener?)?.onAdsLoaded(AdsName.AD_MOB.value)
        }
    }

    override fun onAdOpened() {
        adsEventListener?.onAdsOpened()
    }
}
