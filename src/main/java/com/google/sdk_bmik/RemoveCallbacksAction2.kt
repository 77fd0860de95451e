/*
 * When invoked, removes the runnable held in the ref at that moment from the container's message
 * queue. A null container does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class RemoveCallbacksAction2(
    private val container: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<out Runnable?>,
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(runnableRef.element)
    }
}
