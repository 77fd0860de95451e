package com.google.sdk_bmik

import kotlin.jvm.functions.Function0

/**
 * Reports a load failure with false. It does nothing when callback is null.
 */
class AdFailedCallbackInvoker(val callback: AdLoadListener?): Function0<Unit> {
    override fun invoke() {
        callback?.onAdFailedToLoad(false)
    }
}
