/*
 * Loads interstitial floors for AdMob whenever a floor configuration arrives. It is passed around
 * as a function of the configuration. It reads the manager's loaded ads to decide whether loading
 * is needed at all, and which floors still need loading.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdMobInterstitial as InterstitialFullAds

import android.app.Activity
import com.meltato.android.sdk.model.dto.InterFloorAdsDto

class AdMobInterFloorLoader(
    private val manager: InterstitialFullAds,
    private val activity: Activity,
    private val callback: NoOpAdsListenerB
) : (InterFloorAdsDto?) -> Unit {

    /**
     * Example: floors with priorities 3, 1 and 0 give positive floors 3 and 1, so the highest is
     * 3. If a loaded ad has priority 1, only floor 3 is passed on.
     */
    private fun loadCustomInAppModeAds(interFloorAds: InterFloorAdsDto?) {
        val positiveFloors = interFloorAds?.inters?.filter { it.priority > 0 }
        val maxPriority = positiveFloors?.maxOfOrNull { it.priority } ?: 0
        // Any loaded ad at or above the highest priority skips loading. A null or empty config
        // gives a maximum of 0, so any loaded ad with priority 0 or more skips it.
        val alreadyHasCurrent = manager.loadedAds.firstOrNull { it.priority >= maxPriority } != null
        if (!alreadyHasCurrent) {
            // The highest floor is always kept. A lower floor is dropped once an ad of that same
            // priority is already loaded.
            val pendingFloors = positiveFloors?.filterTo(ArrayList()) { floor ->
                manager.loadedAds.firstOrNull { it.priority == floor.priority && it.priority != maxPriority } == null
            } ?: ArrayList()
            AppLogger.logDebugIfEnabled("InterstitialAdMob  loadCustomInAppModeAds mode=${interFloorAds?.loadMode},size=${pendingFloors.size}")
            // This call is still made with an empty list when there are no positive floors.
            InterstitialFullAds.showAdsInternal(manager, activity, "default_inter_screen", pendingFloors, "default_inter_screen", callback)
        }
    }

    override fun invoke(interFloorAds: InterFloorAdsDto?) {
        loadCustomInAppModeAds(interFloorAds)
    }
}
