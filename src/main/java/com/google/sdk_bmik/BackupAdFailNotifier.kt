/*
 * Zero-argument function: each invoke calls onAdFailedToLoad(false) on the listener given at
 * construction, which the alias BackupLoadCallback also types as AdLoadListener.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as BackupLoadCallback
import com.google.sdk_bmik.AdLoadListener

class BackupAdFailNotifier(
    callback: BackupLoadCallback
) : kotlin.Function0<kotlin.Unit> {

    private val callback: AdLoadListener = callback

    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
