/*
 * Runs when a Google Mobile Ads mediation banner loads. It records the ad view in
 * BannerAdManager's loadedAds, publishes the item through resultRef, and reports the load to the
 * listener and to analytics.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.BannerAdManager as BannerAdsMob

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdView
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref

internal class MediationBannerLoadCallback(
    private val adContainer: BannerAdsMob,
    private val detailRef: Ref.ObjectRef<SdkMediationDetail?>,
    private val adView: AdView,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val resultRef: Ref.ObjectRef<BaseLoadedAdsDto?>
) : () -> Unit {
    override fun invoke() {
        // A null detail gives an empty id and priority 0; a non-null id is trimmed.
        val loadedItem = BaseLoadedAdsDto(
            idAds = (detailRef.element?.idAds ?: "").trim(),
            isLoaded = true,
            loadedAd = adView,
            priority = detailRef.element?.priority ?: 0
        ).apply {
            // Only priority 99 sets adsTarget to high; every item from this callback is named
            // mediation.
            if (detailRef.element?.priority == 99) {
                adsTarget = "high"
            }
            adsName = "mediation"
        }
        // resultRef is shared with the code that created this callback, so setting it here makes
        // the loaded item visible there.
        resultRef.element = loadedItem
        adContainer.loadedAds.add(loadedItem)
        listener?.onAdLoaded(false)

        val time = IkmSdkUtils.getElapsedTime(startTime)
        // Priority is always sent as 0 here, whatever the detail's priority is, and the unit id is
        // sent untrimmed.
        AnalyticsTracker.trackCustomEvent(
            context = SdkApplication.getAppContext(),
            eventName = TrackingEventName.AD_LOG_TRACK.value,
            paramPairs =
                arrayOf(
                    Pair("time", time),
                    Pair("priority", "0"),
                    Pair("adStatus", StatusAdsResult.LOADED.value),
                    Pair("adUnitId", detailRef.element?.idAds ?: ""),
                    Pair("adFormat", AdsType.BANNER_AD.value),
                    Pair("scriptName", AdsScriptName.BANNER_ADMOB_MEDIATION.value),
                    Pair("adName", AdsName.AD_MOB.value)
                )
        )
    }
}
