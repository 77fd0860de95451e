/*
 * Reads the remote config key "mediation_config", wrapped in runCatching. A trimmed value of
 * "empty" refreshes the floor ads. Any other value is parsed into an SdkMediationDto and saved,
 * and a value that fails to parse is silently ignored.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.SdkMediationDto

internal suspend fun mediationConfigCoroutine(
    controller: AdsController2
) = runCatching {
    val mediationConfig = controller.remoteConfig?.getString(
        "mediation_config"
    ) ?: ""
    val isEmpty = mediationConfig.trim() == "empty"
    if (isEmpty) {
        return@runCatching controller.getMediationHandler()?.refreshFloorAds()
    }
    val adsMediation = runCatching {
        SDKDataHolder.getObject(mediationConfig, SdkMediationDto::class.java)
    }.getOrNull()
    if (adsMediation != null) {
        controller.getMediationHandler()?.saveMediation(adsMediation)
    }
}
