/*
 * Reports a successful load to the listener, passing false, when invoked.
 */
package com.google.sdk_bmik

internal class AdLoadedAction(private val listener: AdLoadListener) : () -> Unit {

    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
