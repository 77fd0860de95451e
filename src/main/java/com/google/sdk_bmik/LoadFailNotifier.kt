/*
 * Invoking reports a load failure, passing false, to failCallback if present.
 */
package com.google.sdk_bmik

class LoadFailNotifier(val failCallback: AdLoadListener?) : Function0<Unit> {
    override fun invoke() {
        failCallback?.onAdFailedToLoad(false)
    }
}
