/*
 * Load callback that, on success, wraps the controller's loaded ad manager ad in an
 * IkmNativeAdView and stores it in the shared holder, or stores null if nothing is loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.NativeAdsController as AdsController

class NativeAdViewLoader(
    private val adViewHolder: Ref.ObjectRef<IkmNativeAdView?>,
    private val controller: AdsController,
    adsListener: AdsListener?
) : v3.AdsCallback() {
    // Not taken from the constructor; starts out null
    var listener: AdsListener? = null

    /**
     * Failure leaves the holder untouched.
     */
    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
    }

    override fun onAdsLoaded() {
        super.onAdsLoaded()
        val adViewObj = controller.getAdManagerAds().getLoadedAds()
        adViewHolder.element = adViewObj?.let {
            IkmNativeAdView(it, AdsName.AD_MANAGER)
        }
    }
}
