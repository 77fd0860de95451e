/*
 * Returns the shared BannerAdsMax.instance, creating and storing a new one when it is null.
 */
package com.google.sdk_bmik

object SingletonFactory : Function0<BannerAdsMax> {
    override fun invoke(): BannerAdsMax {
        val instance = BannerAdsMax.instance
        if (instance != null) {
            return instance
        }
        val bannerAdsMax = BannerAdsMax()
        BannerAdsMax.instance = bannerAdsMax
        return bannerAdsMax
    }
}
