/*
 * Reacts to the outcome of a native ad load. On failure it falls back to another network, chosen
 * by the core controller's other native-banner setting. On success it runs a one-shot callback
 * held in a shared reference. The ignored flag and the shared holder let several listeners
 * cooperate on one pending action.
 */
package com.google.sdk_bmik
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import ads.core.CoreController
import kotlin.jvm.internal.Ref
import listener.NativeAdsListener

class NativeBackupAdListener(
    private val controller: NativeAdsController,
    private val context: Context,
    private val repository: NativeAdsCallbackAdapter,
    private val adUnitId: String,
    private val callback: NativeAdsListener,
    private val backupRepository: NativeAdsCustomLayoutCallback,
    private val container: ViewGroup,
    private val adPlacement: String,
    private val adView: IkmWidgetAdLayout,
    private val nativeAdsHolder: ViewAdsListener,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val onLoaded: (BaseLoadedAdsDto?) -> Unit,
    private val loadedCallbackHolder: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {

    /**
     * The fallback network is read at failure time, not at construction. Changing that setting
     * therefore affects loads already in flight.
     */
    override fun onAdFailedToLoad(flag: Boolean) {
        val otherNativeBannerAds = CoreController.getInstance().otherNativeBannerAds
        when {
            otherNativeBannerAds.adsName == AdsName.AD_MOB.value -> {
                // The AdMob fallback gets the layout type and the loaded callback, so its results
                // can reach the caller's loaded handler.
                val listener = AdMobNativeAd(
                    context,
                    container,
                    repository,
                    backupRepository,
                    nativeAdsHolder,
                    callback,
                    adsDetail,
                    layoutType,
                    controller,
                    adView,
                    adUnitId,
                    adPlacement,
                    onLoaded
                )
                controller.getAdMobAds().load(context, repository, listener)
            }

            otherNativeBannerAds.adsName == AdsName.AD_MANAGER.value -> {
                // The Ad Manager fallback is built without the layout type or the loaded callback.
                val listener = AdManagerNativeAd(
                    adUnitId,
                    callback,
                    controller,
                    context,
                    container,
                    adPlacement,
                    adView,
                    adsDetail,
                    backupRepository,
                    repository,
                    nativeAdsHolder
                )
                controller.getAdManagerAds().load(context, repository, listener)
            }

            else -> {
                // Any network name other than the two handled is reported to the caller as a load
                // failure.
                AppLogger.logDebugIfEnabled("NativeAdsController_ loadBackup1, no ad to show")
                callback.onAdsLoadFail()
            }
        }
    }

    /**
     * The pending callback runs at most once. Clearing it makes a repeated loaded event do
     * nothing.
     */
    override fun onAdLoaded(flag: Boolean) {
        loadedCallbackHolder.element?.invoke()
        loadedCallbackHolder.element = null
    }
}
