/*
 * Reports a native ad load failure to the listener, always passing false.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as NativeAdLoadCallback

class NativeAdFailHandler(
    private val listener: NativeAdLoadCallback
) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
