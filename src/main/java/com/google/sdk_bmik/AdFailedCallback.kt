/*
 * Function that reports a failed, non-cached load to the optional listener.
 */
package com.google.sdk_bmik

class AdFailedCallback(private val listener: AdLoadListener?) : Function0<Unit> {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }

}
