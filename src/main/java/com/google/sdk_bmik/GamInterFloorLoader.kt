/*
 * Loads interstitial floors for Ad Manager when a floor configuration arrives, using the same
 * floor selection as the AdMob loader. The manager's loaded ads decide whether to load, and which
 * floors to pass to its sequential loader.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.AdManagerInterstitial as InterstitialGamManager

import android.app.Activity
import com.meltato.android.sdk.model.dto.InterFloorAdsDto

class GamInterFloorLoader(
    private val manager: InterstitialGamManager,
    private val activity: Activity,
    private val callback: NoOpAdsListener
) : (InterFloorAdsDto?) -> Unit {

    private fun loadCustomInAppModeAds(interFloorAds: InterFloorAdsDto?) {
        val positiveFloors = interFloorAds?.inters?.filter { it.priority > 0 }
        // With no positive floors, this maximum is 0. Any loaded ad of priority 0 or higher then
        // counts as current.
        val maxPriority = positiveFloors?.maxOfOrNull { it.priority } ?: 0
        val alreadyHasCurrent = manager.loadedAds.firstOrNull { it.priority >= maxPriority } != null
        if (!alreadyHasCurrent) {
            // Example: floors 5 and 2, where a priority-2 ad is already loaded, leaves only floor
            // 5 pending. The top floor is never filtered out.
            val pendingFloors = positiveFloors?.filterTo(ArrayList()) { floor ->
                manager.loadedAds.firstOrNull { it.priority == floor.priority && it.priority != maxPriority } == null
            } ?: ArrayList()
            AppLogger.logDebugIfEnabled("InterstitialAdGam  loadCustomInAppModeAds mode=${interFloorAds?.loadMode},size=${pendingFloors.size}")
            // This call is still made when the pending list is empty.
            manager.loadAdsSequentially(activity, "default_inter_screen", pendingFloors, "default_inter_screen", callback)
        }
    }

    override fun invoke(interFloorAds: InterFloorAdsDto?) {
        loadCustomInAppModeAds(interFloorAds)
    }
}
