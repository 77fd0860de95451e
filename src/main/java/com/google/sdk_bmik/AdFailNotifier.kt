/*
 * Zero-argument function that reports a load failure to its listener, always with false.
 */
package com.google.sdk_bmik

/** Fail notifier: calls callback.onAdFailedToLoad(false). */
class AdFailNotifier(
    private val callback: AdLoadListener
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
