/*
 * Google Mobile Ads banner listener. It forwards click, close, impression and open events to an
 * optional AdsEventListener. The load and fail callbacks come in Ref.ObjectRef boxes; each is
 * invoked and then cleared, so a repeated event does not run it again. A failed load is also
 * logged and tracked as an AD_LOG_TRACK event with timing and ad unit details. A successful load
 * also notifies the listener of the loaded DTO held in adsDtoRef.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsEventListener as AdsEventsListener

import com.google.sdk_bmik.AppLogger.logDebugIfEnabled

import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as formatElapsed

class BannerAdListener(
    val onLoadCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    val adsDtoRef: Ref.ObjectRef<BaseLoadedAdsDto?>,
    val adsFloorDetail: AdsFloorDetail,
    val onFailCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    val startTime: Long,
    val adsListener: AdsEventsListener?
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        adsListener?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adsListener?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsParallel: onAdFailedToLoad=${adsFloorDetail.priority},loadAdError=${loadAdError.message}")
        (onFailCallbackRef.element as Function0<*>?)?.invoke()
        // Clearing the box after invoking it makes the fail callback run at most once, even if
        // another failure arrives later.
        onFailCallbackRef.element = null
        // The elapsed time is measured from startTime; scriptName and adName are the same fixed
        // values whatever floor priority failed.
        val params = arrayOf(
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", adsFloorDetail.priority.toString()),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsFloorDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_FLOOR1.value),
            Pair("adName", AdsName.AD_MOB.value)
        )
        // The app context comes from SdkApplication.holder, because the event is tracked without
        // the banner view.
        val appContext = SdkApplication.holder.getAppContext()
        AnalyticsTracker.trackCustomEvent(appContext, TrackingEventName.AD_LOG_TRACK.value, *params)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adsListener?.onImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        (onLoadCallbackRef.element as Function0<*>?)?.invoke()
        onLoadCallbackRef.element = null
        val baseLoadedAdsDto = adsDtoRef.element as BaseLoadedAdsDto?
        val listener = baseLoadedAdsDto?.listener
        // The listener is cast to AdLoadedRetryListener, so a listener of any other type makes the
        // cast throw ClassCastException.
        if (listener != null) {
            (listener as AdLoadedRetryListener).onAdLoaded(AdsName.AD_MOB.value)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adsListener?.onOpened()
    }
}
