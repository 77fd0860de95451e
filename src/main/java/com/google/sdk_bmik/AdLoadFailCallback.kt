/*
 * A no-argument callback that reports a load failure to its listener, always passing false.
 */
package com.google.sdk_bmik

class AdLoadFailCallback(
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
