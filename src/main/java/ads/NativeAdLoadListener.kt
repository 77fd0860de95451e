/*
 * Adapts the AdMob native-ad loaded callback to one of seven handlers, picked by kind, each
 * receiving the shared adRef holder and the loaded ad.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd
import com.google.sdk_bmik.NativeAdmobLoader
import com.google.sdk_bmik.AdsManager
import com.google.sdk_bmik.AdsTracker

class NativeAdLoadListener(val kind: Int, val adRef: kotlin.jvm.internal.b0_2) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Kinds 0 to 5 map one to one; any other value, negative ones included, goes to
        // AdsTracker.handleReloadedAd.
        when (kind) {
            0 -> NativeAdmobLoader.handleLoadedAd(adRef, nativeAd)
            1 -> AdsManager.handleLoadedAd(adRef, nativeAd)
            2 -> AdsManager.handlePreloadedAd(adRef, nativeAd)
            3 -> AdsManager.handleReloadedAd(adRef, nativeAd)
            4 -> AdsTracker.handleLoadedAd(adRef, nativeAd)
            5 -> AdsTracker.handlePreloadedAd(adRef, nativeAd)
            else -> AdsTracker.handleReloadedAd(adRef, nativeAd)
        }
    }
}
