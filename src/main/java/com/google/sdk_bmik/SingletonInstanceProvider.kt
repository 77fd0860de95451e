/*
 * Returns the shared AdMobInterstitial and creates it from the holder's listener on first use,
 * under a lock on its companion. Concurrent calls get one instance, and later holders' listeners
 * are not used.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.MediationManager as FullInterstitialAds
import com.google.sdk_bmik.AdMobInterstitial as InterstitialFullAds

class SingletonInstanceProvider(
    private val holder: FullInterstitialAds
) : () -> InterstitialFullAds {
    override fun invoke(): InterstitialFullAds {
        synchronized(InterstitialFullAds) {
            return InterstitialFullAds.instance
                ?: InterstitialFullAds(holder.listener)
                    .also { InterstitialFullAds.instance = it }
        }
    }
}
