/*
 * Returns the one shared GamBannerAds, building it on first use inside a lock on its state holder
 * so concurrent first calls cannot create two.
 */
package com.google.sdk_bmik

/**
 * Lazily creates the shared [GamBannerAds] instance.
 */
object InstanceProvider : Function0<GamBannerAds> {
    override fun invoke(): GamBannerAds {
        return synchronized(GamBannerAds.stateHolder) {
            val cached = GamBannerAds.instance
            if (cached != null) {
                cached
            } else {
                val newInstance = GamBannerAds()
                GamBannerAds.instance = newInstance
                newInstance
            }
        }
    }
}
