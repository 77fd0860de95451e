/*
 * Holds a native show request for AdMob until it can run. Invoking it replays the request into
 * NativeAdsController.loadNativeAdmob, and NativeAdMobShowCallback keeps it in a shared reference
 * to call once the load succeeds.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

/** Shows the AdMob native ad once its load has ended: the controller's ready path, run later. */
class NativeAdMobShowTask(
    private val context: Context,
    private val container: ViewGroup,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val loadListener: AdLoadListener,
    private val adsListener: AdsEventListener,
    private val controller: NativeAdsController,
    private val screen: String,
    private val trackingScreen: String,
    private val onShowAd: (BaseLoadedAdsDto?) -> Unit,
    private val loadAndShow: Boolean
) : () -> Unit {
    /**
     * loadAndShow is passed on unchanged, and onShowAd is handed down so the controller reports
     * the shown entry itself. This task returns nothing.
     */
    override fun invoke() {
        controller.loadNativeAdmob(context, container, screen, trackingScreen, loadAndShow, layoutType,
            adsListener, loadListener, adsDetail, onShowAd)
    }
}
