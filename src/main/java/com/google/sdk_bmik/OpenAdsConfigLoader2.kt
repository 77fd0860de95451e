/*
 * Reads the open_ads_config string from the remote config JSON, parses it into OpenAdsDetails and
 * saves it through the manager.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import org.json.JSONObject

internal suspend fun loadOpenAdsConfig(configJson: JSONObject?, manager: CoreController) {
    var openAdsDetails: OpenAdsDetails? = null
    // A missing key or parse error is swallowed here, which leaves openAdsDetails null, so nothing
    // is saved.
    runCatching {
        val remoteAdsConfig = configJson?.getString("open_ads_config")?.trim()
        openAdsDetails = SDKDataHolder.getObject(
            remoteAdsConfig,
            OpenAdsDetails::class.java
        )
    }
    openAdsDetails?.let {
        val adsInfoManager = manager.getAdsInfoManager()
        adsInfoManager?.saveOpenAds(it)
    }
}
