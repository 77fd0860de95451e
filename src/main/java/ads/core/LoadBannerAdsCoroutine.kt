package ads.core

import android.app.Activity
import android.view.ViewGroup
import com.google.sdk_bmik.AdLoadListener
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlinx.coroutines.CoroutineScope
import v3.AdLoadCallback

/**
 * The banner show of CoreController.showBannerAdsWithLoader: the screen's first enabled banner unit
 * from the config repository goes to the banner controller, collapsible when the screen's config
 * says so. A missing unit, container or controller, a blocked banner and any exception end in
 * [onActiveFail] (which hides the container and tells the app); a loaded banner tells [callback].
 */
@Suppress("UNUSED_PARAMETER")
internal class LoadBannerAdsCoroutine(
    private val controller: CoreController,
    private val screen: String,
    private val trackingScreen: String,
    private val container: ViewGroup?,
    private val onActiveFail: () -> Unit,
    private val activity: Activity,
    private val showImmediately: Boolean,
    private val callback: AdLoadCallback?,
    continuation: Any?,
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val bannerAds = controller.getBackupAdsLoader()?.loadBannerAds(screen)
            val detail = bannerAds?.adsDetails?.firstOrNull { it.adsType == AdsType.BANNER_AD.value && it.enableAds }
            val bannerController = controller.getBannerAdsController()
            if (detail == null || container == null || bannerController == null || !IkmSdkUtils.canShowBannerAds()) {
                onActiveFail()
                return
            }
            bannerController.showBanner(
                activity, container, screen, detail, bannerAds.isCollapseBanner, trackingScreen, false,
                object : AdLoadListener {
                    override fun onAdLoaded(isPremiumAdsUser: Boolean) {
                        callback?.onAdsLoaded()
                    }

                    override fun onAdFailedToLoad(isRewarded: Boolean) = onActiveFail()
                },
            )
        } catch (e: Exception) {
            onActiveFail()
        }
    }
}
