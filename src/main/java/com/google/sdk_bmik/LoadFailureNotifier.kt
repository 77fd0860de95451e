/*
 * Callback that reports a failed load to the listener, passing false.
 */
package com.google.sdk_bmik

class LoadFailureNotifier(private val listener: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
