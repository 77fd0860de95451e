package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import v3.AdLoadCallback

/** The MAX native banner load's outcome: a loaded ad is shown at once, a failure goes to the backup network. */
class NativeBannerMaxLoadCallback(
    private val controller: NativeAdsController,
    private val context: Context,
    private val adsListener: AdsEventListenerAdapter,
    private val screen: String,
    private val callback: AdLoadCallback,
    private val tracker: ActionAdsLoadListener,
    private val container: ViewGroup,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val loadListener: ViewAdsLoadListener,
    private val adsDetail: AdsDetail,
    private val onShowAd: (BaseLoadedAdsDto?) -> Unit
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        onShowAd(
            controller.getMaxAds().showNativeBannerAd(context, container, screen, trackingScreen, layoutType, adsDetail,
                adsListener, loadListener)
        )
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        controller.loadBackupNativeBanner(context, adsListener, screen, callback, tracker, container, trackingScreen, layoutType,
            loadListener, adsDetail, onShowAd)
    }
}
