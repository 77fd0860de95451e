/*
 * Builds a new banner ad API from the holder's tracker each time it is invoked, reading the
 * tracker at call time.
 */
package mediation.chartboost

import app.ads.AdApiBuilder
import app.ads.AdType
import app.ads.BannerAdApi
import app.ads.BannerAdProvider

class TrackerInitializer(private val holder: BannerAdHolder) : () -> BannerAdApi {

    override fun invoke(): BannerAdApi {
        val tracker = holder.tracker
        return AdApiBuilder<BannerAdApi>(AdType.Banner, BannerAdProvider, tracker).build()
    }
}
