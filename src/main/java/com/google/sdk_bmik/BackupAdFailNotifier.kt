package com.google.sdk_bmik

class BackupAdFailNotifier(
    callback: BackupLoadCallback
) : kotlin.Function0<kotlin.Unit> {

    private val callback: AdLoadListener = callback

    /**
     * Same as AdFailNotifier, but for a BackupLoadCallback. It always reports false.
     */
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
