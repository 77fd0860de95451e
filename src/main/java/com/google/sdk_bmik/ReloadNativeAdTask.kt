/*
 * Restarts the reload timer on the container. Any pending post of the shared reload runnable is
 * cancelled, and the runnable is posted again after the detail's reload time, or with no delay
 * when that time is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

/** Re-schedules reload runnable on container by reload time. */
class ReloadNativeAdTask(
    private val containerView: ViewGroup?,
    private val reloadRunnableRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail
) : () -> Unit {

    override fun invoke() {
        containerView?.removeCallbacks(reloadRunnableRef.element)
        containerView?.postDelayed(
            reloadRunnableRef.element,
            adsDetail.reloadTime ?: 0L
        )
    }
}
