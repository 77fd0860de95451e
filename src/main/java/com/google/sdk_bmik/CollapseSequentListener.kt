package com.google.sdk_bmik

/**
 * The collapse floors' chain end: relays the outcome to the optional listener, then clears the
 * banner loader's collapse loading flag (FallbackAdsLoadListener does the same for normal loads).
 */
class CollapseSequentListener(
    private val listener: AdLoadListener?,
    private val loader: BannerAdManager
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        listener?.onAdLoaded(flag)
        loader.setCollapseAdsLoading(false)
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        listener?.onAdFailedToLoad(false)
        loader.setCollapseAdsLoading(false)
    }
}
