/*
 * Wraps a listener as a no-argument function that reports a non-cached load failure.
 */
package com.google.sdk_bmik

class AdFailedCallback2(
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() { listener.onAdFailedToLoad(false) }
}
