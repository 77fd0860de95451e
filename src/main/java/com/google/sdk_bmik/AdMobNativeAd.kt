package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

/**
 * The AdMob backup of a custom-layout native show (NativeBackupAdListener, NativeAdsLoadCallback):
 * once the backup unit has loaded, the AdMob holder shows it in the widget layout and [callback]
 * gets what was shown; a failed backup is the app callback's failure.
 */
class AdMobNativeAd(
    private val activity: Context,
    private val adsContainer: ViewGroup,
    private val ikmSdkNativeAdListener: AdsEventListener,
    private val customLayoutCallback: NativeAdsCustomLayoutCallback,
    private val viewAdsListener: AdLoadListener,
    private val adCallback: v3.AdLoadCallback,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val nativeAdsController: NativeAdsController,
    private val widgetLayout: IkmWidgetAdLayout,
    private val adUnitId: String,
    private val screen: String,
    private val callback: (BaseLoadedAdsDto?) -> Unit
) : AdLoadListener {
    override fun onAdLoaded(isPremiumAdsUser: Boolean) {
        callback(
            nativeAdsController.getAdMobAds().showCustomLayoutAd(
                activity, adsContainer, adUnitId, screen, widgetLayout, adsDetail, ikmSdkNativeAdListener, viewAdsListener
            )
        )
    }

    override fun onAdFailedToLoad(isRewarded: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ loadBackup1, s:$adUnitId backup fail")
        adCallback.onAdsLoadFail()
    }
}
