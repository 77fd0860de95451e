package com.google.sdk_bmik

/**
 * The Ad Manager banner's sequential chain end: relays the outcome to the optional listener, then
 * clears the holder's loading flag.
 */
class SequentialFailCallback(
    private val listener: AdLoadListener?,
    private val loader: GamBannerAds
) : AdLoadListener {
    override fun onAdLoaded(isPremiumAdsUser: Boolean) {
        listener?.onAdLoaded(isPremiumAdsUser)
        loader.setAdsLoading(false)
    }

    override fun onAdFailedToLoad(isRewarded: Boolean) {
        listener?.onAdFailedToLoad(false)
        loader.setAdsLoading(false)
    }
}
