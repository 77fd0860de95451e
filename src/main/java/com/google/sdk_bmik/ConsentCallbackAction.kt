/*
 * Calls the optional callback with true when run; it does nothing if the callback is null.
 */
package com.google.sdk_bmik

internal class ConsentCallbackAction(private val callback: ((Boolean) -> Unit)?) :
    () -> Unit {
    override fun invoke() {
        callback?.invoke(true)
    }
}
