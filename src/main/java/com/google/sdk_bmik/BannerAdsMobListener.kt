/*
 * Relays Google Mobile Ads callbacks for one AdMob banner load. Click, close, impression and open
 * go straight to the optional event listener with false. Success and failure both clear the
 * manager's loading flag and run one-shot steps that the caller keeps in shared references.
 * Because the references are shared, whatever the caller has stored there when the callback
 * arrives is what runs. A failure is also reported as a load-fail tracking event timed from
 * startTime.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.BannerAdManager as BannerAdsMob

import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.AdsDetail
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

class BannerAdsMobListener(
    private val listener: AdsEventListener?,
    private val loadCallback: BannerAdsMob,
    private val dismissRef: Ref.ObjectRef<Function0<Unit>?>,
    private val startTime: Long,
    private val adsDetail: AdsDetail,
    private val showRef: Ref.ObjectRef<Function0<Unit>?>,
    private val loadedRef: Ref.ObjectRef<BaseLoadedAdsDto?>
) : AdListener() {
    override fun onAdClicked() {
        listener?.onAdsClicked(false)
    }

    override fun onAdClosed() {
        listener?.onAdsClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Cleared on both outcomes, here and in onAdLoaded, so the manager is not left marked as
        // loading.
        loadCallback.setAdsLoading(false)
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : loadAds onAdFailedToLoad:" + loadAdError)
        // The dismiss step runs and is then set to null, so a repeated failure callback does not
        // run it a second time.
        dismissRef.element?.invoke()
        dismissRef.element = null
        // Priority is fixed at 0, and the script name marks this as the normal banner path rather
        // than the collapsible one.
        AnalyticsTracker.trackCustomEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.AD_LOG_TRACK.value,
            Pair("time", IkmSdkUtils.getElapsedTime(startTime)),
            Pair("priority", "0"),
            Pair("adStatus", StatusAdsResult.LOAD_FAIL.value),
            Pair("message", loadAdError.message),
            Pair("errorCode", loadAdError.code.toString()),
            Pair("adUnitId", adsDetail.idAds),
            Pair("adFormat", AdsType.BANNER_AD.value),
            Pair("scriptName", AdsScriptName.BANNER_ADMOB_NORMAL.value),
            Pair("adName", AdsName.AD_MOB.value),
        )
    }

    override fun onAdImpression() {
        listener?.onAdsImpression(false)
    }

    override fun onAdLoaded() {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerAdsMob : " + StatusAdsResult.LOADED)
        loadCallback.setAdsLoading(false)
        // The show step runs before the loaded notification and is nulled so it fires once.
        // loadedRef is read only now, so a DTO stored after the load began is still notified.
        showRef.element?.invoke()
        showRef.element = null
        loadedRef.element?.listener?.onAdsLoaded(AdsName.AD_MOB.value)
    }

    override fun onAdOpened() {
        listener?.onAdsOpened()
    }
}
