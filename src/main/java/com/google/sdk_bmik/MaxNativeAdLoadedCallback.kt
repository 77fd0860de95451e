/*
 * Handles a native ad loaded through the AppLovin MAX loader. The ad and its loader are wrapped
 * into a loaded-ad record, which is stored in a shared Ref and in the holder's list of loaded ads.
 * The listener is then notified, and a load-success analytics event is logged. The record is
 * created first, so the Ref is non-null when the list add reads it.
 */
package com.google.sdk_bmik

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as formatTime

internal class MaxNativeAdLoadedCallback(
    private val adRef: Ref.ObjectRef<BaseLoadedAdsDto?>,
    private val adsDetail: AdsDetail,
    private val nativeLoader: MaxNativeAdLoader,
    private val onLoaded: AdLoadListener?,
    private val startTime: Long,
    private val adsHolder: LoadedAdsWrapper,
) : (MaxAd) -> Unit {
    override fun invoke(maxAd: MaxAd) {
        onMaxAdLoaded(maxAd)
    }

    private fun onMaxAdLoaded(ad: MaxAd) {
        // The loader is kept in NativeMaxAdHolder together with the ad, so both travel in the same
        // record.
        adRef.element = BaseLoadedAdsDto(adsDetail.idAds, true, NativeMaxAdHolder(nativeLoader, ad))
        adRef.element?.isLoaded = true
        AppLogger.logDebugIfEnabled("BaseNativeAds NativeMAX  onAdLoaded callback, add l1=${adRef.element?.isLoaded},adv=${(adRef.element?.loadedAd as NativeMaxAdHolder?) != null}")
        runCatching {
            // Any error while adding to the shared list is swallowed, so the listener and
            // analytics still run.
            adsHolder.getLoadedAds().add(adRef.element!!)
        }
        onLoaded?.let { AdsCallbackInvoker.notifyAdLoaded(it) }
        // Priority is always reported as "0" and the script name marks the normal MAX path,
        // whereas the AdMob floor listener reports its floor's priority.
        AnalyticsTracker.trackCustomEvent(
            context = SdkApplication.getAppContext(),
            eventName = TrackingEventName.AD_LOG_TRACK.value,
            paramPairs = *arrayOf(
                Pair(
                    "time",
                    IkmSdkUtils.getElapsedTime(startTime)
                ),
                Pair("priority", "0"),
                Pair(
                    "adStatus", StatusAdsResult.LOADED.value
                ),
                Pair("adUnitId", adsDetail.idAds),
                Pair("adFormat", AdsType.NATIVE_AD.value),
                Pair(
                    "scriptName",
                    AdsScriptName.NATIVE_MAX_NORMAL.value
                ),
                Pair("adName", AdsName.AD_MAX.value)
            )
        )
    }
}
