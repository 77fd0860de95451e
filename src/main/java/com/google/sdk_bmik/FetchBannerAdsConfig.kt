/*
 * Reads the banner_ads_config remote string and parses it into a list of mediation settings. It
 * writes both the raw string and the list into the caller's shared refs, and saves the list to the
 * config store when it is not empty. A parse error gives an empty list, and any other thrown error
 * becomes a failed Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.model.dto.BannerAdsDto as MediationSetting

suspend fun fetchBannerAdsConfig(
    controller: AdsController2,
    bannerConfig: Ref.ObjectRef<String>,
    list: Ref.ObjectRef<List<MediationSetting>>
): Result<Unit> {
    return try {
        val configStr =
            controller.remoteConfig?.getString("banner_ads_config") ?: ""
        bannerConfig.element = configStr
        val type = object : TypeToken<ArrayList<MediationSetting>?>() {}.type
        list.element = try {
            SDKDataHolder.getObject(bannerConfig.element, type) as ArrayList<MediationSetting>? ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
        // An empty list is not saved, so the store is left untouched.
        if (list.element.isNotEmpty()) {
            controller.getConfigStore()?.saveMediationList(list.element)
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
