/*
 * The native banner version of the AdMob native show callback. It keeps the banner request's
 * context, container, screens, layout, listeners and detail, so a load outcome can resume the
 * request without the caller. The load task comes through a reference that may be filled after
 * this callback is built.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlin.jvm.internal.Ref
import v3.AdLoadCallback

/** The AdMob native banner load's outcome: a loaded ad is shown by the pending load task, a failure goes to the backup network. */
class NativeBannerAdMobLoadCallback(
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
    private val onShowAd: (BaseLoadedAdsDto?) -> Unit,
    private val loadTask: Ref.ObjectRef<NativeAdLoadTask>
) : AdLoadListener {
    /**
     * If the task reference is still empty when the load ends, nothing is shown. The flag is
     * dropped.
     */
    override fun onAdLoaded(flag: Boolean) {
        loadTask.element?.invoke()
    }

    /**
     * The whole request, onShowAd included, goes to loadBackupNativeBanner, so the backup network
     * fills the same container and reports through the same path.
     */
    override fun onAdFailedToLoad(flag: Boolean) {
        controller.loadBackupNativeBanner(context, adsListener, screen, callback, tracker, container, trackingScreen, layoutType,
            loadListener, adsDetail, onShowAd)
    }
}
