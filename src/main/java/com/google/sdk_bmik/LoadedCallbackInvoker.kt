/*
 * Wraps a load-success notice as a no-argument function that calls onAdLoaded(false) on the given
 * listener.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as AdLoadListenerImpl

class LoadedCallbackInvoker(
    private val callback: AdLoadListenerImpl
) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
