/*
 * Parses the rewarded_ads_config remote-config string as a list and saves it through the backup
 * loader only when it is non-empty. Missing or unparseable text yields an empty list, and other
 * errors land in the returned Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.google.gson.reflect.TypeToken

suspend fun loadRewardedConfigCoroutine(controller: AdsController2): Result<Unit> {
    return runCatching {
        val raw = controller.remoteConfig?.getString("rewarded_ads_config")
            .orEmpty()
        val adsList = try {
            SDKDataHolder.getObject(
                raw,
                object : TypeToken<ArrayList<Any>>() {}.type
            ) as? ArrayList<Any> ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }

        if (adsList.isNotEmpty()) {
            controller.backupAdsLoader?.saveOtherList(
                adsList
            )
        }
    }
}
