/*
 * Listens to an AppLovin MAX banner view and turns its events into the SDK's callbacks. A
 * successful load runs a pending action from a shared Ref slot at most once. A failed load marks
 * the loaded-ad record as not loaded, reports the failure, destroys the view and logs a LOAD_FAIL
 * analytics event timed from startTime. Display, click and hide go to the optional ads callback,
 * and a display failure or a hide also destroys the view.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsEventListener as AdsCallback

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref
import ads.core.SdkApplication
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as formatElapsedTime

class BannerMaxAdListener(
    private val loadedCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val bannerCallback: AdsCallback?,
    private val adView: MaxAdView,
    private val loadedDto: BaseLoadedAdsDto,
    private val failureListener: AdLoadListener?,
    private val startTime: Long,
    private val adsDetail: AdsDetail
) : MaxAdViewAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        // Runs the pending on-loaded action once, then clears it
        val callback = loadedCallbackRef.element
        if (callback != null) {
            callback.invoke()
        }
        // Clearing the shared slot means a later onAdLoaded runs nothing, and any other holder of
        // the same Ref also sees null.
        loadedCallbackRef.element = null
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Set first, so anything testing this record treats the ad as not ready before the
        // listeners run.
        loadedDto.isLoaded = false
        AppLogger.logDebugIfEnabled("banner ${AdsName.AD_MAX.value} onAdLoadFailed,${error.message}")
        failureListener?.onAdFailedToLoad()
        // Destroyed after the listener is told, so this view cannot be reused and a later attempt
        // needs a new MaxAdView.
        adView.destroy()
        // The script name is fixed to BANNER_MAX_NORMAL and the priority to 0, whatever the
        // original request was.
        AnalyticsTracker.trackEvent(
            SdkApplication.getInstance(),
            TrackingEventName.AD_LOG_TRACK.value,
            *arrayOf(
                "time" to IkmSdkUtils.getElapsedTime(
                    startTime
                ),
                "priority" to "0",
                "adStatus" to StatusAdsResult.LOAD_FAIL.value,
                "message" to error.message,
                "errorCode" to error.code.toString(),
                "adUnitId" to (adsDetail.idAds),
                "adFormat" to (AdsType.BANNER_AD.value),
                "scriptName" to (AdsScriptName.BANNER_MAX_NORMAL.value),
                "adName" to (AdsName.AD_MAX.value)
            )
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        bannerCallback?.onAdImpression(false)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        failureListener?.onAdFailedToLoad(false)
        adView.destroy()
    }

    override fun onAdClicked(ad: MaxAd) {
        bannerCallback?.onAdClicked(false)
    }

    override fun onAdHidden(ad: MaxAd) {
        bannerCallback?.onAdClosed()
        androidx.activity.p_2.r("banner ", AdsName.AD_MAX.value, " onAdHidden")
        // Guarded so that an exception from destroy does not escape the hide callback.
        runCatching {
            adView.destroy()
        }
    }

    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {

    }
}
