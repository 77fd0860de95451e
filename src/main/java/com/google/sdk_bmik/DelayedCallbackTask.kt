/*
 * After a 30000 ms delay, runs the callback held in the shared reference, if any, then clears it
 * so this reference cannot run it again.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class DelayedCallbackTask(private val callbackHolder: Ref.ObjectRef<() -> Unit>) {

    suspend fun run() {
        runCatching {
            delay(30000)
            val func = callbackHolder.element
            if (func != null) {
                func.invoke()
            }
            callbackHolder.element = null
        }
    }
}
