/*
 * Runnable that, when run, calls one method on the given listener, chosen by callbackType, passing
 * it newly built event objects.
 */
package app.ads

import mediation.chartboost.BannerAd
import app.api.callbacks.AdListener2
import app.api.events.AdErrorEvent
import app.api.events.AdLoadedEvent
import app.api.events.AdShownError
import app.api.events.AdShownEvent

public class AdCallbackRunnable(val callback: AdListener2, val ad: BannerAd, val callbackType: Int) : Runnable {
    override fun run() {
        when (callbackType) {
            0 -> {
                callback.onAdLoaded(AdLoadedEvent(ad), AdErrorEvent(8))
            }
            else -> {
                // Any callbackType other than 0, negatives included, takes this branch.
                callback.onAdShown(AdShownEvent(), AdShownError(7))
            }
        }
    }
}
