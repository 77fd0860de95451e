/*
 * Re-posts the runnable held in the shared reference on the view group after cancelling its
 * pending posts, delayed by reloadTime or by zero.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class NativeReloadAction(
    private val group: ViewGroup?,
    private val reloadTask: Ref.ObjectRef<out Runnable?>,
    private val detail: AdsDetail
) : () -> Unit {
    override fun invoke() {
        group?.removeCallbacks(reloadTask.element)
        group?.postDelayed(reloadTask.element, detail.reloadTime ?: 0L)
    }
}
