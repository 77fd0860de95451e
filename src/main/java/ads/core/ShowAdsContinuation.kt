/*
 * Reads the screen's ad config once to pick the ad kind, then hands the same container, activity
 * and callback to one of two loaders. The native path wraps them in a ViewHidingAdsListener, and
 * the banner path wraps them in an AdsLoadFailAction for its failure hook.
 */
package ads.core

import android.app.Activity
import android.view.ViewGroup
import com.google.sdk_bmik.AdsLoadFailAction
import com.google.sdk_bmik.ViewHidingAdsListener
import com.google.sdk_bmik.loadNativeAdsCoroutine2
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import kotlinx.coroutines.CoroutineScope
import v3.AdLoadCallback

/**
 * CoreController.handleShowBannerAds' show: a screen whose config names a native type shows a
 * native ad in the container, any other a banner (as BannerAdsShowCallback does for the widget).
 */
class ShowAdsContinuation(
    private val controller: CoreController,
    private val screen: String,
    private val viewGroup: ViewGroup?,
    private val activity: Activity,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val callback: AdLoadCallback?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) {
    suspend fun invoke(scope: CoroutineScope) {
        // With no repository or no config, the type is null and matches neither native value, so
        // that screen takes the banner path.
        val bannerType = controller.getRepository()?.loadFullAdsByScreen(screen)?.bannerAdsType
        if (bannerType == AdsType.NATIVE_AD.value || bannerType == AdsType.NATIVE_BANNER_AD.value) {
            loadNativeAdsCoroutine2(
                controller, screen, trackingScreen, viewGroup, activity,
                ViewHidingAdsListener(viewGroup, callback), layoutType, true
            )
        } else {
            // The trailing null fills the unused continuation slot, and the same scope is passed
            // on.
            LoadBannerAdsCoroutine(
                controller, screen, trackingScreen, viewGroup, AdsLoadFailAction(viewGroup, callback), activity,
                true, callback, null
            ).invoke(scope)
        }
    }
}
