/*
 * Wraps an AdLoadListener as a function that reports a failed load.
 */
package com.google.sdk_bmik


class AdFailedCallbackInvoker(val callback: AdLoadListener?): Function0<Unit> {
    override fun invoke() {
        callback?.onAdFailedToLoad(false)
    }
}
