/*
 * Handles Google Mobile Ads callbacks for one native ad request. On a load or a load failure it
 * sends an AD_LOG_TRACK analytics event carrying the elapsed time since startTime, the ad unit
 * from adsDetail and fixed native, AdMob-normal script and AdMob network labels. A failure is also
 * passed to adLoadListener. Opened, clicked, impression and closed events go to adEventListener.
 * Either listener may be null, and a null one is skipped.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AppLogger.logDebugIfEnabled

import com.google.sdk_bmik.AdsTracker as AdCache

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.core.SdkApplication
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as format

internal class NativeAdListener2(
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val adLoadListener: AdLoadListener?,
    private val adsTracker: AdCache,
    private val adEventListener: AdsEventListener?
) : AdListener() {
    /**
     * Only records the load in analytics and the debug log; nothing is passed to adLoadListener or
     * adEventListener from this callback.
     */
    override fun onAdLoaded() {
        super.onAdLoaded()
        // The "time" value is measured from the startTime given at construction, so it covers the
        // whole request up to this callback; priority is always sent as "0".
        AnalyticsTracker.trackCustomEvent(
            context = SdkApplication.getAppContext(),
            eventName = TrackingEventName.AD_LOG_TRACK.value,
            paramPairs = *arrayOf(
                Pair(
                    "time",
                    IkmSdkUtils.getElapsedTime(startTime)
                ),
                Pair("priority", "0"),
                Pair("adStatus", StatusAdsResult.LOADED.value),
                Pair(
                    "adUnitId",
                    adsDetail.getAdUnitId()
                ),
                Pair("adFormat", AdsType.NATIVE_AD.value),
                Pair(
                    "scriptName",
                    AdsScriptName.NATIVE_ADMOB_NORMAL.value
                ),
                Pair("adName", AdsName.AD_MOB.value)
            )
        )
        logDebugIfEnabled("Native Ads mod onAdLoaded")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        logDebugIfEnabled("Native Ads mod onAdFailedToLoad," + loadAdError.message + " \n" + loadAdError)
        // The listener is told before the analytics event is sent, with false marking this as a
        // non-backup load.
        adLoadListener?.onAdFailedToLoad(false)
        // Carries the same fields as the loaded event, plus the SDK error message and the numeric
        // error code as a string.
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
                    "adStatus",
                    StatusAdsResult.LOAD_FAIL.value
                ),
                Pair("message", loadAdError.message),
                Pair("errorCode", loadAdError.code.toString()),
                Pair(
                    "adUnitId",
                    adsDetail.getAdUnitId()
                ),
                Pair("adFormat", AdsType.NATIVE_AD.value),
                Pair(
                    "scriptName",
                    AdsScriptName.NATIVE_ADMOB_NORMAL.value
                ),
                Pair("adName", AdsName.AD_MOB.value)
            )
        )
    }

    override fun onAdOpened() {
        super.onAdOpened()
        // Opened carries no flag; the click, impression and close callbacks below each pass false.
        adEventListener?.onAdOpened()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        adEventListener?.onAdClicked(false)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adEventListener?.onAdImpression(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adEventListener?.onAdClosed(false)
    }
}
