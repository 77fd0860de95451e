package com.applovin.exoplayer2.b

import mediation.chartboost.AdHolder
import mediation.chartboost.BannerAd
import mediation.chartboost.BannerAdHolder
import events.AdErrorEvent
import events.AdLoadedEvent
import events.AdShownError
import events.AdShownEvent

/**
 * Runnable that runs one of several tasks, chosen by [a], on the object [c] with the flag [b].
 */
class d0_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val b: Boolean
) : Runnable {

    /**
     * Takes the same three values as the primary constructor in reverse order (flag, target,
     * selector) and forwards them unchanged.
     */
    constructor(b: Boolean, c: AdHolder?, a: Int) : this(a, c, b)

    override fun run() {
        // c must be of the type cast in the branch chosen by a, or run throws ClassCastException.
        when (a) {
            0 -> g_2.a_2.c(c as g_2.a_2, b)
            1 -> {
                val ad = c as BannerAd
                val callback = ad.callback
                // A true flag reports a load and a false flag reports a show, each with a fixed
                // event code.
                if (b) {
                    callback.onAdLoaded(AdLoadedEvent(ad), AdErrorEvent(5))
                } else {
                    callback.onAdShown(AdShownEvent(), AdShownError(2))
                }
            }
            2 -> {
                val ad = c as BannerAdHolder
                val callback = ad.callback
                if (b) {
                    callback.onAdLoaded(AdLoadedEvent(ad), AdErrorEvent(5))
                } else {
                    callback.onAdShown(AdShownEvent(), AdShownError(2))
                }
            }
        }
    }
}
