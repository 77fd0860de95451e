/*
 * Wraps an optional AdLoadListener as a function that reports onAdFailedToLoad(false); with a null
 * listener it does nothing.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as AdLoadListenerImpl
import com.google.sdk_bmik.AdLoadListener


class AdFailedLoadRunnable(callback: AdLoadListenerImpl?): Function0<Unit> {
    val callback: AdLoadListener? = callback

    override fun invoke() {
        callback?.onAdFailedToLoad(false)
    }
}
