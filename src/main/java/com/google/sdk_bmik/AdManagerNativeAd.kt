package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

/**
 * The Ad Manager backup of a custom-layout native show (NativeBackupAdListener,
 * NativeAdsLoadCallback): once the backup unit has loaded, the Ad Manager holder shows it in the
 * widget layout; a failed backup is the app callback's failure.
 */
class AdManagerNativeAd(
    private val adUnitId: String,
    private val adCallback: v3.AdLoadCallback,
    private val nativeAdsController: NativeAdsController,
    private val activity: Context,
    private val adsContainer: ViewGroup,
    private val screen: String,
    private val widgetLayout: IkmWidgetAdLayout,
    private val adsDetail: AdsDetail,
    private val customLayoutAdsCallback: NativeAdsCustomLayoutCallback,
    private val ikmSdkNativeAdListener: AdsEventListener,
    private val viewAdsListener: AdLoadListener
) : AdLoadListener {
    override fun onAdLoaded(isPremiumAdsUser: Boolean) {
        nativeAdsController.getAdManagerAds().showCustomLayoutAd(
            activity, adsContainer, adUnitId, screen, widgetLayout, adsDetail, ikmSdkNativeAdListener, viewAdsListener
        )
    }

    override fun onAdFailedToLoad(isRewarded: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ loadBackup1, s:$adUnitId backup fail")
        adCallback.onAdsLoadFail()
    }
}
