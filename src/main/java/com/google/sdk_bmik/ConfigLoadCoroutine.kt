/*
 * Refreshes the SDK's ad and app settings from the manager's remote config. It runs at most once
 * per 30 seconds and then calls an optional callback. A call first copies simple flags and
 * timeouts into the manager and into SingletonProvider or AdsPreferences storage. It then starts
 * one async job per config area in the caller's scope, all but one on Dispatchers.Default. The
 * jobs share mutable Ref holders for JSON strings and loader results, and the call waits for every
 * job before invoking onComplete.
 */
package com.google.sdk_bmik

import ads.core.SdkApplication
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import com.google.sdk_bmik.AdsPreferences as AdsSettingsStore

/**
 * Holds the manager that every loader reads from and writes to, and a callback that runs when a
 * refresh finishes or is skipped.
 */
class ConfigLoadCoroutine(
    private val manager: CoreController,
    private val onComplete: (() -> Unit)?
) {

    /**
     * Written as an operator so callers run it as instance(scope); the scope becomes the parent of
     * every loader job.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Mutable boxes handed to the open-ads and banner loaders so those jobs can write their
        // results into them.
        val openAdsLoaderResult = Ref.ObjectRef<Any?>()
        val bannerLoaderResult = Ref.ObjectRef<Any?>()

        // 1) App update config string
        runCatching {
            // Falls back to an empty string when mRemoteConfig is null; runCatching stops a lookup
            // failure from aborting the refresh.
            manager.mUpdateAppConfig = manager.mRemoteConfig?.getString("update_app_config") ?: ""
        }

        // 2) Reload at most once every 30 seconds, otherwise just wait briefly
        if (System.currentTimeMillis() - manager.mLastConfigLoadTime >= 30_000L) {
            // The timestamp is stamped before loading starts, so a second call within 30 seconds
            // takes the delay branch even if this load is still running or fails. Example: last
            // load at 100000 ms, now 120000 ms, difference 20000 < 30000, so it only waits 500 ms.
            manager.mLastConfigLoadTime = System.currentTimeMillis()

            val thirdPartyDmConfigStatusJson = Ref.ObjectRef<String>()
            // Set to a non-null value before the holder is shared with OpenAdsConfigLoader and
            // SaveCacheConfig.
            thirdPartyDmConfigStatusJson.element = ""

            // 3) bm_sdk_dm flag
            runCatching {
                // Inside one runCatching, a failing getBoolean also skips the save and log below.
                manager.bmSdkDm = manager.mRemoteConfig?.getBoolean("bm_sdk_dm") ?: false

                SingletonProvider.getInstance()
                    .saveBoolean("bm_sdk_dm", manager.bmSdkDm)

                AppLogger.logDebug("bdm 826:" + manager.bmSdkDm)
            }

            // 4) First ad timeouts
            runCatching {
                // The 12000, 12000 and 7000 defaults apply only when mRemoteConfig is null. Each
                // timeout sits in the same block, so one failure skips the saves after it.
                SingletonProvider.getInstance().saveLong(
                    "ik_sdk_timeout_first_ad",
                    manager.mRemoteConfig?.getLong("ik_sdk_timeout_first_ad") ?: 12_000L
                )
                SingletonProvider.getInstance().saveLong(
                    "ik_sdk_timeout_first_ad_extend",
                    manager.mRemoteConfig?.getLong("ik_sdk_timeout_first_ad_extend") ?: 12_000L
                )
                SingletonProvider.getInstance().saveLong(
                    "ik_sdk_timeout_first_ad_reload",
                    manager.mRemoteConfig?.getLong("ik_sdk_timeout_first_ad_reload") ?: 7_000L
                )
            }

            // 5) Local mode
            runCatching {
                // Stored both on the manager and in SingletonProvider storage.
                manager.mBmSdkLocal = manager.mRemoteConfig?.getBoolean("bm_sdk_local") ?: false
                SingletonProvider.getInstance().saveBoolean(
                    "bm_sdk_local",
                    manager.mBmSdkLocal
                )
            }

            // 6) Analytics flag
            runCatching {
                // The manager field takes the raw value of the bm_sdk_analytics key.
                manager.mDisableSdkAnalytics = manager.mRemoteConfig?.getBoolean("bm_sdk_analytics") ?: false
                SingletonProvider.getInstance().saveBoolean(
                    "bm_sdk_analytics",
                    manager.mDisableSdkAnalytics
                )
            }

            // 7) Launch the config loaders in parallel, applying the simple flags in between
            val bcJob = scope.async(
                block = {
                    OpenAdsConfigLoader(
                    manager,
                    thirdPartyDmConfigStatusJson as Ref.ObjectRef<String?>,
                    openAdsLoaderResult as Ref.ObjectRef<OpenAdsDetails?>
                ).load() }
            )

            // Unlike the open-ads job above, which inherits the scope's dispatcher, this job and
            // the later ones run on Dispatchers.Default.
            val termsConfigJob = scope.async(
                Dispatchers.Default,
                block = { fetchRemoteConfig(manager) }
            )

            runCatching {
                // The setting is written only when mRemoteConfig exists; otherwise the stored
                // value is left as it was.
                manager.mRemoteConfig?.getBoolean("disable_show_first_ads")?.let {
                    AdsSettingsStore.setDisableShowFirstAds(it)
                }
            }

            val preferenceJob = scope.async(
                Dispatchers.Default,
                block = { loadOtherAdsConfigCoroutine(
                    manager
                ) }
            )

            runCatching {
                // Uses the manager's current type when there is no remote config; blank values are
                // neither applied nor saved.
                val firstAdsType = manager.mRemoteConfig?.getString("first_ads_type")
                    ?: manager.firstAdsType
                if (firstAdsType.isNotBlank()) {
                    manager.applyFirstAdsType(firstAdsType)
                    AdsSettingsStore.saveFirstAdsType(firstAdsType)
                }
            }

            runCatching {
                manager.applyBlockTimeShowFullAds(
                    manager.mRemoteConfig?.getLong("block_time_show_full_ads") ?: 500L
                )
                // The saved value is read back from the manager after applyBlockTimeShowFullAds,
                // not taken from the raw config value.
                SdkApplication.appContext()?.let {
                    AdsSettingsStore.saveBlockTimeShowFullAds(it, manager.blockTimeShowFullAds)
                }
            }

            // Shared by the full-ads job and the cache-saving job.
            val shimmerRemoteConfigStatusJson = Ref.ObjectRef<String>()
            shimmerRemoteConfigStatusJson.element = ""

            val fullAdsJob = scope.async(
                Dispatchers.Default,
                block = { FullAdsConfigLoadCoroutine(shimmerRemoteConfigStatusJson as Ref.ObjectRef<String?>, manager).load() }
            )

            val remoteConfigControllerJob = scope.async(
                Dispatchers.Default,
                block = { RemoteConfigOpenLoader(manager).load() }
            )

            val deleteConfigJob = scope.async(
                Dispatchers.Default,
                block = { loadRewardedConfigCoroutine(
                    manager
                ) }
            )

            val b2Job = scope.async(
                Dispatchers.Default,
                block = { CheckIgnoredUsersCoroutine(
                    manager
                ).checkIgnoredUsers() }
            )

            // Shared by the banner config job and the cache-saving job, so both hold the same box.
            val bannerConfigJson = Ref.ObjectRef<String>()
            bannerConfigJson.element = ""

            val d2Job = scope.async(
                Dispatchers.Default,
                block = { fetchBannerAdsConfig(
                    manager,
                    bannerConfigJson,
                    bannerLoaderResult as Ref.ObjectRef<List<com.meltato.android.sdk.model.dto.BannerAdsDto>>
                ) }
            )

            // The action object itself becomes the coroutine body, so it must be a suspend
            // CoroutineScope function for this cast.
            val e2Job = scope.async(
                Dispatchers.Default,
                block = FetchBackupAdsConfigAction(
                    manager, null
                ) as suspend CoroutineScope.() -> Any?
            )

            runCatching {
                AdsSettingsStore.putBoolean(
                    "ADS_KEY_DISABLE_PREMIUM",
                    manager.mRemoteConfig?.getBoolean("disable_premium") ?: false
                )
            }

            val bool2Job = scope.async(
                Dispatchers.Default,
                block = { ParseOtherConfigCoroutine(
                    manager
                ).run() }
            )

            val interFloorACcParsed2Job = scope.async(
                Dispatchers.Default,
                block = { InterFloorConfigLoader2(
                    manager
                ).load() }
            )
            val overlaps2Job = scope.async(
                Dispatchers.Default,
                block = { NewVersionUpdateChecker(
                    manager
                ).checkNewVersionUpdate() }
            )
            // Receives the three string holders that the banner, full-ads and open-ads jobs also
            // hold, while those jobs may still be running.
            val fiterExpression2Job = scope.async(
                Dispatchers.Default,
                block = { SaveCacheConfig(
                    manager,
                    bannerConfigJson,
                    shimmerRemoteConfigStatusJson,
                    thirdPartyDmConfigStatusJson
                ).save() }
            )
            val finalConfig2Job = scope.async(
                Dispatchers.Default,
                block = { LoadBannerFloorJob(manager).run() }
            )

            val remoteConfigHandlerJob = scope.async(
                Dispatchers.Default,
                block = { mediationConfigCoroutine(
                    manager
                ) }
            )

            // Passed directly as the block, so LoadFcConfigCoroutine already has the suspend
            // CoroutineScope function type.
            val onComplete3Job = scope.async(
                Dispatchers.Default,
                block = LoadFcConfigCoroutine(
                    manager
                )
            )

            val configSuccessJob = scope.async(
                Dispatchers.Default,
                block = CmpRequestEnableTask(manager, null) as suspend CoroutineScope.() -> Any?
            )

            // 8) Wait for every loader before reporting completion
            configSuccessJob.join()
            // The first job is joined, and join does not rethrow its failure. Each await rethrows
            // its job's exception, which would skip the remaining awaits and the callback.
            onComplete3Job.await()
            bcJob.await()
            termsConfigJob.await()
            preferenceJob.await()
            fullAdsJob.await()
            remoteConfigControllerJob.await()
            deleteConfigJob.await()
            b2Job.await()
            d2Job.await()
            e2Job.await()
            bool2Job.await()
            interFloorACcParsed2Job.await()
            overlaps2Job.await()
            fiterExpression2Job.await()
            finalConfig2Job.await()
            remoteConfigHandlerJob.await()
        } else {
            // Throttled calls still pause briefly before the callback.
            delay(500L)
        }

        // Reached after every job finishes or after the short delay; a null callback is skipped.
        onComplete?.invoke()
    }
}
