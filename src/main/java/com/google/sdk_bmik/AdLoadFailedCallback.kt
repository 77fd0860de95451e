package com.google.sdk_bmik

class AdLoadFailedCallback(
    private val callback: AdsLoadCallback
) : () -> Unit {

    /**
     * Always passes false as the flag to onAdFailedToLoad.
     */
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
