/*
 * Wraps a listener as a no-argument function that reports a failed load with false.
 */
package com.google.sdk_bmik

class AdFailedInvoker(
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() { listener.onAdFailedToLoad(false) }
}
