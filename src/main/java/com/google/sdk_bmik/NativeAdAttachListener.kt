/*
 * Schedules a native ad reload once the ad view is first attached to a window. The listener
 * removes itself on that first attach, cancels any reload already posted on the parent, then
 * reposts the shared reload task with a delay chosen from the last show time.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeAdAttachListener(

    private val attachView: View,
    private val parentView: ViewGroup,
    private val reloadTask: Ref.ObjectRef<Runnable?>,
    private val lastShownTime: Ref.LongRef,
    private val adsDetail: AdsDetail,
    private val screenName: String

) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {

        attachView.removeOnAttachStateChangeListener(this)
        parentView.removeCallbacks(reloadTask.element)

        runCatching {
            if (lastShownTime.element > 0L ||
                System.currentTimeMillis() - lastShownTime.element < 5_000L
            ) {
                // Uses the configured reload time, or no delay when it is null.
                parentView?.postDelayed(
                    reloadTask.element,
                    adsDetail.reloadTime ?: 0L
                )
                AppLogger.logDebugIfEnabled(
                    "NativeAdsController_ rLod showNativeAdmob s:$screenName, doOnAttach block call so fast"
                )
            } else {
                // Otherwise waits a fixed 2000 ms.
                parentView?.postDelayed(reloadTask.element, 2000L)
                AppLogger.logDebugIfEnabled(
                    "NativeAdsController_ rLod showNativeAdmob s:$screenName, doOnAttach"
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
