package app.banner.ads

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

/**
 * Forwards a loaded ad ([BaseLoadedAdsDto]) to the associated [IkmWidgetAdView].
 */
class LoadedAdsForwarder(private val adView: IkmWidgetAdView) : (BaseLoadedAdsDto?) -> Unit {
    /**
     * Has the same effect as LoadedAdsCallback, without the mode argument.
     */
    override fun invoke(ads: BaseLoadedAdsDto?) {
        IkmWidgetAdView.f(adView, ads)
    }
}
