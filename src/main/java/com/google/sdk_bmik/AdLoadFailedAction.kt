/*
 * When invoked, reports a load failure with false to the optional listener.
 */
package com.google.sdk_bmik

class AdLoadFailedAction(val callback: AdLoadListener?) : () -> Unit {
    override fun invoke() {
        callback?.onAdFailedToLoad(false)
    }
}
