/*
 * Parses the other_config_data remote config string as JSON into a map, applies the map to
 * CoreController, and stores the raw string in AdsPreferences.
 */
package com.google.sdk_bmik

import com.google.gson.Gson

import java.lang.reflect.Type
import java.util.HashMap

class ParseOtherConfigCoroutine(
    private val adsManager: CoreController
) {
    /**
     * Errors end up in nested Results. The outer one covers reading the config and the inner one
     * covers parsing and saving. A malformed string therefore fails only the inner Result and
     * skips both setOtherConfig and the save.
     */
    suspend fun run(): Result<Result<Unit>> = runCatching {
        val rawData = adsManager.remoteConfig?.getString("other_config_data") ?: ""
        runCatching {
            val parsedMap: HashMap<String, Any> = Gson().fromJson(rawData, HashMap::class.java as Type)

            adsManager.setOtherConfig(parsedMap)
            AdsPreferences.setOtherConfigData(rawData)
        }
    }
}
