/*
 * Schedules a native ad reload once the view is first attached, and removes itself so later
 * attaches do nothing.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class NativeAttachListener(
    private val view: View,
    private val parentView: ViewGroup,
    private val reloadRunnable: Ref.ObjectRef<Runnable?>,
    private val timeRef: Ref.LongRef,
    private val adsDetail: AdsDetail,
    private val logTag: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        val v = parentView
        // Any reload already posted is cancelled first, so only one is pending.
        v.removeCallbacks(reloadRunnable.element)
        runCatching {
            // With a stored time of zero or below, the elapsed check holds for any current clock,
            // so the reload waits 2000 ms. Otherwise it waits reloadTime, or 0 ms when that is
            // null.
            if (timeRef.element <= 0 && System.currentTimeMillis() - timeRef.element >= 5000L) {
                v?.postDelayed(reloadRunnable.element, 2000L)
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:" + logTag + ", doOnAttach")
            } else {
                v?.postDelayed(reloadRunnable.element, adsDetail.reloadTime ?: 0L)
                AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdView s:" + logTag + ", doOnAttach block call so fast")
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {

    }

}
