package com.applovin.impl.sdk.a

import events.AdErrorEvent
import events.AdLoadedEvent
import events.AdShownError
import events.AdShownEvent
import mediation.chartboost.ChartboostInterstitialWrapper

/**
 * Runnable that tells the interstitial's callback that the SDK session has not started: [b] true
 * reports a failed load, false a failed show, with the codes the banner's session callbacks use
 * (com.applovin.exoplayer2.b.d0_2).
 */
class j_2(@JvmField val b: Boolean, @JvmField val c: ChartboostInterstitialWrapper) : Runnable {
    override fun run() {
        if (b) {
            c.callback.onAdLoaded(AdLoadedEvent(c), AdErrorEvent(5))
        } else {
            c.callback.onAdShown(AdShownEvent(), AdShownError(2))
        }
    }
}
