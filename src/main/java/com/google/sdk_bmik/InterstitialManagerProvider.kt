/*
 * Supplies one shared Ad Manager interstitial instance, created on first request.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.MediationManager as FullInterstitialAds
import com.google.sdk_bmik.AdManagerInterstitial as InterstitialGamManager

class InterstitialManagerProvider(
    private val provider: FullInterstitialAds
) : () -> InterstitialGamManager {

    override fun invoke(): InterstitialGamManager {
        // The shared lock makes concurrent callers see one instance. This provider's listener is
        // used only when creating that instance; later calls ignore it.
        return synchronized(InterstitialGamManager.sharedLock) {
            InterstitialGamManager.instance ?: InterstitialGamManager(provider.listener).also {
                InterstitialGamManager.instance = it
            }
        }
    }
}
