/*
 * Listens to an AdMob native ad loaded for mediation. Click, close, impression and open are
 * forwarded to the optional AdsEventListener. Load success and load failure update the AdCache
 * wrapper and send an AD_LOG_TRACK analytics event. Priority and ad unit id are read from
 * floorHolder only when an event fires, so the caller may fill that Ref after creating the
 * listener. Load failure also notifies the AdLoadListener, while load success does not call it
 * here.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsTracker as AdCache

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref

class NativeAdMobListener2(
    private val adsWrapper: AdCache,
    private val startTime: Long,
    private val floorHolder: Ref.ObjectRef<SdkMediationDetail?>,
    private val callback: AdLoadListener?,
    private val listener: AdsEventListener?
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        listener?.onAdClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        listener?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError)
        callback?.onAdFailedToLoad(false)
        // Loading state is cleared only on failure in this listener. onAdLoaded sets isAdShowing
        // to false instead.
        adsWrapper.setLoadingState(false)
        // When floorHolder holds no floor, priority is sent as 0 and adUnitId as an empty string.
        // The event also carries the error's message and its numeric code as a string.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(startTime)
            ),
            Pair("priority", floorHolder.element?.priority?.toString() ?: "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair(
                "adUnitId",
                floorHolder.element?.idAds?.trim() ?: ""
            ),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_MEDIATION.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        listener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Marks the ad as not showing once it has loaded. Loading state is left untouched here.
        adsWrapper.isAdShowing = false
        // Sends the same fields as the failure event, except message and errorCode, with the
        // status LOADED.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(startTime)
            ),
            Pair("priority", floorHolder.element?.priority?.toString() ?: "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair(
                "adUnitId",
                floorHolder.element?.idAds?.trim() ?: ""
            ),
            Pair("adFormat", AdsType.NATIVE_AD.value),
            Pair("scriptName", AdsScriptName.NATIVE_ADMOB_MEDIATION.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeAdmob : loadMediationAds onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        listener?.onAdOpened()
    }
}
