package com.google.sdk_bmik


/**
 * Tells the listener that an ad has loaded.
 */
class AdLoadedNotifyAction(
    private val listener: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        // This always passes false and needs a non-null listener.
        listener.onAdLoaded(false)
    }
}
