package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import v3.AdLoadCallback

/** The Ad Manager backup native banner load's outcome: the loaded ad is shown, a failure ends the request. */
class BackupBannerAdManagerLoader(
    private val context: Context,
    private val container: ViewGroup,
    private val adsListener: AdsEventListenerAdapter,
    private val tracker: ActionAdsLoadListener,
    private val loadListener: ViewAdsLoadListener,
    private val callback: AdLoadCallback,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val controller: NativeAdsController,
    private val screen: String,
    private val trackingScreen: String,
    private val onShowAd: ((BaseLoadedAdsDto?) -> Unit)?
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        val shown = controller.getAdManagerAds().showNativeBannerAd(context, container, screen, trackingScreen, layoutType, adsDetail,
            adsListener, loadListener)
        onShowAd?.invoke(shown)
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ loadBackup, s:$screen backup fail")
        callback.onAdsLoadFail()
    }
}
