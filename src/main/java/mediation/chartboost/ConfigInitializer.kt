/*
 * Builds a new rewarded ad API from the load callback's tracker each time it is invoked, so it can
 * serve as a lazy factory.
 */
package mediation.chartboost

import app.ads.AdApiBuilder
import app.ads.AdType
import app.ads.AdUnitManagerProvider
import app.ads.RewardedAdApi

class ConfigInitializer(private val callback: AdsLoadCallback) : () -> RewardedAdApi {

    override fun invoke(): RewardedAdApi {
        val tracker = callback.tracker
        return AdApiBuilder<RewardedAdApi>(AdType.Rewarded, AdUnitManagerProvider, tracker).build()
    }
}
