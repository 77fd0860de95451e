/*
 * Reads the rewarded-ad list from the repository and asks the reward controller to show an ad from
 * it for one screen, passing loaderCallback along for the result.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import v3.AdLoadCallback as RewardedLoaderCallback
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import ads.core.CoreController as AdsRuntime

class RewardedAdsLoader(
    private val adsManager: AdsRuntime,
    private val activity: Activity,
    private val screenName: String,
    private val loaderCallback: RewardedLoaderCallback
) {

    suspend fun loadAds() {
        val adsList: ArrayList<RewardedAdsDetails> = arrayListOf()
        val adsRepository = adsManager.getAdsRepository()
        val loadedAds: List<RewardedAdsDetails> = if (adsRepository == null) {
            listOf()
        } else {
            // The read runs on the IO dispatcher. A missing repository or a null result both
            // become an empty list, which is still handed to the controller. Without a reward
            // controller nothing is shown, and this method returns without calling loaderCallback.
            withContext(Dispatchers.IO) {
                adsRepository.getRewardedAdsList()
            } ?: listOf()
        }
        adsList.addAll(loadedAds)

        adsManager.getRewardAdsController()?.showRewardedAdsFromList(
            activity = activity,
            screen = screenName,
            rewardedAdsList = adsList,
            trackingScreen = screenName,
            loadAdsResultCallback = loaderCallback
        )
    }
}
