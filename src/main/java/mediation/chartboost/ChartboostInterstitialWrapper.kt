/*
 * Wraps an interstitial ad so that show() checks, in order, that the app lifecycle has started,
 * that the ad may show at this location, and that it is ready, before it hands the ad this wrapper
 * and the callback. The ad API is built lazily, and failures are reported by posting runnables to
 * a handler, not by calling back directly.
 */
package mediation.chartboost

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ads.AdApiBuilder
import app.ads.AdCallbackRunnable2
import app.ads.AdSession
import app.ads.AdType
import app.ads.ConstantProvider
import app.ads.InterstitialAdApi
import callbacks.InterstitialAdCallback
import com.applovin.impl.sdk.a.j_2
import com.applovin.impl.sdk.utils.d0_2
import com.google.ads.mediation.chartboost.ChartboostInterstitialAd
import androidx.core.os.HandlerCompat
import sdk.EventTracker
import sdk.LifecycleScopes

class ChartboostInterstitialWrapper(
    override val location: String,
    callback: ChartboostInterstitialAd,
    val session: EventTracker
) : AdsCallback {
    val callback: InterstitialAdCallback = callback
    /**
     * Built once, on the first show() that gets past the lifecycle check.
     */
    val lazyAd = lazy { AdApiBuilder<InterstitialAdApi>(AdType.Interstitial, ConstantProvider, session).build() }
    val handler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())

    override fun show() {
        if (!LifecycleScopes.isStarted()) {
            notifySessionState(false)
            return
        }

        val ad = lazyAd.value as InterstitialAdApi
        val callback = callback
        val location = location

        // This failure is both posted to the callback and tracked as FINISH_FAILURE; the not-ready
        // path below only posts.
        if (ad.cannotShow(location)) {
            ad.uiHandler.post(AdCallbackRunnable2(callback, this, 0))
            ad.trackEvent(AdSession.Event.FINISH_FAILURE, AdType.Interstitial, location)
            return
        }

        if (!ad.isReady()) {
            ad.uiHandler.post(d0_2(7, callback, this))
            return
        }

        ad.show(this, callback)
    }


    fun notifySessionState(success: Boolean) {
        try {
            handler.post(j_2(success, this))
        } catch (e: Exception) {
            Log.e("Chartboost", "Interstitial ad cannot post session not started callback $e")
        }
    }
}
