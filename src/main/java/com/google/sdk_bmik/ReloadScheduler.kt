/*
 * When invoked, cancels any pending post of the reload task on the container and posts it again
 * after reloadTime, or 0 if unset.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadScheduler(
    val container: ViewGroup?,
    val reloadTask: Ref.ObjectRef<Runnable?>,
    val adsDetail: AdsDetail
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(reloadTask.element, adsDetail.reloadTime ?: 0L)
    }
}
