package ads.core

import android.app.Activity
import android.view.ViewGroup
import com.google.sdk_bmik.AdsLoadFailAction
import com.google.sdk_bmik.ViewHidingAdsCallback
import com.google.sdk_bmik.loadNativeAdsCoroutine2
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import kotlinx.coroutines.CoroutineScope
import v3.AdLoadCallback

/**
 * The ad show of CoreController.handleShowBannerAds in a container the app gives: the screen's
 * banner config decides, as for IkmWidgetAdView, between the native show (native types) and the
 * banner show (any other type). Both hide the container and tell [callback] when nothing shows.
 */
@Suppress("UNUSED_PARAMETER")
internal class ShowAdsContinuation(
    private val controller: CoreController,
    private val screen: String,
    private val container: ViewGroup,
    private val activity: Activity,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val callback: AdLoadCallback?,
    continuation: Any?,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val bannerType = runCatching { controller.getBackupAdsLoader()?.loadBannerAds(screen)?.bannerAdsType }.getOrNull()
        if (bannerType == AdsType.NATIVE_AD.value || bannerType == AdsType.NATIVE_BANNER_AD.value) {
            loadNativeAdsCoroutine2(
                controller, screen, trackingScreen, container, activity,
                ViewHidingAdsCallback(container, callback), layoutType, true,
            )
        } else {
            LoadBannerAdsCoroutine(
                controller, screen, trackingScreen, container, AdsLoadFailAction(container, callback),
                activity, true, callback, null,
            ).invoke(scope)
        }
    }
}
