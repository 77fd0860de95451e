/*
 * Reschedules the reload task on the container after each reload attempt, whether it loaded or
 * failed. Earlier posts are removed first, so only one reload stays pending. A null reloadTime
 * posts it with zero delay, and a null container skips scheduling.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import androidx.activity.p_2
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadAdsListener(
    val tag: String,
    val container: ViewGroup?,
    val reloadTask: Ref.ObjectRef<out Runnable?>,
    val adsDetail: AdsDetail
) : AdLoadListener {

    override fun onAdLoaded(back: Boolean) {
        p_2.r("NativeAdsController_ rLod showCustomNativeAdMob s:", tag, ", onReload Loaded")
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(reloadTask.element, adsDetail.reloadTime ?: 0L)
    }

    override fun onAdFailedToLoad(back: Boolean) {
        p_2.r("NativeAdsController_ rLod showCustomNativeAdMob s:", tag, ", onReload fail")
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(reloadTask.element, adsDetail.reloadTime ?: 0L)
    }
}
