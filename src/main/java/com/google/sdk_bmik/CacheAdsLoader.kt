/*
 * Loads ad settings from the controller's DAO and stored preferences, reloads them from the
 * default XML when the full, inter or banner data is incomplete, and hands the results to the
 * CoreController. The caller-owned flagRef and resultRef are side outputs: resultRef receives the
 * open-ads data, and flagRef becomes true only while the cache is inside its time window.
 * Follow-up work runs on the controller's scope, first loadCachedAd and then checkOpenAdsExpiry,
 * which reads resultRef.
 */
package com.google.sdk_bmik
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails

import android.content.Context
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.CacheDto
import com.google.gson.Gson
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CacheAdsLoader(
    private val context: Context,
    private val coreController: CoreController,
    private val flagRef: Ref.BooleanRef,
    private val resultRef: Ref.ObjectRef<Any?>,
) {



    suspend fun  load(): Result<Job> {
        return loadEachStep()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadEachStep(): Result<Job> {
        runCatching {
            val cacheDtoJson = AdsPreferences.getCacheAdsDto()
            // If parsing fails, cacheData is null, and the cache-window check below can then never
            // set flagRef true.
            val cacheData = try {
                Gson().fromJson<CacheDto>(
                    cacheDtoJson,
                    CacheDto::class.java
                )
            } catch (ex: Exception) {
                null
            }
            // Seconds, the same unit setCacheAdsTime stores below.
            val currTime = System.currentTimeMillis() / 1000
            var fullAdsData = coreController.getAdsDao()?.getFullAds()
            var interData = coreController.getAdsDao()?.getInterAds()
            // The expiry check launched at the end reads this value, cast to a list of
            // OpenAdsDefaultDetails.
            resultRef.element = coreController.getAdsDao()?.getOpenAds()
            var bannerData = coreController.getAdsDao()?.getBannerAds()
            val cacheTime = AdsPreferences.getCacheAdsTime()
            var configData = coreController.getAdsDao()?.getOtherAds()
            val oldFullAdsData = AdsPreferences.getBackupFullAdsDto()

            // Data counts as complete here only with non-null full and inter data and a non-empty
            // banner list.
            if (fullAdsData != null && interData != null && !bannerData.isNullOrEmpty()) {
                if (coreController.validNewDataUpdate()) {
                    coreController.updateNewData()
                }
            } else {
                // stored data is incomplete: fall back to the default XML
                coreController.getDefaultXml(context)

                AppLogger.logDebugIfEnabled("CoreController_ validCacheAds loaded XML")

                // update data
                fullAdsData = coreController.getAdsDao()?.getFullAds()
                // The values are re-read after getDefaultXml so that the steps below use what that
                // load produced.
                interData = coreController.getAdsDao()?.getInterAds()
                bannerData = coreController.getAdsDao()?.getBannerAds()
                resultRef.element = coreController.getAdsDao()?.getOpenAds()
                configData = coreController.getAdsDao()?.getOtherAds()
            }
            // configData is re-read after any XML fallback, like the other data.
            coreController.otherAdsDto = configData

            if (fullAdsData != null) {
                coreController.getInterAdsController()?.fullAdsDto = fullAdsData
            }


            // The launched job is not awaited, so it runs on Main alongside the remaining steps.
            coreController.scope.launch(
                Dispatchers.Main,
                block = { loadCachedAd(coreController) }
            )


            coreController.blockTimeFillAds = AdsPreferences.getBlockTimeFillAds(context)
            // Exceptions from parsing or from updateOtherConfig are swallowed so that the later
            // steps still run.
            runCatching {
                val configHashMap = Gson().fromJson<HashMap<String, Int>>(
                    AdsPreferences.getOtherConfigData(),
                    HashMap::class.java
                )
                coreController.updateOtherConfig(configHashMap)
            }


            val backupFullAdsDto: BackUpAdsDto? = try {
                SDKDataHolder.getObject(
                    oldFullAdsData,
                    BackUpAdsDto::class.java
                )
            } catch (ex: Throwable) {
                null
            }

            runCatching {
                // backupAds is replaced only when both idAds and adsName are non-blank.
                if (backupFullAdsDto != null && !backupFullAdsDto.idAds.isBlank() && !backupFullAdsDto.adsName.isBlank()) {
                    coreController.backupAds = backupFullAdsDto
                }
            }

            // Init cacheTime
            if (cacheTime < 0) {
                // The local cacheTime stays negative, so the window check below uses the old
                // value.
                AdsPreferences.setCacheAdsTime(System.currentTimeMillis() / 1000)
                flagRef.element = false
            }

            // validate load cache ads
            if (cacheData != null && fullAdsData != null && !interData.isNullOrEmpty() && !bannerData.isNullOrEmpty()) {
                // Example: currTime 1000, cacheTime 900 and a window of 300 give 100 < 300, so
                // flagRef is set true.
                if (currTime - cacheTime < cacheData.cacheTime) {
                    flagRef.element = true
                }
            }
        }
        // Exceptions from the block above are dropped, so this launch still happens. The returned
        // Result fails only if launch throws.
        return runCatching {
            coreController.scope.launch(
                block = { checkOpenAdsExpiry(resultRef as Ref.ObjectRef<List<OpenAdsDefaultDetails>?>, context) }
            )
        }
    }
}
