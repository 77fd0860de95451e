/*
 * Stores the remote cache_config string and a save time, but only when all three refs hold
 * non-blank text.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class SaveCacheConfig(
    private val remoteConfigHolder: CoreController,
    private val firstConfigRef: Ref.ObjectRef<String>,
    private val secondConfigRef: Ref.ObjectRef<String>,
    private val thirdConfigRef: Ref.ObjectRef<String>,
) {
    fun save(): Result<Unit> = runCatching {
        // A null remoteConfig or a missing value becomes "", and a blank value skips saving.
        val cacheConfig = remoteConfigHolder.remoteConfig?.getString("cache_config").orEmpty()
        if (firstConfigRef.element.isNotBlank() && secondConfigRef.element.isNotBlank()
            && thirdConfigRef.element.isNotBlank() && cacheConfig.isNotBlank()
        ) {
            // Creates the preferences instance on first use, before saveString needs it.
            if (SdkPreferences.instance == null) {
                SdkPreferences.instance = SdkPreferences()
            }
            SdkPreferences.saveString("CACHE_ADS_DTO", cacheConfig)
            // The time is stored in whole seconds, so 12,345,678 ms becomes 12,345. Any exception
            // is returned as a failure.
            AdsPreferences.setCacheAdsTime(System.currentTimeMillis() / 1000)
        }
    }
}
