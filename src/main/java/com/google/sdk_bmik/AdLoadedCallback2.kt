/*
 * Wraps a listener as a no-argument function that reports a non-cached successful load.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as NativeAdCallback

class AdLoadedCallback2(
    private val listener: NativeAdCallback
) : () -> Unit {
    override fun invoke() { listener.onAdLoaded(false) }
}
