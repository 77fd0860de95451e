package com.google.sdk_bmik

class FailedCallbackInvoker(
    private val callback: AdLoadListenerImpl
) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
