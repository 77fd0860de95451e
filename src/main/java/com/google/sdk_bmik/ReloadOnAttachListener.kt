/*
 * Waits for the anchor view to attach to a window, then removes itself so that it runs only once.
 * It cancels any pending reload on the container and posts the shared reload runnable again, with
 * a delay that depends on the last load time.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

/** Reschedules the reload runnable once the anchor view is attached to a window. */
class ReloadOnAttachListener(
    private val anchorView: ViewGroup,
    private val containerView: ViewGroup?,
    private val reloadRunnableRef: Ref.ObjectRef<Runnable>,
    private val lastLoadTimeRef: Ref.LongRef,
    private val adsDetail: AdsDetail,
    private val screenTag: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        anchorView.removeOnAttachStateChangeListener(this)
        // The container must not be null here, because a null container throws before the
        // runCatching block.
        containerView!!.removeCallbacks(reloadRunnableRef.element)
        runCatching {
            // With a last load time of 0, both tests hold (0 <= 0, and now minus 0 is far above
            // 5000), so the delay is 2000 ms. Any positive last load time fails the first test and
            // uses the reload time instead, for example 30000 ms if that is configured.
            if (lastLoadTimeRef.element <= 0L && System.currentTimeMillis() - lastLoadTimeRef.element >= 5000L) {
                containerView?.postDelayed(reloadRunnableRef.element, 2000L)
                AppLogger.logDebugIfEnabled(
                    "NativeAdsController_ rLod showNativeAdmobCustom s:$screenTag, doOnAttach"
                )
            } else {
                containerView?.postDelayed(
                    reloadRunnableRef.element,
                    adsDetail.reloadTime ?: 0L
                )
                AppLogger.logDebugIfEnabled(
                    "NativeAdsController_ rLod showNativeAdmobCustom s:$screenTag, doOnAttach block call so fast"
                )
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
