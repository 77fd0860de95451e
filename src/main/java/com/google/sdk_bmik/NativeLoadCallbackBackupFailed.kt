/*
 * A no-argument function that reports a non-backup load failure to its listener.
 */
package com.google.sdk_bmik

class NativeLoadCallbackBackupFailed(private val listener: DelegatingAdsListener ) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
