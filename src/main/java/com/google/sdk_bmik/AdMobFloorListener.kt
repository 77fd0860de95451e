/*
 * Connects AdMob banner AdListener events for one floor to the SDK's callbacks and analytics. Load
 * and failure each run a one-shot hook held in a shared Ref, which is cleared after use so the
 * hook fires at most once. On load it also passes control to the retry listener stored on the
 * loaded ad record. Click, close, impression and open events go to adCallback as non-rewarded.
 * Each failure is logged and tracked with its elapsed time, floor priority, error code and ad
 * unit.
 */
package com.google.sdk_bmik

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
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.utils.IkmSdkUtils.Companion.getElapsedTime as formatTime

internal class AdMobFloorListener(
    private val onLoadedRef: Ref.ObjectRef<(() -> Unit)?>,
    private val loadedAdRef: Ref.ObjectRef<BaseLoadedAdsDto?>,
    private val floorDetail: AdsFloorDetail,
    private val failCallbackRef: Ref.ObjectRef<(() -> Unit)?>,
    private val startTime: Long,
    private val adCallback: AdsEventListener?,
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // The hook runs first and is then cleared, so anyone else holding the same ref sees null
        // and cannot run it again.
        onLoadedRef.element?.invoke()
        onLoadedRef.element = null
        // Nothing happens if no loaded record or listener is set; otherwise the listener is told
        // the ad came from AdMob.
        loadedAdRef.element?.listener?.let {
            (it as AdLoadedRetryListener).onAdLoaded(AdsName.AD_MOB.value)
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        adCallback?.onClicked(false)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        adCallback?.onClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob fetAdsParallel: onAdFailedToLoad=${floorDetail.priority},loadAdError=${loadAdError.message}")
        // The failure hook follows the same one-shot pattern: it runs once and is then cleared.
        failCallbackRef.element?.invoke()
        failCallbackRef.element = null
        // The reported time is measured from startTime, which the caller passes in when the load
        // begins.
        AnalyticsTracker.trackCustomEvent(
            context = SdkApplication.getAppContext(),
            eventName = TrackingEventName.AD_LOG_TRACK.value,
            paramPairs =
                *arrayOf(
                    Pair(
                        "time",
                        IkmSdkUtils.getElapsedTime(startTime)
                    ),
                    Pair(
                        "priority",
                        floorDetail.priority.toString()
                    ),
                    Pair(
                        "adStatus", StatusAdsResult.LOAD_FAIL.value
                    ),
                    Pair(
                        "message",
                        loadAdError.message
                    ),
                    Pair(
                        "errorCode",
                        loadAdError.code.toString()
                    ),
                    Pair("adUnitId", floorDetail.idAds),
                    Pair("adFormat", AdsType.BANNER_AD.value),
                    Pair(
                        "scriptName",
                        AdsScriptName.BANNER_ADMOB_FLOOR2.value
                    ),
                    Pair("adName", AdsName.AD_MOB.value)
                )
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        adCallback?.onImpression(false)
    }

    override fun onAdOpened() {
        super.onAdOpened()
        adCallback?.onOpened()
    }
}
