/*
 * Shows a backup native ad through the controller's AdMob holder once BackupNativeLoader hears
 * that the backup unit loaded. The shown ad goes to onShowAd, and a failed load is passed to the
 * request's callback instead.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import v3.AdLoadCallback

/** The AdMob backup native load: shown by the controller's AdMob ads. */
class BackupAdMobLoader(
    private val context: Context,
    private val container: ViewGroup,
    private val adsListener: NativeAdsEventListener,
    private val tracker: NativeAdsVisibilityView,
    private val loadListener: DelegatingAdsListener,
    callback: AdLoadCallback,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val controller: NativeAdsController,
    screen: String,
    private val trackingScreen: String,
    onShowAd: ((BaseLoadedAdsDto?) -> Unit)?
) : BackupNativeLoader(callback, screen, onShowAd) {
    /**
     * Called from onAdLoaded with the AdMob holder: the ad goes into container for screen, tracked
     * as trackingScreen. A null result still reaches onShowAd unchanged.
     */
    override fun show(): BaseLoadedAdsDto? = controller.getAdMobAds().showNativeAd(context, container, screen, trackingScreen, layoutType, adsDetail,
            adsListener, loadListener)
}
