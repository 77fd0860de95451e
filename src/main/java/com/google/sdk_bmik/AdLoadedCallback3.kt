/*
 * A no-argument callback that reports a successful load to its listener, always passing false.
 */
package com.google.sdk_bmik

class AdLoadedCallback3(
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
