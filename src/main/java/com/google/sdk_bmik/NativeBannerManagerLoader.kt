/*
 * A deferred show of an Ad Manager native banner. Invoking it asks the Ad Manager holder of
 * NativeAdsController to show into the container, using the request's screens, layout, detail and
 * listeners.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

/** Shows the Ad Manager native banner once its load has ended; the shown entry goes to onShowAd. */
class NativeBannerManagerLoader(
    private val context: Context,
    private val container: ViewGroup,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val loadListener: ViewAdsLoadListener,
    private val adsListener: AdsEventListenerAdapter,
    private val controller: NativeAdsController,
    private val screen: String,
    private val trackingScreen: String,
    private val onShowAd: (BaseLoadedAdsDto?) -> Unit,
    private val loadAndShow: Boolean
) : () -> Unit {
    /**
     * The entry that the holder's show returns goes straight to onShowAd. Unlike the AdMob task,
     * this loader reports the entry itself rather than handing onShowAd down to the controller.
     */
    override fun invoke() {
        onShowAd(
            controller.getAdManagerAds().showNativeBannerAd(context, container, screen, trackingScreen, layoutType,
                adsDetail, adsListener, loadListener)
        )
    }
}
