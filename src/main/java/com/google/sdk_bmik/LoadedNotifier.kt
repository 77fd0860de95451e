/*
 * A no-argument callback that reports a successful load to the listener, passing false.
 */
package com.google.sdk_bmik

class LoadedNotifier(private val callback: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
