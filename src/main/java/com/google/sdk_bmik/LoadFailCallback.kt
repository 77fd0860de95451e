/*
 * Each time it runs, tells the listener the load failed, with false.
 */
package com.google.sdk_bmik

class LoadFailCallback(private val listener: AdLoadListener) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
