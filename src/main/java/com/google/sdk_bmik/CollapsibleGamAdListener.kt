/*
 * Handles Google Mobile Ads callbacks for a collapsible Ad Manager banner load and falls back to a
 * regular banner when it fails. Click, close, impression and open events go to the event listener.
 * A successful load runs the caller's show step and then its loaded step, nulling each after use.
 * On failure it starts the fallback through loader.showBannerAds and then logs a load-fail
 * tracking event for the collapsible script. The secondary constructor wraps two plain lambdas in
 * fresh references, so no other object holds them.
 */
package com.google.sdk_bmik

import ads.core.SdkApplication
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

class CollapsibleGamAdListener(
    private val listener: AdsEventListener,
    private val loader: GamBannerAds,
    private val context: Context,
    private val container: ViewGroup?,
    private val placement: String,
    private val adUnitKey: String,
    private val adsDetail: AdsDetail,
    private val callback: AdLoadListener,
    private val startTime: Long,
    private val showRef: Ref.ObjectRef<Function0<Unit>?>,
    private val loadedRef: Ref.ObjectRef<Function0<Unit>?>
) : AdListener() {
    /** The Ad Manager holder hands the show and loaded steps themselves. */
    constructor(listener: AdsEventListener, loader: GamBannerAds, context: Context, container: ViewGroup?,
                placement: String, adUnitKey: String, adsDetail: AdsDetail, callback: AdLoadListener,
                startTime: Long, onShow: () -> Unit, onLoaded: () -> Unit) :
        this(listener, loader, context, container, placement, adUnitKey, adsDetail, callback, startTime,
            Ref.ObjectRef<(() -> Unit)?>().apply { element = onShow },
            Ref.ObjectRef<(() -> Unit)?>().apply { element = onLoaded })

    override fun onAdClicked() {
        listener?.onAdsClicked(false)
    }

    override fun onAdClosed() {
        listener?.onAdsClosed(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam : loadAndShowCollapsibleAds onAdFailedToLoad:" + loadAdError)
        // The fallback reuses the same context, container, placement, key and details, and passes
        // on the caller's listener and load callback, so the fallback reports through them too.
        loader.showBannerAds(
            context,
            container,
            placement,
            adUnitKey,
            0L,
            adsDetail,
            listener,
            callback
        )
        // The tracking event is sent after the fallback call has been made. Its elapsed time still
        // counts from the collapsible attempt's startTime.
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
            Pair("scriptName", AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE.value),
            Pair("adName", AdsName.AD_MANAGER.value),
        )
    }

    override fun onAdImpression() {
        listener?.onAdsImpression(false)
    }

    override fun onAdLoaded() {
        // The show step runs and is nulled before the loaded step, so the banner is shown before
        // the loaded notification. Because both are nulled, a second onAdLoaded runs neither step.
        showRef.element?.invoke()
        showRef.element = null
        AppLogger.logDebugIfEnabled("BaseBannerAds BannerGam : " + StatusAdsResult.LOADED)
        showRef.element?.invoke()
        showRef.element = null
        loadedRef.element?.invoke()
        loadedRef.element = null
    }

    override fun onAdOpened() {
        listener?.onAdsOpened()
    }
}
