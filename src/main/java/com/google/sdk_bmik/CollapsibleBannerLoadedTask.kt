/*
 * Runs after a collapsible banner loads. It notifies the listener with false, then logs a loaded
 * event. The event's priority is fixed at "0", and its script and network names belong to the
 * collapsible banner flow.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import ads.core.SdkApplication


class CollapsibleBannerLoadedTask(
    private val loadListener: CollapsibleBannerLoadListener,
    private val startTimeMillis: Long,
    private val adDetail: AdsDetail
) : Function0<Unit> {
    override fun invoke() {

        loadListener.onAdLoaded(false)

        // Elapsed time is measured after the listener returns, so work done in onAdLoaded counts
        // toward the logged time.
        val formattedTime = IkmSdkUtils.getElapsedTime(startTimeMillis).toString()
        val paramArray = arrayOf(
            Pair("time", formattedTime),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOADED.value),
            Pair("adUnitId", adDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE.value),
            Pair("adName", AdsName.AD_MANAGER.value)
        )
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *paramArray
        )
    }
}
