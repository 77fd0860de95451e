/*
 * Wraps a failed-load notice as a no-argument function that calls onAdFailedToLoad(false) on the
 * given listener.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as AdLoadListenerImpl

class FailedCallbackInvoker(
    private val callback: AdLoadListenerImpl
) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
