/*
 * Listens to a Google Ad Manager banner load and forwards its events. Click, close, open and
 * impression go to the optional event listener. Load and failure first clear the banner holder's
 * loading flag, then run the matching step held in a shared reference and null it, so a repeated
 * event does not run it twice. A failure also sends an analytics event with the elapsed time, the
 * error code and message, the ad unit and fixed format, script and network names.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.GamBannerAds as BannerGamAds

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
import kotlin.jvm.internal.Ref

class BannerGamListener(
    val eventCallback: AdsEventListener?,
    val bannerManager: BannerGamAds,
    val failCallback: Ref.ObjectRef<Function0<Unit>?>,
    val requestTime: Long,
    val adsDetail: AdsDetail,
    val loadCallback: Ref.ObjectRef<Function0<Unit>?>
) : AdListener() {
    /** The Ad Manager holder hands the failed and loaded steps themselves. */
    constructor(eventCallback: AdsEventListener?, bannerManager: BannerGamAds, onFailed: () -> Unit,
                requestTime: Long, adsDetail: AdsDetail, onLoaded: () -> Unit) :
        this(eventCallback, bannerManager, Ref.ObjectRef<(() -> Unit)?>().apply { element = onFailed }, requestTime, adsDetail, Ref.ObjectRef<(() -> Unit)?>().apply { element = onLoaded })


    override fun onAdClicked() {
        eventCallback?.onAdClick(false)
    }

    override fun onAdClosed() {
        eventCallback?.onAdClose(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        BannerGamAds.clearLoadingFlag(bannerManager)
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam : loadAds onAdFailedToLoad:$loadAdError")
        // The caller that passed this reference in sees it cleared too, so the failure step runs
        // at most once per reference.
        failCallback.element?.invoke()
        failCallback.element = null
        // priority is always reported as the string 0; time is derived from requestTime by
        // IkmSdkUtils.getElapsedTime.
        val params = arrayOf(
            Pair(
                "time",
                IkmSdkUtils.getElapsedTime(requestTime
                )
            ),
            Pair("priority", "0"),
            Pair(
                "adStatus",
                StatusAdsResult.LOAD_FAIL.value
            ),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsDetail.idAds),
            Pair(
                "adFormat",
                AdsType.BANNER_AD.value
            ),
            Pair(
                "scriptName",
                AdsScriptName.BANNER_ADMANAGER_NORMAL.value
            ),
            Pair(
                "adName",
                AdsName.AD_MANAGER.value
            )
        )
        // The application context is used, so tracking does not depend on any activity still being
        // alive.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            *params
        )
    }

    override fun onAdOpened() {
        eventCallback?.onAdOpen()
    }

    override fun onAdImpression() {
        eventCallback?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        AppLogger.logDebugIfEnabled(
            "BaseBannerAds BannerGam : ${StatusAdsResult.LOADED}"
        )
        // The flag is cleared before the loaded step runs, the same order as on failure.
        BannerGamAds.clearLoadingFlag(bannerManager)
        loadCallback.element?.invoke()
        loadCallback.element = null
    }
}
