package com.google.sdk_bmik

/** Tells the listener that loading the ad failed. */
class AdLoadFailNotifier(
    failCallback: AdLoadListenerImpl
) : () -> Unit {

    /**
     * Kept as the AdLoadListener type; only onAdFailedToLoad is used.
     */
    private val failCallback: AdLoadListener = failCallback

    override fun invoke() {
        failCallback.onAdFailedToLoad(false)
    }
}
