/*
 * Adapts a load listener into a no-argument callback that reports a failed load.
 */
package com.google.sdk_bmik

class AdLoadFailedCallback(
    private val callback: AdLoadListener
) : () -> Unit {

    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
