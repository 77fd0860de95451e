/*
 * Receives mediation data. When it holds a rewarded ad id that is not blank, it asks the rewarded
 * manager to load a mediation ad for the in-app screen with the AdMob mediation script.
 */
package com.google.sdk_bmik
import com.google.sdk_bmik.RewardedManager as RewardedAdManager

import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.SdkMediationDto

class RewardedMediationCallback(
    private val rewardedAdManager: RewardedAdManager
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Null skips loading; a non-null value of another type makes this cast throw.
        val mediation = data as SdkMediationDto?
        if (mediation?.reward != null && !mediation.reward?.idAds.isNullOrBlank()) {
            rewardedAdManager.loadMediationAd(
                ScreenAds.IN_APP.value,
                mediation.reward?.idAds ?: "",
                scriptName = AdsScriptName.REWARDED_ADMOB_MEDIATION
            )
        }
    }
}
