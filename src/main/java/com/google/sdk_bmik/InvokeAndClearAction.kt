/*
 * Runs the pending callback in the shared reference, then clears it so it runs once.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class InvokeAndClearAction(
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        val callback = callbackRef.element
        callback?.invoke()
        callbackRef.element = null
    }
}
