/*
 * Invoking reports a load failure, passing false, to failCallback if present.
 */
package com.google.sdk_bmik

class LoadFailNotifierV4(val failCallback: ItemAdsCallback?) : Function0<Unit> {
    override fun invoke() {
        failCallback?.onAdFailedToLoad(false)
    }
}
