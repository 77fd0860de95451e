/*
 * Adapts an AdLoadListener into a no-argument step that reports a failed load with false.
 */
package com.google.sdk_bmik

class AdFailedCallback3(private val listener: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
