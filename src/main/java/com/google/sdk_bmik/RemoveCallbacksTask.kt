/*
 * When run, removes the Runnable currently held in the shared Ref from the container's pending
 * callbacks; a null container makes it a no-op.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveCallbacksTask(
    private val container: ViewGroup?,
    private val runnable: Ref.ObjectRef<Runnable?>
) : () -> Unit {

    override fun invoke() {
        container?.removeCallbacks(runnable.element)
    }
}
