/*
 * Listens for the result of a primary native ad request. A successful load shows the ad at once
 * through the controller's maxAds, using the stored container, screen, widget layout and
 * listeners. A failed load picks a backup network by the name in the remote config's
 * otherNativeBannerAds. AdMob or Ad Manager builds the matching native ad object from the same
 * constructor values and loads it through the controller. Any other name reports failure to
 * adLoadCallback. Both callbacks ignore their isBackup argument.
 */
package com.google.sdk_bmik
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

import com.google.sdk_bmik.AppLogger.logDebugIfEnabled

import android.content.Context
import android.view.ViewGroup
import v3.AdLoadCallback as AdsCallback
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import ads.core.CoreController.InstanceHolder as RemoteAppConfig

class NativeAdsLoadCallback(
    private val nativeAdsController: NativeAdsController,
    private val context: Context,
    private val adsRepository: NativeAdsCallbackAdapter,
    private val adUnitId: String,
    private val adLoadCallback: AdsCallback,
    private val customLayoutCallback: NativeAdsCustomLayoutCallback,
    private val container: ViewGroup,
    private val screenName: String,
    private val widgetLayout: IkmWidgetAdLayout,
    private val viewAdsListener: ViewAdsListener,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val callback: (BaseLoadedAdsDto?) -> Unit
) : AdLoadListener {

    /**
     * context goes in as the activity argument; adsRepository receives ad view events and
     * viewAdsListener the widget view events.
     */
    override fun onAdLoaded(isBackup: Boolean) {
        logDebugIfEnabled("NativeAdsController_ showNativeAds s:$adUnitId,AD_MAX load and show ad: loaded")
        nativeAdsController.maxAds.showNativeAds(
            activity = context,
            container = container,
            adUnitId = adUnitId,
            screen = screenName,
            widgetLayout = widgetLayout,
            adsDetail = adsDetail,
            adViewListener = adsRepository,
            ikmAdViewListener = viewAdsListener
        )
    }

    override fun onAdFailedToLoad(isBackup: Boolean) {
        // Read when the failure arrives, not when the request was made, so the backup follows the
        // config current at that moment.
        val otherNativeBannerAds: BackUpAdsDto = RemoteAppConfig.instance.otherNativeBannerAds
        // Matched against the string value of each AdsName; a name that equals neither value falls
        // through to the failure branch.
        if (otherNativeBannerAds.adsName == AdsName.AD_MOB.value) {
            val backupAdMobNativeAd = AdMobNativeAd(
                activity = context,
                adsContainer = container,
                ikmSdkNativeAdListener = adsRepository,
                customLayoutCallback = customLayoutCallback,
                viewAdsListener = viewAdsListener,
                adCallback = adLoadCallback,
                adsDetail = adsDetail,
                layoutType = layoutType,
                nativeAdsController = nativeAdsController,
                widgetLayout = widgetLayout,
                adUnitId = adUnitId,
                screen = screenName,
                callback = callback
            )
            // Only the AdMob backup is given layoutType and the BaseLoadedAdsDto callback; the Ad
            // Manager backup below is built without them.
            nativeAdsController.admobAds.loadAd(context, adsRepository, backupAdMobNativeAd)
        } else if (otherNativeBannerAds.adsName == AdsName.AD_MANAGER.value) {
            val backupAdManagerNativeAd = AdManagerNativeAd(
                adUnitId = adUnitId,
                adCallback = adLoadCallback,
                nativeAdsController = nativeAdsController,
                customLayoutAdsCallback = customLayoutCallback,
                activity = context,
                adsContainer = container,
                screen = screenName,
                widgetLayout = widgetLayout,
                adsDetail = adsDetail,
                viewAdsListener = viewAdsListener,
                ikmSdkNativeAdListener = adsRepository
            )
            nativeAdsController.adManagerAds.loadAd(context, adsRepository, backupAdManagerNativeAd)
        } else {
            logDebugIfEnabled("NativeAdsController_ loadBackup1, no ad to show")
            // No backup network applies, so the failure goes straight to adLoadCallback and
            // nothing else is tried.
            adLoadCallback.onAdsLoadFail()
        }
    }
}
