/*
 * Cancels whatever runnable the ref holds at call time from the container's queue; it does nothing
 * when the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class RemoveCallbacksAction(
    private val container: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<out Runnable?>,
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(runnableRef.element)
    }
}
