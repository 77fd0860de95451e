/*
 * Keeps a native ad reload cycle going: after either outcome it reposts the shared reload runnable
 * on the container, delayed by adsDetail.reloadTime milliseconds.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeReloadListener(
    private val screenName: String,
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail
) : AdLoadListener {

    // Either outcome reschedules the next reload
    override fun onAdFailedToLoad(flag: Boolean) {
        androidx.activity.p_2.r("NativeAdsController_ rLod showNativeAdmob s:", screenName, ", onReload Fail")
        // Removing first leaves at most one queued copy. A null container schedules nothing, and a
        // null reloadTime posts with no delay.
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(reloadRunnable.element, adsDetail.reloadTime ?: 0)
    }

    override fun onAdLoaded(flag: Boolean) {
        androidx.activity.p_2.r("NativeAdsController_ rLod showNativeAdmob s:", screenName, ", onReload Loaded")
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(reloadRunnable.element, adsDetail.reloadTime ?: 0)
    }
}
