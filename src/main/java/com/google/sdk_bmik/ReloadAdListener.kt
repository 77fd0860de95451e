/*
 * On both load success and failure, cancels any pending run of the shared reload Runnable on
 * hostView and reposts it after adsDetail.reloadTime. Reloads therefore keep cycling whatever the
 * outcome, with at most one copy queued by this listener.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadAdListener(
    private val screenName: String,
    private val hostView: ViewGroup,
    private val reloadHolder: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail,
) : AdLoadListener {
    override fun onAdLoaded(z: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:" + screenName + ", onReload Loaded")
        hostView.removeCallbacks(reloadHolder.element)
        // A null reloadTime gives 0, which posts the reload for the next pass of the message loop.
        val j2 = adsDetail.reloadTime ?: 0L
        hostView.postDelayed(reloadHolder.element, j2)
    }

    override fun onAdFailedToLoad(z: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ rLod showNativeAdmobCustom s:" + screenName + ", onReload fail")
        hostView.removeCallbacks(reloadHolder.element)
        val j2 = adsDetail.reloadTime ?: 0L
        hostView.postDelayed(reloadHolder.element, j2)
    }
}
