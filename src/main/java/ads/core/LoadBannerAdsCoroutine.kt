package ads.core

import android.app.Activity
import android.view.ViewGroup
import com.google.sdk_bmik.AdLoadListener
import com.meltato.android.sdk.model.dto.AdsType
import kotlinx.coroutines.CoroutineScope
import v3.AdLoadCallback

/**
 * The banner load of CoreController.loadBannerAds: the first enabled banner unit of the screen's
 * config goes to the banner controller (collapsible when the config says so). A screen without
 * one, a missing container or a failed load runs [onActiveFail]; a shown banner tells [callback].
 */
class LoadBannerAdsCoroutine(
    private val controller: CoreController,
    private val screen: String,
    private val trackingScreen: String,
    private val viewGroup: ViewGroup?,
    private val onActiveFail: () -> Unit,
    private val activity: Activity,
    private val showImmediately: Boolean,
    private val callback: AdLoadCallback?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) {
    suspend fun invoke(scope: CoroutineScope) {
        val config = controller.getRepository()?.loadFullAdsByScreen(screen)
        val detail = config?.adsDetails?.firstOrNull { it.adsType == AdsType.BANNER_AD.value && it.enableAds }
        val container = viewGroup
        val bannerController = controller.getBannerAdsController()
        if (config == null || detail == null || container == null || bannerController == null) {
            onActiveFail()
            return
        }
        bannerController.showBanner(
            activity, container, screen, detail, config.isCollapseBanner, trackingScreen, false,
            object : AdLoadListener {
                override fun onAdLoaded(isPremiumAdsUser: Boolean) {
                    callback?.onAdsLoaded()
                }

                override fun onAdFailedToLoad(isRewarded: Boolean) = onActiveFail()
            }
        )
    }
}
