package com.applovin.impl.sdk.utils

import callbacks.InterstitialAdCallback
import events.AdShownError
import events.AdShownEvent
import mediation.chartboost.ChartboostInterstitialWrapper

/**
 * Runnable that runs the task chosen by [a] for an interstitial [c] and its callback [b]; 7 tells
 * the callback that the ad asked to show is not ready (no ad was cached), with the show error
 * code of a banner that cannot show (app.ads.AdCallbackRunnable).
 */
class d0_2(@JvmField val a: Int, @JvmField val b: InterstitialAdCallback, @JvmField val c: ChartboostInterstitialWrapper) : Runnable {
    override fun run() {
        when (a) {
            7 -> b.onAdShown(AdShownEvent(), AdShownError(7))
        }
    }
}
