/*
 * Same behaviour: reports a failed load to the listener, passing false.
 */
package com.google.sdk_bmik

class FailedLoadNotifierAlt(private val callback: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
