/*
 * A deferred native-ad show, packaged as a zero-argument function so it can be queued and run
 * later. Each invoke makes one synchronous showNativeAds call on the ad manager returned by
 * controller.getAdManagerAds(), then hands whatever comes back to resultCallback. The call uses
 * the stored screen, script, layout, detail and both listeners.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.google.sdk_bmik.AdsEventListener as AdsShowListener
import com.google.sdk_bmik.NativeAdsController as AdsController

/**
 * Loads the ad through the controller's ad manager and passes the result to the callback.
 */
class BannerLoadTask(
    private val context: Context,
    private val adContainer: ViewGroup,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val requestListener: BannerRequestListener?,
    private val adsListener: AdsShowListener?,
    private val controller: AdsController,
    private val screenName: String,
    private val scriptName: String,
    private val resultCallback: (BaseLoadedAdsDto?) -> Unit,
    flag: Boolean
) : () -> Unit {

    override fun invoke() {
        // The argument order differs from the constructor order: screenName comes before
        // scriptName, layoutType before adsDetail, and adsListener before requestListener. Keep
        // this order when changing either signature.
        val result = controller.getAdManagerAds().showNativeAds(
            context,
            adContainer,
            screenName,
            scriptName,
            layoutType,
            adsDetail,
            adsListener,
            requestListener
        )
        // A null result is still forwarded, so resultCallback must handle the no-ad case itself.
        resultCallback.invoke(result)
    }
}
