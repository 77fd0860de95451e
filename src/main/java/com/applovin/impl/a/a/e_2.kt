package com.applovin.impl.a.a

import mediation.chartboost.AdHolder
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import callbacks.AdListener2
import com.vungle.ads.w_2
import kotlin.Lazy as LazyValue
import app.ads.AdEventSupport
import events.AdClickedEvent
import events.AdClickedEvent2
import events.AdErrorEvent
import events.AdLoadedEvent
import events.AdShownError
import events.AdShownEvent

/**
 * Runnable that runs one of several tasks, chosen by [a], with up to five arguments.
 *
 * [a] identifies the task:
 *  0 - a_2.f
 *  2 - reports onAdShown to the ad listener
 *  3 - reports onAdLoaded to the ad listener
 *  4 - reports onAdClicked to the ad listener
 *  else - com.vungle.ads.internal.e_2.d
 */
class e_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val a: Int
) : Runnable {

    override fun run() {
        // Each branch casts the fields it uses to fixed types, so a mismatch with a throws
        // ClassCastException; any a above 4 takes the last branch.
        when (a) {
            0 -> a_2.f(
                b as a_2,
                c as FrameLayout,
                d as View,
                e as ViewTreeObserver,
                f as ViewTreeObserver.OnGlobalLayoutListener
            )

            2 -> {
                // In branches 2 to 4, b is the ad, c the listener and e the value passed on, and d
                // and f go unused.
                val ad = b as AdHolder?
                val listener = c as AdListener2?
                val error = e as AdShownError?
                if (ad != null) {
                    // A null ad skips the report even when a listener is set; a null e is passed
                    // to the listener as is.
                    if (listener != null) {
                        listener.onAdShown(AdShownEvent(), error)
                    } else {
                        // The missing-callback message is built but not reported.
                        val message = "Callback missing for " + AdEventSupport.nameOf(ad) + " on onAdShown"
                    }
                }
            }

            3 -> {
                val ad = b as AdHolder?
                val listener = c as AdListener2?
                val error = e as AdErrorEvent?
                if (ad != null) {
                    if (listener != null) {
                        // The loaded event wraps the same ad that was checked for null above.
                        listener.onAdLoaded(AdLoadedEvent(ad), error)
                    } else {
                        // The missing-callback message is built but not reported.
                        val message = "Callback missing for " + AdEventSupport.nameOf(ad) + " on onAdLoaded"
                    }
                }
            }

            4 -> {
                val ad = b as AdHolder?
                val listener = c as AdListener2?
                val error = e as AdClickedEvent?
                if (ad != null) {
                    if (listener != null) {
                        listener.onAdClicked(AdClickedEvent2(), error)
                    } else {
                        // The missing-callback message is built but not reported.
                        val message = "Callback missing for " + AdEventSupport.nameOf(ad) + " on onAdClicked"
                    }
                }
            }

            else -> com.vungle.ads.internal.e_2.d(
                b as Context,
                c as String,
                d as com.vungle.ads.internal.e_2,
                e as w_2,
                f as LazyValue<*>
            )
        }
    }
}
