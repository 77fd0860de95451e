/*
 * Handles a loaded native ad from an AppLovin MAX loader. It wraps the loader and the ad in a
 * NativeMaxAdHolder inside a BaseLoadedAdsDto marked as loaded, and stores that in the shared ref.
 * It then adds the same object to the container's loaded list and notifies the optional load
 * listener. Last, it sends a tracking event whose time is measured from the startTime given at
 * construction. The steps run in this order for each loaded ad.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdsCallbackInvoker as AdLoadListeners
import com.google.sdk_bmik.AnalyticsTracker as TrackingEventLogger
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

class NativeMaxLoadCallback(
    private val adRef: Ref.ObjectRef<BaseLoadedAdsDto?>,
    private val adsDetail: AdsDetail,
    private val nativeLoader: MaxNativeAdLoader,
    private val callback: AdLoadListener?,
    private val startTime: Long,
    private val adsContainer: BaseNativeAds
) : (MaxAd) -> Unit {

    override fun invoke(p1: MaxAd) {
        this.onAdLoaded(p1)
    }

        fun onAdLoaded(p0: MaxAd) {
            // The shared ref is written first, so the debug log, the container add and the
            // listener all use this same object; isLoaded is set again after construction.
            adRef.element = BaseLoadedAdsDto(
                adsDetail.idAds,
                true,
                NativeMaxAdHolder(nativeLoader, p0)
            ).apply { isLoaded = true }
            AppLogger.logDebugIfEnabled(
                "BaseNativeAds NativeMAX  onAdLoaded callback, add l1=${adRef.element?.isLoaded},adv=${adRef.element?.loadedAd != null}"
            )
            // runCatching swallows any exception from getLoadedAds() or add, so the listener
            // notice and the tracking event below still happen.
            runCatching {
                adsContainer.getLoadedAds().add(adRef.element!!)
            }
            callback?.let { AdLoadListeners.notifyLoaded(it) }
            // Priority is always sent as "0", and the status, format, script and network name are
            // fixed values for this normal MAX native path; only time and adUnitId vary per load.
            TrackingEventLogger.logEvent(
                SdkApplication.getAppContext(),
                TrackingEventName.AD_LOG_TRACK.value,
                *arrayOf(
                    Pair(
                        "time",
                        IkmSdkUtils.getElapsedTime(startTime)
                    ),
                    Pair(
                        "priority",
                        "0"
                    ),
                    Pair(
                        "adStatus",
                        StatusAdsResult.LOADED.value
                    ),
                    Pair(
                        "adUnitId",
                        adsDetail.idAds
                    ),
                    Pair(
                        "adFormat",
                        AdsType.NATIVE_AD.value
                    ),
                    Pair(
                        "scriptName",
                        AdsScriptName.NATIVE_MAX_NORMAL.value
                    ),
                    Pair(
                        "adName",
                        AdsName.AD_MAX.value
                    )
                )
            )
        }
}
