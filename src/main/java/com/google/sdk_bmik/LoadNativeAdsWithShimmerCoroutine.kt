package com.google.sdk_bmik

import android.app.Activity
import android.view.ViewGroup
import ads.core.CoreController
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlinx.coroutines.CoroutineScope
import v3.AdLoadCallback

/**
 * The native show of CoreController.showNativeAdsWithShimmer: the shimmer slot is already up, and
 * the screen's native ad is shown as loadNativeAdsCoroutine2 shows it. The outcome reaches
 * [callback] through [failCallback], which wraps it and hides the container on failure.
 */
@Suppress("UNUSED_PARAMETER")
internal class LoadNativeAdsWithShimmerCoroutine(
    private val layoutType: AdsLayoutType,
    private val activity: Activity,
    private val container: ViewGroup?,
    private val controller: CoreController,
    private val screen: String,
    private val trackingScreen: String,
    private val failCallback: AdLoadCallback,
    private val showImmediately: Boolean,
    private val callback: AdLoadCallback?,
    continuation: Any?,
) {
    suspend fun invoke(scope: CoroutineScope) =
        loadNativeAdsCoroutine2(controller, screen, trackingScreen, container, activity, failCallback, layoutType, showImmediately)
}
