/*
 * Reports a failed load to the listener, always passing false.
 */
package com.google.sdk_bmik

class AdFailedLoadAction(private val listener: AdLoadListener) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
