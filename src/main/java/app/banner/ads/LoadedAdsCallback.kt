/*
 * Forwards each loaded ad result, null included, to IkmWidgetAdView.f along with the adView given
 * at construction.
 */
package app.banner.ads

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/** Forwards a loaded ad to the associated [IkmWidgetAdView]. */
class LoadedAdsCallback
    (
        private val adView: IkmWidgetAdView,
        private val mode: Int,
    ) : (BaseLoadedAdsDto?) -> Unit {

    override fun invoke(baseAds: BaseLoadedAdsDto?) = when (mode) {
        0 -> IkmWidgetAdView.f(adView, baseAds)
        else -> IkmWidgetAdView.f(adView, baseAds)
    }
}
