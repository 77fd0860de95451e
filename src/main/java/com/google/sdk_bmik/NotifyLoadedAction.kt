package com.google.sdk_bmik

/**
 * Reports a load success with showByAdmob false to the wrapped listener.
 */
class NotifyLoadedAction(listener: FailableLoader) : () -> Unit {

    val listener: AdLoadListener = listener

    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
