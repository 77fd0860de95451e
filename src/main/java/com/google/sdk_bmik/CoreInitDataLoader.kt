/*
 * Restores the ads controller's state from stored preferences and the controller's repository when
 * invoked. It first reads three boolean flags, then the full, list, screen and other ads data. If
 * that data is incomplete it loads the default XML and reads it again; otherwise it may refresh
 * it. The controller then receives the ads data, block time, other config, backup ads and cached
 * remote config, and DataInitSuccessCoroutine is launched on the main dispatcher. Last, the cache
 * age decides whether the first ad is disabled.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.CacheDto
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.sdk_bmik.SingletonProvider as PrefsProvider

/**
 * Loads the cached SDK data into the controller; falls back to the default XML
 * data when the cached ads data is incomplete.
 */
class CoreInitDataLoader(
    private val controller: AdsController2,
    private val context: Context
) {

    suspend operator fun invoke() {
        try {
            var cacheDto: CacheDto? = null
            val cacheJson = AdsPreferences.getCacheAdsDto()
            // A missing or malformed cache JSON leaves cacheDto null, which only turns off the
            // fresh-cache check further down.
            try { cacheDto = Gson().fromJson(cacheJson, CacheDto::class.java) } catch (_: Exception) {}

            // Each flag is read in its own block, so a failure leaves only that controller field
            // unchanged and the other reads still run.
            runCatching {
                PrefsProvider.getInstance()
                controller.bmSdkDm = PrefsManager.getBoolean("bm_sdk_dm", false)
                AppLogger.logDebugIfEnabled("bdm cache:" + controller.bmSdkDm)
            }
            runCatching {
                PrefsProvider.getInstance()
                controller.bmSdkLocal = PrefsManager.getBoolean("bm_sdk_local", false)
            }
            runCatching {
                PrefsProvider.getInstance()
                controller.bmSdkAnalytics = PrefsManager.getBoolean("bm_sdk_analytics", false)
            }

            // Seconds since the epoch, the same unit that setCacheAdsTime stores and that is
            // compared with lastLoad.
            val now = System.currentTimeMillis() / 1000

            var fullAdsDto: FullAdsDto? = controller.getRepository()?.getFullAdsDto()
            var adsList = controller.getRepository()?.getAdsList()
            var screenAdsList = controller.getRepository()?.getScreenAdsList()
            val lastLoad = AdsPreferences.getCacheAdsTime()
            // Re-read after any default load, like the three values above.
            var otherAdsDto: OtherAdsDto? = controller.getRepository()?.getOtherAdsDto()
            val adType = AdsPreferences.getFirstAdsType()

            // An empty adsList still passes here; only screenAdsList must be non-empty.
            if (fullAdsDto != null && adsList != null && screenAdsList != null && screenAdsList.isNotEmpty()) {
                // loadNewData runs only when validNewDataUpdate allows it; otherwise the data read
                // above is used as it is.
                if (controller.validNewDataUpdate()) {
                    controller.loadNewData()
                }
            } else {
                // Cached data incomplete: load defaults, then read the stored data again
                controller.getDefaultXml(context)
                fullAdsDto = controller.getRepository()?.getFullAdsDto()
                adsList = controller.getRepository()?.getAdsList()
                screenAdsList = controller.getRepository()?.getScreenAdsList()
                otherAdsDto = controller.getRepository()?.getOtherAdsDto()
            }

            controller.otherAdsDto = otherAdsDto
            if (fullAdsDto != null) {
                controller.getInterAdsController()?.setFullAds(fullAdsDto)
            }
            controller.setBlockTimeFillAds(AdsPreferences.getBlockTimeFillAds(context))
            // If the other config fails to parse, setOtherConfig is not called and loading
            // continues.
            runCatching {
                val otherConfig = Gson().fromJson<HashMap<String, Any>>(
                    AdsPreferences.getOtherConfigData(),
                    HashMap::class.java
                )
                controller.setOtherConfig(otherConfig)
            }

            runCatching {
                val backup = SDKDataHolder.getObject(adType, BackUpAdsDto::class.java)
                // A backup is kept only when both its id and its name have non-whitespace text;
                // otherwise the controller's current backup stays.
                if (backup != null && !backup.idAds.isBlank() && !backup.adsName.isBlank()) {
                    controller.backUpAdsDto = backup
                }
            }

            runCatching {
                val type = object : TypeToken<HashMap<String, Any>>() {}.type
                val remoteDataCache = AdsPreferences.getStringPref("RemoteConfigData", "")
                if (!remoteDataCache.isBlank()) {
                    controller.cachedRemoteConfigData = Gson().fromJson(remoteDataCache, type)
                }
            }

            // The launch is not awaited, so the cache-time handling below can run before the
            // success coroutine does.
            controller.scope.launch(Dispatchers.Main) { DataInitSuccessCoroutine(controller, null).invokeSuspend(Unit) }

            // A negative stored time marks a first load, so the current time is recorded and the
            // first ad is enabled. lastLoad keeps the old value for the check below.
            if (lastLoad < 0L) {
                AdsPreferences.setCacheAdsTime(System.currentTimeMillis() / 1000)
                controller.setShowFirstAdsDisabled(false)
            }

            // Cached data complete and still within the cache time
            if (cacheDto != null && fullAdsDto != null && adsList != null && adsList.isNotEmpty() &&
                screenAdsList != null && screenAdsList.isNotEmpty() &&
                now - lastLoad < cacheDto.cacheTime) {
                // For example, with now 1000, lastLoad 900 and cacheTime 200, 100 < 200, so the
                // first ad is disabled. This overrides the false set just above.
                controller.setShowFirstAdsDisabled(true)
            }

            runCatching {
                val remoteVersion = AdsPreferences.getRemoteVersion()
                FirebaseAnalytics.getInstance(context).setUserProperty("remote_version", remoteVersion)
            }

            AppLogger.logDebug("CoreController_ data loaded2")
        } catch (e: Exception) {
            // Failures are only logged, and invoke returns normally.
            AppLogger.logDebug("CoreController_ RemoteConfig load cache: ${e.stackTraceToString()}")
        }
    }
}
