/*
 * Fetches rewarded ad details from the runtime's backup loader on the IO dispatcher, then asks the
 * rewarded controller, if present, to show from that list, passing placementName for both
 * placement arguments.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import ads.core.CoreController as AdsRuntime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadRewardAdsCoroutine(private val manager: AdsRuntime, private val activity: Activity, private val placementName: String) {
    suspend fun preloadRewardAds() {
        val mergedReward = ArrayList<RewardedAdsDetails>()
        val backupAdsLoader = manager.getBackupAdsLoader()
        // Without a backup loader the list stays empty, but the show call is still made.
        val fetchedRewards = if (backupAdsLoader == null) {
            emptyList()
        } else {
            withContext(Dispatchers.IO, PreloadRewardAdsBlock(backupAdsLoader))
        }
        // A null result from the block is treated as an empty list.
        mergedReward.addAll(fetchedRewards ?: emptyList())
        
        manager.getRewardAdsController()?.showRewardedAdsFromList(activity, placementName, mergedReward, placementName, null)
    }
}
