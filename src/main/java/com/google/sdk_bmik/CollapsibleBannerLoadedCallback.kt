/*
 * Tells the collapsible banner listener that a fresh, non-cached ad loaded, then logs a loaded
 * tracking event for the collapsible AdMob script. The event carries the time elapsed since
 * startTime and the ad unit from adsDetail.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AnalyticsTracker.trackAdsEvent
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.SdkApplication

class CollapsibleBannerLoadedCallback(
    private val listener: CollapsibleBannerLoadListener,
    private val startTime: Long,
    private val adsDetail: AdsDetail
) : () -> Unit {
    override fun invoke() {
        // The listener is called before tracking, so an exception thrown from it would skip the
        // event.
        listener.onAdLoaded(false)
        trackAdsEvent(
            appContext = SdkApplication.getAppContext(),
            eventName = TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adsDetail.idAds,
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMOB_COLLAPSIBLE.value,
            "adName" to AdsName.AD_MOB.value
        )
    }
}
