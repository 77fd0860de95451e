/*
 * Shows a custom collapse banner again each time an ad reports loaded, optionally capped by a
 * countdown. The counter is a Ref.IntRef, so every holder of the same ref shares and decrements
 * one budget. Once the budget reaches zero, later load events do nothing.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.BannerAdManager as BannerAdsMob

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdsEventListener as CollapseBannerAdsListener

internal class AdLoadedRetryListener(
    private val adLoader: BannerAdsMob,
    private val useRetryLimit: Boolean,
    private val retriesLeft: Ref.IntRef,
    private val context: Context,
    private val adsDetail: AdsDetail,
    private val adCallback: CollapseBannerAdsListener,
    private val container: ViewGroup,
) : AdsCallbackMarker {
    override fun onAdLoaded(adName: String) {
        // Any exception from showing is caught and dropped, so a failed show never reaches the ad
        // listener that called this.
        runCatching {
            if (useRetryLimit) {
                // With the limit on, a count of 2 allows two more shows; the third load event
                // finds 0 and is ignored.
                if (retriesLeft.element > 0) {
                    retriesLeft.element--
                    adLoader.showCustomCollapseAd(
                        context = context,
                        detail = adsDetail,
                        callback = adCallback,
                        container = container
                    )
                }
            } else {
                // Without the limit, every load event triggers another show.
                adLoader.showCustomCollapseAd(
                    context = context,
                    detail = adsDetail,
                    callback = adCallback,
                    container = container
                )
            }
        }
    }
}
