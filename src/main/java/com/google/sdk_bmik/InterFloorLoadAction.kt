/*
 * Starts a floor ad load for a received floor DTO and then asks the runtime for mediation data.
 * Floors named for Ad Manager go to the manager's Ad Manager loader; every other name goes to its
 * AdMob loader.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import ads.core.CoreController as AdsRuntime
import ads.core.SdkApplication

class InterFloorLoadAction(
    val manager: MediationManager,
    val activity: Activity,
    val loadId: String
) : (InterFloorAdsDto?) -> Unit {
    override fun invoke(value: InterFloorAdsDto?) {
        // A null DTO does nothing: no floor load starts and no mediation request is made.
        value?.let { dto ->
            AppLogger.logDebugIfEnabled("InterstitialAds loadFullAds, start load floor")
            when (dto.adsName) {
                AdsName.AD_MANAGER.value -> {
                    // Prefers the application context and falls back to the activity when none is
                    // available.
                    val ctx: Context = SdkApplication.getAppContext() ?: this.activity
                    manager.getAdManagerAds().loadFloorAds(ctx, this.loadId, dto)
                    // The mediation request is made after the floor load starts, and its handler
                    // gets the same manager and context.
                    AdsRuntime.instanceHolder.getInstance().getMediationDto(
                        InterMediationLoadCallback(this.manager, ctx)
                    )
                }

                else -> {
                    val ctx: Context = SdkApplication.getAppContext() ?: this.activity
                    manager.getAdMobAds().loadFloorAds(ctx, this.loadId, dto)
                    AdsRuntime.instanceHolder.getInstance().getMediationDto(
                        MediationInterHandler(this.manager, ctx)
                    )
                }
            }
        }
    }
}
