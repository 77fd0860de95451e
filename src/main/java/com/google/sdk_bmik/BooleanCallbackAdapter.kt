/*
 * Wraps an optional Boolean callback as a function, so a null callback quietly ignores each call.
 */
package com.google.sdk_bmik

class BooleanCallbackAdapter(private val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        callback?.invoke(p1)
    }
}
