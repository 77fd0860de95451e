package com.google.sdk_bmik

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/**
 * The SDK's config keys as the remote config holds them now: the app's defaults until a fetch is
 * activated. Null when Firebase is not set up.
 */
internal fun readDefaultXmlCoroutine(@Suppress("UNUSED_PARAMETER") context: Context): JSONObject? {
    val remoteConfig = runCatching { FirebaseRemoteConfig.getInstance() }.getOrNull() ?: return null
    return JSONObject().apply {
        for (key in RemoteConfigKeys.getConfigKeys()) {
            put(key as String, remoteConfig.getString(key))
        }
    }
}

/** Parses and stores those values as a remote config JSON (loadOtherAdsConfig). */
internal suspend fun applyDefaultXmlCoroutine(controller: CoreController, defaultXml: JSONObject?) = coroutineScope {
    loadOtherAdsConfig(controller, defaultXml)
}
