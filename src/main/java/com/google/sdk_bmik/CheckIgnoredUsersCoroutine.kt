/*
 * Reads the "purchase_user_ignore" remote config value as a JSON list of strings and passes a
 * non-empty list to backupAdsLoader.saveNativeFloors. A missing config or malformed JSON gives an
 * empty list, and then nothing is saved.
 */
package com.google.sdk_bmik

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CheckIgnoredUsersCoroutine(private val controller: CoreController) {

    suspend fun checkIgnoredUsers(): Result<Unit> {
        // Exceptions outside the parse are returned as a failed Result rather than thrown.
        return runCatching {
            val json = controller.firebaseRemoteConfig?.getString("purchase_user_ignore") ?: ""
            val ids = try {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                Gson().fromJson<ArrayList<String>>(json, type) ?: arrayListOf<String>()
            } catch (e: Exception) {
                arrayListOf<String>()
            }
            if (ids.isNotEmpty()) {
                controller.backupAdsLoader?.saveNativeFloors(ids)
            }
        }
    }

}
