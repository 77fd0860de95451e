/*
 * Wraps a listener as a no-argument function that reports onAdLoaded(false) each time it is
 * invoked.
 */
package com.google.sdk_bmik

class AdsLoadedCallback(
    private val callback: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
