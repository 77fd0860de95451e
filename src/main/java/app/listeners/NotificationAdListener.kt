/*
 * Once an ad loads, shows the setting screen's ad view and requests a banner for the
 * dailydetail_bottom placement from the shared controller; a failed load only runs the base
 * callback.
 */
package app.listeners

import v3.AdLoadCallback
import android.view.View
import ads.core.CoreController
import weatherforecast.radar.widget.NotificationSetting

class NotificationAdListener(private val setting: NotificationSetting) : AdLoadCallback(){
    override fun onAdsLoadFail() {
        super.onAdsLoadFail()
    }

    override fun onAdsLoaded() {
        super.onAdsLoaded()
        setting.binding.adView?.visibility = View.VISIBLE
        CoreController.loadBannerAds(CoreController.getInstance(),
            setting, "dailydetail_bottom",
            "dailydetail_bottom")
    }
}
