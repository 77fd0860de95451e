/*
 * Parses the rewarded_ads_config entry of a JSON object into a list and gives it, when non-empty,
 * to the rewarded ads controller.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.ListAdsRewarded
import com.meltato.android.sdk.core.SDKDataHolder
import org.json.JSONObject

class RewardedAdsConfigLoader(
    private val controller: CoreController,
    private val rewardedConfig: JSONObject?
) {

    suspend fun load(): Result<Unit> {
        return runCatching {
            // Any exception while reading or parsing, such as getString on a missing key, gives an
            // empty list, as does a result that is not an ArrayList.
            val list = try {
                SDKDataHolder.getObject(
                    rewardedConfig?.getString("rewarded_ads_config"),
                    ListAdsRewarded().type
                ) as? ArrayList<Any> ?: arrayListOf()
            } catch (e: Exception) {
                arrayListOf<Any>()
            }

            // An empty list leaves the controller's saved list untouched.
            if (list.isNotEmpty()) {
                controller.getRewardedAdsController()?.saveOtherList(list)
            }
        }
    }
}
