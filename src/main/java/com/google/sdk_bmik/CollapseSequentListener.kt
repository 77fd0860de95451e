package com.google.sdk_bmik

/**
 * The collapse floors' chain end: relays the outcome to the optional listener, then clears the
 * banner loader's collapse loading flag (FallbackAdsLoadListener does the same for normal loads).
 */
class CollapseSequentListener(
    private val listener: AdLoadListener?,
    private val loader: BannerAdManager
) : AdLoadListener {
    override fun onAdLoaded(isPremiumAdsUser: Boolean) {
        listener?.onAdLoaded(isPremiumAdsUser)
        loader.setCollapseAdsLoading(false)
    }

    override fun onAdFailedToLoad(isRewarded: Boolean) {
        listener?.onAdFailedToLoad(false)
        loader.setCollapseAdsLoading(false)
    }
}
