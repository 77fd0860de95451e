/*
 * Applies a remote backup-ad config to CoreController, then runs the parsers for each ad format
 * concurrently and suspends until all of them finish. The other_ads_config string is parsed into
 * OtherAdsDto, and any parse failure yields null. The outer runCatching swallows failures from the
 * assignments or the save, so the parsers still start. Each backup slot keeps its previous value
 * unless its parsed entry has a non-blank idAds. The jobs run as children of this scope, with
 * mediation and first-ad-type on Dispatchers.Default, and each await rethrows a job's exception to
 * the caller.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OtherAdsDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

internal suspend fun CoroutineScope.loadOtherAdsConfig(controller: CoreController, validFeature: JSONObject?) {
    runCatching {
        val otherAds = runCatching {
            SDKDataHolder.getObject(
                validFeature?.getString("other_ads_config"),
                OtherAdsDto::class.java
            )
        }.getOrNull()

        // Each backup ad is only replaced when the config provides a non-blank ad id for it
        controller.otherBannerAds = if (otherAds?.otherBanner?.idAds.isNullOrBlank()) {
            controller.otherBannerAds
        } else {
            otherAds?.otherBanner ?: controller.otherBannerAds
        }
        controller.otherNativeAds = if (otherAds?.otherNative?.idAds.isNullOrBlank()) {
            controller.otherNativeAds
        } else {
            otherAds?.otherNative ?: controller.otherNativeAds
        }
        controller.otherNativeBannerAds = if (otherAds?.otherNativeBanner?.idAds.isNullOrBlank()) {
            controller.otherNativeBannerAds
        } else {
            otherAds?.otherNativeBanner ?: controller.otherNativeBannerAds
        }
        controller.otherFullAds = if (otherAds?.otherFull?.idAds.isNullOrBlank()) {
            controller.otherFullAds
        } else {
            otherAds?.otherFull ?: controller.otherFullAds
        }
        controller.otherOpenAds = if (otherAds?.otherOpen?.idAds.isNullOrBlank()) {
            controller.otherOpenAds
        } else {
            otherAds?.otherOpen ?: controller.otherOpenAds
        }
        controller.otherRewardAds = if (otherAds?.otherReward?.idAds.isNullOrBlank()) {
            controller.otherRewardAds
        } else {
            otherAds?.otherReward ?: controller.otherRewardAds
        }
        // otherAdsDto is overwritten even when the parse gave null. The individual slots above
        // keep their older values in that case.
        controller.otherAdsDto = otherAds
        if (otherAds != null) {
            controller.otherAdsRepository()?.saveOtherAds(otherAds)
        }
    }

    // A fresh, empty Ref is handed to the full-ads job for it to fill.
    val job1 = async { ParseFullAdsConfigJob(Ref.ObjectRef(), validFeature, controller).run() }
    val job2 = async { loadOpenAdsConfig(validFeature, controller) }
    val job3 = async { RewardedAdsConfigLoader(controller, validFeature).load() }
    val job4 = async { BannerConfigLoader(controller, validFeature).loadBannerConfig() }
    val job5 = async { fetchBannerFloorConfig(controller, validFeature) }
    val job6 = async { InterFloorConfigLoader(controller, validFeature).load() }

    val mediationJob = async(Dispatchers.Default) { MediationConfigParser(controller, validFeature).parse() }
    // The first-ad-type block returns no value, so it is launched as a plain Job, cast to a
    // suspend lambda, and joined before any of the awaits.
    @Suppress("UNCHECKED_CAST")
    val firstAdsTypeJob = launch(Dispatchers.Default, block = FirstAdsTypeCoroutine(controller, null, validFeature) as suspend CoroutineScope.() -> Unit)
    firstAdsTypeJob.join()
    job1.await()
    job2.await()
    job3.await()
    job4.await()
    job5.await()
    job6.await()
    mediationJob.await()
}
