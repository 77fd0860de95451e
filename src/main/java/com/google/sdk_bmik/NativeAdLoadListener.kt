/*
 * On a successful load, it wraps the controller's current MAX ad in a native ad view and stores it
 * in a shared reference. A failure only runs the base behaviour.
 */
package com.google.sdk_bmik

import listeners.AdsResultCallback as AdsEventCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref
import v3.AdLoadCallback as AdsCallback

class NativeAdLoadListener(
    private val adViewRef: Ref.ObjectRef<IkmNativeAdView?>,
    private val controller: NativeAdsController,
    adLoadCallback: AdsEventCallback?
) : AdsCallback() {

    var adLoadCallback: AdsEventCallback? = adLoadCallback

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
    }

    override fun onAdsLoaded() {
        super.onAdsLoaded()
        // With no current ad, the reference is set to null, which clears any earlier view.
        adViewRef.element = controller.maxAds.currentAd?.let {
            IkmNativeAdView(
                it, AdsName.AD_MAX
            )
        }
    }
}
