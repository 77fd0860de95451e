package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.meltato.android.sdk.core.SDKDataHolder
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdConfigRepository as TrackingAdsLoader

/**
 * Reads the "open_ads_config" remote config value, parses it into [OpenAdsDetails],
 * falls back to the details stored by the backup loader, saves the result there
 * and marks the manager as initialised.
 *
 * | stringRef         | receives the raw remote config string ("" when it is missing).
 * | detailsRef        | receives the parsed [OpenAdsDetails], or the stored ones on failure.
 */
class OpenAdsConfigLoader(
    private val adsManager: CoreController,
    private val stringRef: Ref.ObjectRef<String?>,
    private val detailsRef: Ref.ObjectRef<OpenAdsDetails?>
) {
    /**
     * Any uncaught exception becomes a failed Result, and initialized then stays unset.
     */
    suspend fun load(): Result<Unit> = runCatching {
        // The stored details are read before saveOpenAds below can overwrite them, so they serve
        // as the fallback.
        val backup: TrackingAdsLoader? = adsManager.backupAdsLoader()
        val backupDetails: OpenAdsDetails? = backup?.getOpenAdsDetails()

        val rawConfig = adsManager.remoteConfig?.getString("open_ads_config") ?: ""
        stringRef.element = rawConfig

        // A parse failure leaves detailsRef as it was and does not clear it.
        runCatching {
            detailsRef.element = SDKDataHolder.adsConfig.getObject(
                rawConfig,
                OpenAdsDetails::class.java
            )
        }

        // The timestamp pref is written only when parsing produced a non-null value.
        if (detailsRef.element == null) {
            detailsRef.element = backupDetails
        } else {
            AdsPreferences.setPref(
                "last_time_get_remote_config_pf",
                IkmSdkUtils.currentTimestamp()
            )
        }

        // Save failures are ignored so initialized is still set.
        if (detailsRef.element != null) {
            runCatching {
                adsManager.backupAdsLoader()?.saveOpenAds(detailsRef.element!!)
            }
        }

        adsManager.initialized = true
    }
}
