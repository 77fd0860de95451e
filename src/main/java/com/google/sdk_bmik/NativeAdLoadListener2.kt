/*
 * Load callback that turns the best loaded AdMob ad into an IkmNativeAdView, stores it in the
 * shared reference and notifies the native listener.
 */
package com.google.sdk_bmik

import v3.AdLoadCallback as AdsCallback
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import kotlin.jvm.internal.Ref
import listener.NativeAdsListener

class NativeAdLoadListener2(
    private val nativeViewRef: Ref.ObjectRef<IkmNativeAdView?>,
    private val adsController: NativeAdsController,
    nativeAdsListener: NativeAdsListener?
) : AdsCallback() {
    var loadListener: NativeAdsListener? = nativeAdsListener

    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
    }

    override fun onAdsLoaded() {
        super.onAdsLoaded()
        nativeViewRef.element =
            adsController.adMobAds.getBestLoadedAd()?.let { IkmNativeAdView(it, AdsName.AD_MOB) }
        // The listener is notified only when a view was built; with no loaded ad the reference is
        // null and the callback stays silent.
        nativeViewRef.element?.let {
            loadListener?.onAdsLoaded()
        }
    }
}
