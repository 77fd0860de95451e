/*
 * Schedules the banner reload runnable on the container, first dropping any pending copy so that
 * only one reload waits.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class BannerReloadAction(
    private val container: ViewGroup?,
    private val reloadRef: Ref.ObjectRef<out Runnable?>,
    private val detail: AdsDetail,
) : () -> Unit {

    override fun invoke() {
        container?.removeCallbacks(reloadRef.element)
        // A null reloadTime posts the reload with no delay.
        container?.postDelayed(reloadRef.element, detail.reloadTime ?: 0L)
    }
}
