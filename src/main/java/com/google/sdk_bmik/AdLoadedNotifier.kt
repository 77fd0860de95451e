/*
 * A no-argument function that reports onAdLoaded(false) to its listener when invoked.
 */
package com.google.sdk_bmik

internal class AdLoadedNotifier(
    private val listener: AdLoadListener,
) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
