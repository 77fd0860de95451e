/*
 * Reports a failed load to the listener, passing false, when invoked.
 */
package com.google.sdk_bmik

internal class AdFailedAction(private val listener: AdLoadListener) : () -> Unit {

    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
