package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail

/**
 * The fallback banner's load listener (BannerAdsController.loadBannerExtracted, AdMob): once the
 * fallback unit has loaded, the AdMob holder shows it in the container; a failure is the request's.
 */
class CustomBannerListener(
    private val context: Context,
    private val container: ViewGroup,
    private val adsCallback: ForwardingAdsCallback,
    private val loadListener: ForwardingAdsListener2,
    private val controller: BannerAdsController,
    private val detail: AdsDetail,
    private val screen: String,
    private val trackingScreen: String
) : AdLoadListener {
    override fun onAdLoaded(isPremiumAdsUser: Boolean) = controller.getAdmobLoader().showBanner(
        context, container, screen, trackingScreen, detail.reloadTime ?: 0L, detail, adsCallback, loadListener
    )

    override fun onAdFailedToLoad(isRewarded: Boolean) = loadListener.onAdFailedToLoad(false)
}
