/*
 * Defers a native ad load until it is invoked. At construction it captures every argument. When
 * invoked as a no-argument function, it passes all of them to the controller's loadNativeAdmob in
 * one call. It keeps no other state, so invoking it again issues the same load request again.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.google.sdk_bmik.AdsEventListener as AdsShowListener
import com.google.sdk_bmik.NativeAdsController as AdsController

/**
 * Because it implements Function0, it can be stored and invoked like any () -> Unit lambda.
 */
class AdsLoadRetryTask(
    private val context: Context,
    private val container: ViewGroup,
    private val adsDetail: AdsDetail,
    private val layoutType: AdsLayoutType,
    private val adapter: BannerRequestListener,
    private val listener: AdsShowListener,
    private val loader: AdsController,
    private val placementId: String,
    private val adName: String,
    private val callback: (Any?) -> Unit,
    private val refresh: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // placementId is passed as the screen and adName as the tracking screen. The refresh flag
        // passes through unchanged.
        loader.loadNativeAdmob(
            activity = context,
            adPlaceHolder = container,
            adsDetail = adsDetail,
            layoutCustomNative = layoutType,
            adLoadListener = adapter,
            admobAdLoadListener = listener,
            screen = placementId,
            trackingScreen = adName,
            onShowAd = callback,
            newAdStatus = refresh
        )
    }
}
