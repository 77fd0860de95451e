package com.google.sdk_bmik

class LoadedCallbackInvoker(
    private val callback: AdLoadListenerImpl
) : () -> Unit {
    /**
     * Always reports a load success to callback, with false as the argument.
     */
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
