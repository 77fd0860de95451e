/*
 * A no-argument function that reports a non-backup successful load to its listener.
 */
package com.google.sdk_bmik

class NativeLoadCallbackLoaded(private val listener: AdLoadListener): Function0<Unit> {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
