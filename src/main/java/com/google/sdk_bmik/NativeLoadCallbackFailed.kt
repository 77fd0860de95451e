/*
 * A no-argument function reporting a non-backup load failure; a null listener does nothing.
 */
package com.google.sdk_bmik

class NativeLoadCallbackFailed(private val listener: NativeLoadListener?):Function0<Unit> {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
