package ads.core

import android.app.Activity
import android.view.ViewGroup
import com.google.sdk_bmik.ViewHidingAdsCallback
import com.google.sdk_bmik.loadNativeAdsCoroutine2
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlinx.coroutines.CoroutineScope
import v3.AdLoadCallback

/**
 * CoreController.showNativeAdsWithShimmer's load: the screen's native ad, shown in the container
 * whose shimmer the controller made visible; a failure hides the container and tells the callback.
 */
class LoadNativeAdsWithShimmerCoroutine(
    private val layoutType: AdsLayoutType,
    private val activity: Activity,
    private val viewGroup: ViewGroup?,
    private val controller: CoreController,
    private val screen: String,
    private val trackingScreen: String,
    private val onActiveFail: ViewHidingAdsCallback,
    private val showImmediately: Boolean,
    @Suppress("UNUSED_PARAMETER") callback: AdLoadCallback?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) {
    suspend fun invoke(scope: CoroutineScope) = loadNativeAdsCoroutine2(
        controller, screen, trackingScreen, viewGroup, activity, onActiveFail, layoutType, showImmediately
    )
}
